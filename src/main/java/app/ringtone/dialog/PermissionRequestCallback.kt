/*
 * When the permission check dialog is confirmed, this asks for both write and read external
 * storage in one request. The request uses code 100 and is made from the AddRingListDialogKt
 * dialog's activity, which receives the result.
 */
package app.ringtone.dialog

import android.Manifest
import androidx.core.app.ActivityCompat
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.dialog.PermissionCheckDialog

class PermissionRequestCallback(private val dialog: AddRingListDialogKt) :
    PermissionCheckDialog.PermissionCheckCallback {
    override fun onConfirm() {
        ActivityCompat.requestPermissions(
            dialog.requireActivity(), arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 100
        )
    }
}
