package app.play.listener

import android.view.View
import app.dialog.PlaylistDialog
import app.util.MusicPlayerStore
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayListClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reads the play list fresh on each click, so the dialog shows the stored state at that
        // moment.
        PlaylistDialog(fragment.requireContext(), MusicPlayerStore.getMusicPlayList(fragment.requireContext())).show()
    }
}
