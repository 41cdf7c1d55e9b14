/*
 * Confirm button of UpdateListDialog. It reads the result before dismissing the dialog, then
 * reports it.
 */
package app.ringtone.dialog;

import android.view.View;

public final class UpdateConfirmListener implements View.OnClickListener {
    public final UpdateListDialog owner;
    public final UpdateListDialog.UpdateCallback callback;

    public UpdateConfirmListener(UpdateListDialog owner, UpdateListDialog.UpdateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the edit box is hidden (type 0). Otherwise it is the untrimmed text,
        // which may be "".
        String result = null;
        if (owner.binding.inputView.getVisibility() == View.VISIBLE) {
            result = owner.binding.inputView.getText().toString();
        }

        owner.dialog.dismiss();

        if (callback != null) {
            callback.onResult(result);
        }
    }
}
