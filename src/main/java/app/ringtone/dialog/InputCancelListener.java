/*
 * Cancel button of InputDialog. It calls onCancel first and only then dismisses the dialog, so the
 * callback runs while the dialog is still showing.
 */
package app.ringtone.dialog;

import android.view.View;

public class InputCancelListener implements View.OnClickListener {
    public final InputDialog owner;

    public InputCancelListener(InputDialog input) {
        owner = input;
    }

    @Override
    public void onClick(View view) {
        owner.callback.onCancel();
        owner.dialog.dismiss();
    }
}
