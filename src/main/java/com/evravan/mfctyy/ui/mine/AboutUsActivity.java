/*
 * Shows the about screen and gives each of its four buttons a listener built with this activity.
 * The public context and tipDialog fields are both set in onCreate before any listener is
 * attached, so both exist by the time a click arrives.
 */
package com.evravan.mfctyy.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evravan.mfctyy.R;

import app.mine.listener.AboutUsBackListener;
import app.mine.listener.AboutUsDeleteAccountClickListener;
import app.mine.listener.AboutUsLogoutClickListener;
import app.mine.listener.AboutUsSecretClickListener;
import app.ringtone.dialog.TipDialog;

/**
 * 关于我们: secret settings, log out and account deletion (each asked first in the tip dialog).
 */
public class AboutUsActivity extends Activity {
    public Context context;
    public TipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        context = this;
        // A single dialog is made per screen instance, before any listener that might show it is
        // attached.
        tipDialog = new TipDialog(this);

        // Each listener receives the activity itself, which is how it reaches context and
        // tipDialog.
        findViewById(R.id.tv_about_back).setOnClickListener(new AboutUsBackListener(this));
        findViewById(R.id.tv_about_secret).setOnClickListener(new AboutUsSecretClickListener(this));
        findViewById(R.id.tv_about_logout).setOnClickListener(new AboutUsLogoutClickListener(this));
        findViewById(R.id.tv_about_delete).setOnClickListener(new AboutUsDeleteAccountClickListener(this));
    }
}
