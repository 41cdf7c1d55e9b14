/*
 * Shows the selected tab's fragment in R.id.frameLayout by hiding the current one and then showing
 * or adding the target. After the first valid selection it also requests an interstitial ad. The
 * fragment fields, currentFragment and isFirstLoad live on the activity and carry state between
 * calls. Hidden fragments are kept rather than removed, so each tab's fragment is built once and
 * keeps its state.
 */
package app.main.listener

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.media.AdLoader
import app.media.DelegatingAdListener
import com.hhjz.adlib.HHADSDK
import com.evravan.mfctyy.R
import com.evravan.mfctyy.ui.MainActivity
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import com.evravan.mfctyy.ui.home.HomeFragment
import com.evravan.mfctyy.ui.local.RingMusicFragment
import com.evravan.mfctyy.ui.mine.MineFragment
import com.evravan.mfctyy.ui.play.PlayMusicFragment

/**
 * Maps tab index 0..4 to a lazily created fragment cached on the activity. Other values change
 * nothing, including isFirstLoad.
 */
class TabChangeObserver(private val activity: MainActivity) : Observer<Int> {

    override fun onChanged(value: Int) {
        var fragment: Fragment? = null
        when (value) {
            0 -> {
                if (activity.playMusicFragment == null) {
                    activity.playMusicFragment = PlayMusicFragment()
                }
                fragment = activity.playMusicFragment
            }

            1 -> {
                if (activity.homeFragment == null) {
                    activity.homeFragment = HomeFragment()
                }
                fragment = activity.homeFragment
            }

            2 -> {
                if (activity.ringMusicFragment == null) {
                    activity.ringMusicFragment = RingMusicFragment()
                }
                fragment = activity.ringMusicFragment
            }

            3 -> {
                if (activity.favoriteMusicFragment == null) {
                    activity.favoriteMusicFragment = FavoriteMusicFragment()
                }
                fragment = activity.favoriteMusicFragment
            }

            4 -> {
                if (activity.mineFragment == null) {
                    activity.mineFragment = MineFragment()
                }
                fragment = activity.mineFragment
            }
        }
        if (fragment != null) {
            // If the chosen tab is already shown, neither branch runs, so no transaction is made,
            // but the ad step below still runs.
            if (activity.currentFragment != null && activity.currentFragment !== fragment) {
                val transaction: FragmentTransaction = activity.fragmentManager!!.beginTransaction()
                // A fragment that is already added is only shown again; on its first visit it is
                // added with its class's simple name as the tag.
                if (fragment.isAdded()) {
                    transaction.hide(activity.currentFragment!!).show(fragment)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(activity.currentFragment!!)
                        .add(R.id.frameLayout, fragment, fragment.javaClass.simpleName)
                        .commitAllowingStateLoss()
                }
                activity.currentFragment = fragment
            } else if (activity.currentFragment == null) {
                val transaction = activity.fragmentManager!!.beginTransaction()
                transaction.add(R.id.frameLayout, fragment, fragment.javaClass.simpleName).commit()
                activity.currentFragment = fragment
            }

            // isFirstLoad skips the ad for the first tab shown; it is cleared after any valid
            // index.
            if (!activity.isFirstLoad) {
                val adLoader = AdLoader.getInstance()
                // Ad slots are offset by 4 from the tab index, so tab 2 requests placement cp6.
                val adIndex = value + 4
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore interstitial requests within 500 ms of the previous one
                if (currentTimeMillis - adLoader.lastRequestTime > 500L) {
                    // The time is stored only when a request goes out, so a rejected tap does not
                    // extend the window; taps at 0, 300 and 600 ms load ads at 0 and 600.
                    adLoader.lastRequestTime = currentTimeMillis
                    HHADSDK.loadInner(activity, "cp$adIndex", "首页点击TAB切换展示插屏",
                        DelegatingAdListener(adLoader, null))
                }
            }

            activity.isFirstLoad = false
        }
    }
}
