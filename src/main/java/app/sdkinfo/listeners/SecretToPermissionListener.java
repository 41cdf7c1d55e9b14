/*
 * On click, moves from the secret settings screen to the permission settings screen, starting it
 * as a new activity on top of the current one.
 */
package app.sdkinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.evravan.mfctyy.ui.sdkInfo.PermissionSettingActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import java.util.Objects;

public final class SecretToPermissionListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // Fails with a NullPointerException at once when no activity was given.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, PermissionSettingActivity.class));
    }

    public SecretToPermissionListener(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
