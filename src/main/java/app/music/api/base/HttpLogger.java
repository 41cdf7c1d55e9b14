/*
 * Sends each line that OkHttp's logging interceptor produces to logcat at debug level.
 */
package app.music.api.base;

import android.util.Log;

import androidx.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HttpLoggingInterceptor 的日志输出，每行写到 logcat
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public final ApiServiceBase<?> owner;

    public HttpLogger(ApiServiceBase<?> owner) {
        this.owner = owner;
    }

    @Override
    public void log(@NonNull String message) {
        // The tag is the owner's runtime class name, so lines from different API services can be
        // told apart.
        Log.d(owner.getClass().getSimpleName(), message);
    }
}
