/*
 * Singleton that builds the MusicApi Retrofit service through ApiServiceBase, with no extra OkHttp
 * settings.
 */
package app.music.api;

import okhttp3.OkHttpClient;

import app.music.api.base.ApiServiceBase;

public class HttpClient extends ApiServiceBase<MusicApi> {
    public static HttpClient instance = new HttpClient();

    public HttpClient() {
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

    /**
     * Each call goes through provideService, so the cached service is reused unless the token is
     * empty, which forces a rebuild.
     */
    public static MusicApi getService() {
        return instance.provideService();
    }
}
