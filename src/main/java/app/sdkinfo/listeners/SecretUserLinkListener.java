/*
 * Opens the web view screen with page code 4 when clicked, launching it from the secret settings
 * screen.
 */
package app.sdkinfo.listeners;

import android.view.View;

import com.evravan.mfctyy.ui.WebViewActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import java.util.Objects;

public final class SecretUserLinkListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // A null activity throws NullPointerException here rather than inside the launcher.
        Objects.requireNonNull(activity);
        WebViewActivity.launcher(activity, 4);
    }

    public SecretUserLinkListener(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
