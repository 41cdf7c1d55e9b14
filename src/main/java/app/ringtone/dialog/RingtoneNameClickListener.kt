/*
 * Opens an input dialog titled "名称", prefilled with the current ringtoneName, and sends its result
 * to RingtoneNameCallback. ringListDetails must be non-null.
 */
package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class RingtoneNameClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        InputDialog(
            dialog.requireContext(),
            "名称",
            dialog.ringListDetails!!.ringtoneName,
            RingtoneNameCallback(dialog)
        )
    }
}
