/*
 * On click, checks whether the audio read permission for the running Android version is granted.
 * If it is, the ring fragment loads local music at once. If it is not, a dialog explains the need,
 * and its callback asks for that permission.
 */
package app.ui.local.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.evravan.mfctyy.ui.local.RingMusicFragment

class PermissionClickListener(val fragment: RingMusicFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // On Android 13 and later, audio is read under READ_MEDIA_AUDIO alone; the old storage
        // permission is never granted there.
        val permissionRequired: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.READ_MEDIA_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        }
        // permissionRequired is true when the permission is missing, so a granted permission goes
        // straight to loading.
        if (!permissionRequired) {
            fragment.loadLocalMusic()
        } else {
            val permissionCheckDialog = PermissionCheckDialog()
            permissionCheckDialog.setMessage("需要允许读取存储权限 开启权限就能使用功能哦")
            // The callback is set before show, so the dialog has it from the start.
            // PermissionRequestCallback requests the same permission that was checked above.
            permissionCheckDialog.callback = PermissionRequestCallback(permissionCheckDialog)
            // The dialog is shown on the fragment's parent fragment manager under the tag
            // "dialog".
            permissionCheckDialog.show(fragment.parentFragmentManager, "dialog")
        }
    }
}
