/*
 * Sets the stored playing flag, then broadcasts the go-next control action for a receiver to
 * advance to the next track.
 */
package app.main.listener

import android.content.Intent
import android.view.View
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.MainActivity

class NextClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = activity.context
        MusicPlayerStore.savePlaying(activity.context, true)
        val intent = Intent()
        intent.action = "MUSIC_CONTROL_PLAY_GO_NEXT"
        context.sendBroadcast(intent)
    }
}
