/*
 * Cancel button of UpdateListDialog; it dismisses the dialog and never calls the callback.
 */
package app.ringtone.dialog;

import android.view.View;

public final class UpdateCloseListener implements View.OnClickListener {
    public final UpdateListDialog owner;

    public UpdateCloseListener(UpdateListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }
}
