/*
 * Opens SearchActivity from the ring music fragment on any click, ignoring which view was clicked.
 */
package app.ui.local.listeners

import android.content.Intent
import android.view.View
import com.evravan.mfctyy.ui.local.RingMusicFragment
import com.evravan.mfctyy.ui.search.SearchActivity

class RingSearchClickListener(val fragment: RingMusicFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
    }
}
