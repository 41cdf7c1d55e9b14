/*
 * Opens SearchActivity from the home fragment on any click, whichever view is passed in.
 */
package app.ui.home.listeners

import android.content.Intent
import android.view.View
import com.evravan.mfctyy.ui.home.HomeFragment
import com.evravan.mfctyy.ui.search.SearchActivity

class HomeSearchClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
    }
}
