package com.evravan.mfctyy;

import android.app.Application;
import android.content.Context;

/**
 * The app: keeps the application context, the login token and the play state that screens hand
 * on to each other.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null before that.
     */
    private static MyApplication instance;
    /** The login token; sent as authorization once set. */
    public static String token;
    /** 1 while the last chosen song plays, 0 when it was paused. */
    public static int playState;
    /** A play state to apply once when the main screen resumes; null when none waits. */
    public static Integer pendingPlayState;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        // Returns the Application itself, which lives as long as the process.
        return instance;
    }

    public static Context appContext() {
        // Throws NullPointerException when called before onCreate, since instance is still null.
        return instance.getApplicationContext();
    }
}
