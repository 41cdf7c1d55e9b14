/*
 * Finishes the secret settings screen when the attached view is clicked, so the previous screen
 * shows again.
 */
package app.sdkinfo.listeners;

import android.view.View;

import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

public final class SecretFinishListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public SecretFinishListener(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
