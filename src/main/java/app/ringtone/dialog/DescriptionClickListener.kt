/*
 * Opens an input dialog titled "描述" with empty starting text, and sends its result to a
 * RingtoneDescriptionCallback for the same dialog.
 */
package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class DescriptionClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        InputDialog(
            dialog.requireContext(),
            "描述",
            "",
            RingtoneDescriptionCallback(dialog)
        )
    }
}
