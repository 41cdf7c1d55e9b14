/*
 * Shows the privacy settings screen and attaches four click listeners, each built with this
 * activity: back, user agreement, privacy policy and permission settings. The activity keeps no
 * state; what each tap does is up to its listener class.
 */
package com.evravan.mfctyy.ui.sdkInfo;

import android.app.Activity;
import android.os.Bundle;

import com.evravan.mfctyy.R;

import app.sdkinfo.listeners.SecretFinishListener;
import app.sdkinfo.listeners.SecretPrivacyLinkListener;
import app.sdkinfo.listeners.SecretToPermissionListener;
import app.sdkinfo.listeners.SecretUserLinkListener;

/**
 * 隐私设置: the user agreement, the privacy policy and the permission settings.
 */
public class SecretSettingActivity extends Activity {

    /**
     * All four listeners are set in onCreate once the layout is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);

        findViewById(R.id.tv_secret_back).setOnClickListener(new SecretFinishListener(this));
        findViewById(R.id.tv_secret_user).setOnClickListener(new SecretUserLinkListener(this));
        findViewById(R.id.tv_secret_privacy).setOnClickListener(new SecretPrivacyLinkListener(this));
        findViewById(R.id.tv_secret_permission).setOnClickListener(new SecretToPermissionListener(this));
    }
}
