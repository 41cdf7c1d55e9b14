/*
 * Copies a confirmed description to the dialog's text view and to ringListDetails, which must be
 * non-null by then.
 */
package app.ringtone.dialog

import app.ringtone.dialog.InputDialog.InputCallback
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class RingtoneDescriptionCallback(private val dialog: AddRingListDialogKt) : InputCallback {

    override fun onConfirm(description: String) {
        dialog.binding.tvDescription.setText(description)
        dialog.ringListDetails!!.description = description
    }

    override fun onCancel() {}
}
