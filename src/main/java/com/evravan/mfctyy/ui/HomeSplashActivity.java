package com.evravan.mfctyy.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.guide.GuideActivity;

import java.util.HashMap;
import java.util.Map;

import app.main.listener.LoginCallback;
import app.music.api.HttpClient;
import app.util.RequestUtil;

/**
 * 启动页: signs in, then LoginCallback opens the next screen.
 */
public class HomeSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_splash);

        // 登录, the content of the answer is the login info as a JSON string
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // LoginCallback holds this activity and calls openNextScreen from it once the login answer
        // arrives.
        RequestUtil.enqueue(HttpClient.getService().login(RequestUtil.toRequestBody(params)), new LoginCallback(this), String.class);
    }

    /**
     * The guide on the first launch (app_prefs isFirstLaunch, which the guide's start button
     * clears), the main screen after.
     */
    public void openNextScreen() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as a first launch.
        if (prefs.getBoolean("isFirstLaunch", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing the splash keeps Back from returning to it.
        finish();
    }
}
