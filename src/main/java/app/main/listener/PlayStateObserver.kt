/*
 * Switches the bottom layout between the play tab and the other tabs, going by musicState's
 * current value rather than the value passed in.
 */
package app.main.listener

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.MainActivity

class PlayStateObserver(private val activity: MainActivity) : Observer<Int> {

    override fun onChanged(value: Int) {
        // Any state other than 0, null included, shows the main tabs; the control bar appears only
        // when the play list has entries.
        if (activity.mViewModel.musicState.value == null
            || activity.mViewModel.musicState.value != 0
        ) {

            activity.mViewDataBinding.playTabLayout.setVisibility(View.GONE)
            activity.mViewDataBinding.mainTabLayout.setVisibility(View.VISIBLE)
            activity.mViewDataBinding.rlControlContent
                .setVisibility(if (MusicPlayerStore.getAudioPlayList(activity).isEmpty()) View.GONE else View.VISIBLE)
            // When songs are queued and the playing flag is set, activity.currentMusic is
            // broadcast as a new-play request.
            if (MusicPlayerStore.getAudioPlayList(activity).isNotEmpty()
                && MusicPlayerStore.isPlaying(activity)
            ) {
                MusicPlayerStore.getCurrentMusic(activity)
                val intent = Intent()
                intent.action = "MUSIC_CONTROL_PLAY_NEW"
                intent.putExtra(
                    "MUSIC_PARAMS_CURRENT_DATA",
                    activity.currentMusic
                )
                activity.sendBroadcast(intent)
            }
        } else {
            // State 0 hides the control bar; mainTabLayout becomes INVISIBLE, not GONE, so it
            // keeps its space.
            activity.mViewDataBinding.rlControlContent.setVisibility(View.GONE)
            activity.mViewDataBinding.playTabLayout.setVisibility(View.VISIBLE)
            activity.mViewDataBinding.mainTabLayout.setVisibility(View.INVISIBLE)
        }
    }
}
