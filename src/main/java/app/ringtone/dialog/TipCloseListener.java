/*
 * Cancel button of TipDialog; it dismisses the dialog without calling any callback.
 */
package app.ringtone.dialog;

import android.view.View;

public final class TipCloseListener implements View.OnClickListener {
    public final TipDialog owner;

    public TipCloseListener(TipDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
}
