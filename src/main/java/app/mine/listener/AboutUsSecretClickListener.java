/*
 * Opens SecretSettingActivity from the about-us screen. The intent is built from activity.context
 * but started through the activity itself, so the new screen joins the activity's task.
 */
package app.mine.listener;

import android.content.Intent;
import android.view.View;

import com.evravan.mfctyy.ui.mine.AboutUsActivity;
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity;

public final class AboutUsSecretClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsSecretClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, SecretSettingActivity.class);
        activity.startActivity(intent);
    }
}
