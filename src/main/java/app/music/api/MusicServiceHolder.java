/*
 * Second singleton over ApiServiceBase for MusicApi, with the same base URL rule and no client
 * tweaks. It keeps its own cached service and OkHttp client, separate from HttpClient's.
 */
package app.music.api;

import okhttp3.OkHttpClient;

import app.music.api.base.ApiServiceBase;

public class MusicServiceHolder extends ApiServiceBase<MusicApi> {

    public static MusicServiceHolder instance = new MusicServiceHolder();

    public MusicServiceHolder() {
        super();
    }

    @Override
    public String getBaseUrl() {
        // music.server.url points the client at another server (the stand-in sets it)
        return System.getProperty("music.server.url", "http://203.0.113.10:2006/api/music/");
    }


    @Override
    public void configureClient(OkHttpClient.Builder client) {

    }

}
