/*
 * Toggles playback from the stored playing flag: it calls pause when the flag is set, otherwise
 * play, both through MusicPlaybackHelper.
 */
package app.main.listener

import android.view.View
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.MainActivity

class PlayPauseClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (MusicPlayerStore.isPlaying(activity.context)) {
            MusicPlaybackHelper.pause(activity.context)
        } else {
            MusicPlaybackHelper.play(activity.context)
        }
    }
}
