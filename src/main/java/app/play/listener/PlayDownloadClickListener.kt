/*
 * Handles the download button on the play screen in two stages. First it collects every missing
 * storage, phone-call, all-files and write-settings permission; if any is missing it shows a
 * PermissionRequestDialog and returns. Confirming that dialog hands the same list to
 * PlayPermissionConfirmListener, which pushes it onto the fragment's pendingPermissions stack.
 * Only a click with nothing missing reaches the second stage, which fills the fragment's download
 * request from the current music, reports the operation to the server and starts an
 * AudioDownloader.
 */
package app.play.listener

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import app.ringtone.dialog.AudioDownloader
import app.music.api.HttpClient
import app.ringtone.main.DownloadListener
import app.media.MusicPlayerStore
import com.evravan.mfctyy.dialog.PermissionRequestDialog
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import app.util.RequestUtil
import java.util.ArrayList
import java.util.HashMap

class PlayDownloadClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Drops entries queued by an earlier dialog, so a stale stack is not mixed with this
        // click's list.
        fragment.pendingPermissions.clear()
        val permissions = ArrayList<String>()
        // All-files access exists only from Android 11 (R); its settings action string shares the
        // list with runtime permission names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            permissions.add(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        }
        // Read and write are added as a pair when either one is missing.
        if (fragment.requireContext()
                .checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || fragment.requireContext()
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (fragment.requireContext().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE)
        }
        // Write-settings access is a settings action too, not a runtime permission.
        if (!Settings.System.canWrite(fragment.requireContext())) {
            permissions.add(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        }
        // True only when the list came out empty; any missing permission ends the click at the
        // return below.
        var hasAllPermissions = false
        if (permissions.isEmpty()) {
            hasAllPermissions = true
        } else {
            PermissionRequestDialog(permissions).also {
                it.listener = PlayPermissionConfirmListener(permissions, fragment)
                it.show(fragment.requireActivity().supportFragmentManager, "PermissionRequestDialog")
            }
        }
        if (!hasAllPermissions) {
            return
        }
        val musicBean = MusicPlayerStore.getCurrentMusic(fragment
            .requireContext())
        val request = fragment.downloadRequest
        // Without a download request, the click quietly does nothing.
        if (request != null) {
            val id = musicBean.id
            val audioUrl = musicBean.audioUrl
            // A null or empty audio URL shows an error toast and starts nothing.
            if (TextUtils.isEmpty(audioUrl)) {
                RequestUtil.showToast(request.context, "资源有误")
            } else {
                request.videoId = id
                request.audioUrl = audioUrl
                // These codes are the values sent in the report below.
                request.operationType = 7
                request.resourcesType = 2
                if (!TextUtils.isEmpty(audioUrl)) {
                    // Report the operation, then start the download
                    val map = HashMap<String, Any?>()
                    map["opeartionType"] = request.operationType
                    map["resourcesType"] = request.resourcesType
                    map["videoId"] = request.videoId
                    // Both callbacks are null, so the report's result is not handled here.
                    RequestUtil.subscribe(HttpClient.getService().addOperation(RequestUtil.toRequestBody(map)), null, null)
                    // DownloadListener gets the same request that was just filled in.
                    AudioDownloader(request.context, request.audioUrl, DownloadListener(request))
                }
            }
        }
    }
}
