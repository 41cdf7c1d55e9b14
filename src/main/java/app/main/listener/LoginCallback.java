/*
 * Login result handler: an error skips saving and goes straight to the next screen, while a
 * success hands the data to LoginSaveTask on the UI thread.
 */
package app.main.listener;

import com.evravan.mfctyy.ui.HomeSplashActivity;

import app.music.api.client.ResultListener;

public class LoginCallback implements ResultListener {
    public final HomeSplashActivity activity;

    public void onError(String code, String msg, String content) {
        this.activity.openNextScreen();
    }

    public void onSuccess(Object data) {
        this.activity.runOnUiThread(new LoginSaveTask(this, data));
    }

    public LoginCallback(HomeSplashActivity homeSplashActivity) {
        this.activity = homeSplashActivity;
    }

}
