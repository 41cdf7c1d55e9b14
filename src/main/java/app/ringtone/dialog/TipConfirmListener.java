/*
 * Confirm button of TipDialog. It dismisses the dialog first, then calls the callback given to
 * that show call, if there is one.
 */
package app.ringtone.dialog;

import android.view.View;

public final class TipConfirmListener implements View.OnClickListener {
    public final TipDialog owner;
    public final TipDialog.TipCallback callback;

    public TipConfirmListener(TipDialog owner, TipDialog.TipCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }
}
