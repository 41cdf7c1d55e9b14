/*
 * Shows the contact screen and attaches a back listener and a copy listener, each built with this
 * activity. context is set to the activity before either listener is attached, so it is ready by
 * the first click.
 */
package com.evravan.mfctyy.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evravan.mfctyy.R;

import app.mine.listener.ContactUsBackListener;
import app.mine.listener.ContactUsCopyQqListener;

/**
 * 联系我们: the QQ group number, copied to the clipboard on a click.
 */
public class ContactUsActivity extends Activity {
    /**
     * This is the same object as the activity, assigned in onCreate.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        context = this;

        findViewById(R.id.tv_contact_back).setOnClickListener(new ContactUsBackListener(this));
        findViewById(R.id.tv_contact_copy).setOnClickListener(new ContactUsCopyQqListener(this));
    }
}
