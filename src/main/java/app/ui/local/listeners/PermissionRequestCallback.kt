/*
 * On confirm in the permission dialog, asks the dialog's host activity for READ_MEDIA_AUDIO on
 * Android 13 and later, or READ_EXTERNAL_STORAGE below it, with request code 500.
 */
package app.ui.local.listeners

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import com.evravan.mfctyy.dialog.PermissionCheckDialog

class PermissionRequestCallback(val dialog: PermissionCheckDialog) : PermissionCheckDialog.PermissionCheckCallback {
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onConfirm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request goes through the activity, so the result arrives in the activity's
            // onRequestPermissionsResult with code 500, not in a fragment.
            dialog.requireActivity().requestPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO
                ), 500
            )
        } else {
            dialog.requireActivity().requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 500
            )
        }
    }
}
