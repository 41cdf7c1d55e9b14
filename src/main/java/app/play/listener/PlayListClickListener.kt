/*
 * Opens a PlaylistDialog over the stored audio play list, building a new dialog from a fresh read
 * on every click.
 */
package app.play.listener

import android.view.View
import app.ringtone.dialog.PlaylistDialog
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayListClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        PlaylistDialog(fragment.requireContext(), MusicPlayerStore.getAudioPlayList(fragment.requireContext())).show()
    }
}
