/*
 * Toggles the like flag on the current track, writes it to both the stored music and the
 * current-music slot, updates the heart icon and posts RefreshFavoriteEvent so other screens can
 * reload favorites.
 */
package app.play.listener

import android.view.View
import app.media.MusicPlayerStore
import com.evravan.mfctyy.bean.RefreshFavoriteEvent
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import org.greenrobot.eventbus.EventBus

class PlayLikeClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val music = MusicPlayerStore.getCurrentMusic(fragment.requireContext())
        music.isLike = !music.isLike
        MusicPlayerStore.updateMusic(fragment.requireContext(), music)
        fragment.binding.ivLike.isSelected = music.isLike
        MusicPlayerStore.updateCurrentMusic(fragment.requireContext(), music)
        // Posted after both writes, so receivers read the new flag.
        EventBus.getDefault().post(RefreshFavoriteEvent())
    }
}
