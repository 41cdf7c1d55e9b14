/*
 * Opens HotMusicActivity on any emitted value. It passes the home view model's current tab
 * selection as "cateType" and a null "musicCollect" extra.
 */
package app.ui.home.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.evravan.mfctyy.ui.home.HomeFragment
import com.evravan.mfctyy.ui.home.HomeViewModel
import com.evravan.mfctyy.ui.home.hotlist.HotMusicActivity
import java.io.Serializable

class HomeHotMusicObserver(val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val type = o as Int?
        val context = fragment.requireContext()
        context.startActivity(
            Intent(context, HotMusicActivity::class.java)
                .putExtra("cateType", (fragment.mViewModel as HomeViewModel).tabSelection.value)
                .putExtra("musicCollect", null as Serializable?)
        )
    }
}
