/*
 * Confirmation step of logout. Confirming the tip dialog calls HHADSDK.loginOut with
 * AboutUsLogoutResultListener, which receives the success or error of the request.
 */
package app.mine.listener;

import com.hhjz.adlib.HHADSDK;
import com.evravan.mfctyy.ui.mine.AboutUsActivity;

import app.ringtone.dialog.TipDialog;

public class AboutUsLogoutConfirmListener implements TipDialog.TipCallback {
    public final AboutUsActivity activity;

    public AboutUsLogoutConfirmListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        HHADSDK.loginOut(activity, new AboutUsLogoutResultListener(activity));
    }
}
