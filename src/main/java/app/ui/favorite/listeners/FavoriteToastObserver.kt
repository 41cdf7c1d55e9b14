/*
 * Shows a fixed toast on the fragment's activity when the observed value equals 1, and ignores any
 * other value, null included.
 */
package app.ui.favorite.listeners

import androidx.lifecycle.Observer
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import common.util.ToastUtil

class FavoriteToastObserver(val fragment: FavoriteMusicFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The nullable cast lets null through without throwing, but a non-Int value still throws.
        if (it as Int? == 1) {
            // No toast appears while baseActivity is null.
            fragment.baseActivity?.let { activity -> ToastUtil.showToast(activity, "点击了1事件") }
        }
    }
}
