/*
 * Shows a fixed toast on the song list's activity when the observed value equals 1, and ignores
 * other values, null included.
 */
package app.ui.songs

import androidx.lifecycle.Observer
import com.evravan.mfctyy.ui.songs.SongListFragment
import common.util.ToastUtil

class SongListToastObserver(private val fragment: SongListFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if (it as Int? == 1) {
            // No toast appears while baseActivity is null; a non-Int value makes the cast above
            // throw.
            fragment.baseActivity?.let { activity -> ToastUtil.showToast(activity, "点击了1事件") }
        }
    }
}
