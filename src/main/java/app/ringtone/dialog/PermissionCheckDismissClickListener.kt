/*
 * Closes the permission check dialog without calling its callback, unlike the confirm button.
 */
package app.ringtone.dialog

import android.view.View
import com.evravan.mfctyy.dialog.PermissionCheckDialog

class PermissionCheckDismissClickListener(private val permissionDialog: PermissionCheckDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        permissionDialog.dismiss()
    }
}
