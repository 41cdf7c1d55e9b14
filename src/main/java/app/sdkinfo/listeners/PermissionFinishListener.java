/*
 * Closes the permission settings screen when the view carrying this listener is clicked.
 */
package app.sdkinfo.listeners;

import android.view.View;

import com.evravan.mfctyy.ui.sdkInfo.PermissionSettingActivity;

public final class PermissionFinishListener implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // The screen that started this one comes back into view.
        activity.finish();
    }

    public PermissionFinishListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }
}
