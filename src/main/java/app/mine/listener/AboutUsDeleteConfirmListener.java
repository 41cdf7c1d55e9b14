/*
 * Confirmation step of account deletion. When the tip dialog is confirmed, it calls
 * HHADSDK.deleteUser and passes AboutUsDeleteResultListener to receive the outcome of the request.
 */
package app.mine.listener;

import com.hhjz.adlib.HHADSDK;
import com.evravan.mfctyy.ui.mine.AboutUsActivity;

import app.ringtone.dialog.TipDialog;

public class AboutUsDeleteConfirmListener implements TipDialog.TipCallback {
    public final AboutUsActivity activity;

    public AboutUsDeleteConfirmListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        HHADSDK.deleteUser(activity, new AboutUsDeleteResultListener(activity));
    }
}
