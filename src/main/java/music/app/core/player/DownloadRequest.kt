package music.app.core.player

import android.content.Context

/**
 * The play tab's download request: the song's id and audio URL, and the operation and resource
 * codes reported to the server with it.
 */
class DownloadRequest(@JvmField val context: Context) {
    var videoId: String? = null
    var audioUrl: String? = null
    /**
     * Both codes stay 0 until the caller sets them.
     */
    var operationType: Int = 0
    var resourcesType: Int = 0
}
