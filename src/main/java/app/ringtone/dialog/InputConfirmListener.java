/*
 * Confirm button of InputDialog; it accepts only input that is not blank and passes it on trimmed.
 */
package app.ringtone.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.RequestUtil;

public class InputConfirmListener implements View.OnClickListener {
    public final InputDialog owner;

    public InputConfirmListener(InputDialog input) {
        owner = input;
    }

    @Override
    public void onClick(View view) {
        // Text made only of spaces counts as empty. In that case the field's hint becomes the
        // toast message and the dialog stays open.
        if (TextUtils.isEmpty(owner.inputField.getText().toString()
                .trim())) {
            RequestUtil.showToast(owner.context,
                    owner.inputField.getHint().toString());
            return;
        }
        // For "  abc " the callback receives "abc", and then the dialog closes.
        owner.callback.onConfirm(owner.inputField.getText().toString().trim());
        owner.dialog.dismiss();
    }
}
