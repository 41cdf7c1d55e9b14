/*
 * Opens a PlaylistDialog on the audio play list read from MusicPlayerStore at click time, so each
 * click shows the current list.
 */
package app.main.listener

import android.view.View
import app.media.MusicPlayerStore
import app.ringtone.dialog.PlaylistDialog
import com.evravan.mfctyy.ui.MainActivity

class PlayListClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = activity.context
        val musicList = MusicPlayerStore.getAudioPlayList(activity.context)
        PlaylistDialog(context, musicList).show()
    }
}
