/*
 * Wraps a default OkHttpClient and defines the download listener's callbacks: integer progress,
 * the saved File, or the failure's exception.
 */
package app.music.api.base;

import java.io.File;

import okhttp3.OkHttpClient;

public class SharedHttpClient {

    public static SharedHttpClient instance;
    public final OkHttpClient httpClient;

    public SharedHttpClient() {
        this.httpClient = new OkHttpClient();
    }

    public interface SharedClientListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception exception);
    }
}
