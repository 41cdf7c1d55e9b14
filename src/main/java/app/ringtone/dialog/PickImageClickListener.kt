package app.ringtone.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import java.util.Objects

class PickImageClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        // 1 when both storage permissions are held, 0 once the permission prompt has been shown;
        // the picker opens only for 1.
        val value: Int
        if (dialog.requireContext()
                .checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && dialog.requireContext()
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            value = 1
        } else {
            // Without both permissions this click ends after showing the explanation dialog, whose
            // confirm requests them.
            val permissionDialog = PermissionCheckDialog()
            permissionDialog.setMessage("获取文件读取权限将用于读取、写入文件数据,请同意授权")
            permissionDialog.callback = PermissionRequestCallback(dialog)
            permissionDialog.show(dialog.parentFragmentManager, "dialog")
            value = 0
        }

        if (value != 0) {
            // Set up the picture selector configuration and open the gallery
            val pictureSelector = m.t.a.a.k0.g_2(dialog.requireContext() as Activity)
            val config = m.t.a.a.l0.b()
            m.t.a.a.l0.c_2.a().a.add(config)
            config.a = 1
            config.i = config.i
            // The dialog's inputHelper goes into config.a0; if it is null while config.a is not 3,
            // the launch below throws.
            config.a0 = dialog.inputHelper
            config.l = 3
            config.h = 1
            config.s = true
            config.o = false
            val callback = ImageSelectCallback(dialog)
            // The picker activity starts only when this check is false; otherwise the click does
            // nothing more.
            if (!m.t.a.a.l0.a_2.d0()) {
                val activity = pictureSelector.activity
                Objects.requireNonNull(activity, "Activity cannot be null")
                config.S = true
                config.c0 = callback
                if (config.a0 == null && config.a != 3) {
                    throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                }
                activity.startActivity(Intent(activity, PictureSelectorSupporterActivity::class.java))
                // The enter animation comes from config.Z; the exit uses the library's fade-in.
                activity.overridePendingTransition(config.Z.a().a, R.anim.ps_anim_fade_in)
            }
        }
    }
}
