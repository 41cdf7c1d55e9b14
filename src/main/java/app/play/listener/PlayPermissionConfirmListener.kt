package app.play.listener

import com.evravan.mfctyy.dialog.PermissionRequestDialog
import com.evravan.mfctyy.ui.play.PlayMusicFragment

/**
 * Queues the permissions the dialog listed and then starts requesting them.
 */
class PlayPermissionConfirmListener(private val permissions: List<String>, private val fragment: PlayMusicFragment) :
    PermissionRequestDialog.ConfirmListener {

    override fun onConfirm() {
        // Pushed in reverse so the first permission ends up on top of the stack
        for (index in permissions.indices.reversed()) {
            fragment.pendingPermissions.push(permissions[index])
        }
        // Pops and requests only the top permission. The fragment continues the chain from there.
        fragment.requestNextPermission()
    }
}
