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
        return "http://203.0.113.10:2006/api/music/";
    }


    @Override
    public void configureClient(OkHttpClient.Builder client) {

    }

}
