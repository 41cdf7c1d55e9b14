/*
 * Confirm button of the permission check dialog: calls the callback's onConfirm if one is set,
 * then dismisses the dialog.
 */
package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.PermissionCheckDialog

class PermissionCheckConfirmClickListener(private val permissionDialog: PermissionCheckDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        permissionDialog.callback?.onConfirm()
        permissionDialog.dismiss()
    }
}
