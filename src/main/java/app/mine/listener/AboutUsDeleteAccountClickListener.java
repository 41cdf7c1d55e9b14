/*
 * Starts account deletion from AboutUsActivity. The tap only opens the activity's tip dialog with
 * a confirmation prompt, and AboutUsDeleteConfirmListener does the work once the user confirms.
 */
package app.mine.listener;

import android.view.View;

import com.evravan.mfctyy.ui.mine.AboutUsActivity;

public final class AboutUsDeleteAccountClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsDeleteAccountClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tipDialog.show("确定注销账号吗？", new AboutUsDeleteConfirmListener(activity));
    }
}
