/*
 * Back button handler for ContactUsActivity. It calls the activity's onBackPressed, so the tap
 * behaves like the system back key.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.ContactUsActivity;

public final class ContactUsBackListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsBackListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
