/*
 * Toggles playback: pauses when the store reports playing and otherwise resumes, so the stored
 * flag, not the button state, picks the action.
 */
package app.play.listener

import android.view.View
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayToggleClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (MusicPlayerStore.isPlaying(fragment.requireContext())) {
            MusicPlaybackHelper.pause(fragment.requireContext())
        } else {
            MusicPlaybackHelper.resume(fragment.requireContext())
        }
    }
}
