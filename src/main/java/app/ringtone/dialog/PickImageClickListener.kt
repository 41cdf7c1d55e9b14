/*
 * Opens a single-image gallery picker for the AddRingListDialogKt dialog, but only when read and
 * write external storage are both already granted. Otherwise it shows a PermissionCheckDialog
 * whose confirm requests those permissions. In that case the picker is not opened on this click,
 * so the user must tap again after granting. The chosen picture goes to ImageSelectCallback.
 */
package app.ringtone.dialog

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig

class PickImageClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        // value is only a flag: 1 when both permissions are held, 0 after the permission dialog
        // has been shown.
        val value: Int
        if (dialog.requireContext()
                .checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && dialog.requireContext()
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            value = 1
        } else {
            val permissionDialog = PermissionCheckDialog()
            permissionDialog.setMessage("获取文件读取权限将用于读取、写入文件数据,请同意授权")
            permissionDialog.callback = PermissionRequestCallback(dialog)
            // The check dialog goes on the parent fragment manager under the tag "dialog".
            permissionDialog.show(dialog.parentFragmentManager, "dialog")
            value = 0
        }

        if (value != 0) {
            // Open the gallery for one picture; the dialog's imageEngine loads the thumbnails.
            PictureSelector.create(dialog.requireContext() as Activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(dialog.imageEngine)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .forResult(ImageSelectCallback(dialog))
        }
    }
}
