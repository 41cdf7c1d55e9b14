/*
 * Forwards each change of the observed tab value to the fragment's updateTabSelection.
 */
package app.ui.favorite.listeners

import androidx.lifecycle.Observer
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment

/**
 * 我的收藏音乐-选中标签变化Observer
 */
class FavoriteTabObserver(val fragment: FavoriteMusicFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // The cast throws on null or on any non-Int value.
        fragment.updateTabSelection(it as Int)
    }
}
