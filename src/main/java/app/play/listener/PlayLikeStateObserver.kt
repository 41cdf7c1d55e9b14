/*
 * When signalled true, syncs the like icon with the stored favorites. A favorite with the current
 * track's id sets the icon from that entry's flag; with no match, the current track is marked
 * unliked and saved to both stores. False or null is ignored.
 */
package app.play.listener

import androidx.lifecycle.Observer
import app.media.MusicPlayerStore
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayLikeStateObserver(private val fragment: PlayMusicFragment) : Observer<Boolean> {

    override fun onChanged(like: Boolean?) {
        if (like == true) {
            val favoriteList = MusicPlayerStore.getMusicCollectList(fragment.requireContext())
            val currentMusic = MusicPlayerStore.getCurrentMusic(fragment.requireContext())
            for (musicBean in favoriteList) {
                // Tracks match by id, and the first matching entry decides the icon.
                if ((musicBean.id == currentMusic.id)) {
                    fragment.binding.ivLike.isSelected = musicBean.isLike
                    return
                }
            }
            // The current music is not among the favorites
            currentMusic.isLike = false
            MusicPlayerStore.updateMusic(fragment.requireContext(), currentMusic)
            MusicPlayerStore.updateCurrentMusic(fragment.requireContext(), currentMusic)
            fragment.binding.ivLike.isSelected = currentMusic.isLike
        }
    }
}
