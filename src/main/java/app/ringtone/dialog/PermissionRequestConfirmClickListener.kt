/*
 * Dismisses the permission request dialog first, then calls its listener's onConfirm if a listener
 * is set.
 */
package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.PermissionRequestDialog

class PermissionRequestConfirmClickListener(private val requestDialog: PermissionRequestDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        requestDialog.dismiss()
        requestDialog.listener?.onConfirm()
    }
}
