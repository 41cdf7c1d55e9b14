package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class AddRingListCancelClickListener(private val dialog: AddRingListDialogKt) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The listener is optional; when present it gets onCancelled before the dialog closes.
        if (dialog.listener != null) {
            dialog.listener!!.onCancelled()
        }
        dialog.dismiss()
    }
}
