/*
 * Copies a confirmed ringtone name to the dialog's name view and to ringListDetails; cancelling
 * changes nothing.
 */
package app.ringtone.dialog

import app.ringtone.dialog.InputDialog.InputCallback
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class RingtoneNameCallback(private val dialog: AddRingListDialogKt) : InputCallback {

    override fun onConfirm(name: String) {
        dialog.binding.tvRingtoneName.setText(name)
        dialog.ringListDetails!!.ringtoneName = name
    }

    override fun onCancel() {}
}
