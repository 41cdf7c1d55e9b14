/*
 * Goes back to the previous track by broadcast, or loads hot music instead when the stored play
 * list is empty.
 */
package app.play.listener

import android.content.Intent
import android.view.View
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayPreviousClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (MusicPlayerStore.getAudioPlayList(fragment.requireContext()).isEmpty()) {
            fragment.loadHotMusic()
            return
        }
        val context = fragment.requireContext()
        // The go-front flag is set before broadcasting, just as the next button sets it.
        MusicPlayerStore.setGoFront(context, true)
        context.sendBroadcast(Intent("MUSIC_CONTROL_PLAY_GO_FRONT"))
    }
}
