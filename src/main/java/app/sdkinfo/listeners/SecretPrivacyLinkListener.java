/*
 * On click, opens the web view screen from the secret settings screen with page code 5.
 */
package app.sdkinfo.listeners;

import android.view.View;

import com.evravan.mfctyy.ui.WebViewActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

import java.util.Objects;

public final class SecretPrivacyLinkListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException at once when the listener was built without an activity.
        Objects.requireNonNull(activity);
        WebViewActivity.launcher(activity, 5);
    }

    public SecretPrivacyLinkListener(SecretSettingActivity activity) {
        this.activity = activity;
    }
}
