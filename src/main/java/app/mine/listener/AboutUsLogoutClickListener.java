/*
 * Starts logout from AboutUsActivity by showing the tip dialog with a confirmation prompt.
 * AboutUsLogoutConfirmListener performs the logout only if the user confirms.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.AboutUsActivity;

public final class AboutUsLogoutClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsLogoutClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tipDialog.show("确定退出登录吗？", new AboutUsLogoutConfirmListener(activity));
    }
}
