/*
 * Advances a ViewPager2 one page per run, wrapping to the first page after the last, and re-posts
 * itself on the handler every three seconds.
 */
package app.ui.home.listeners

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2

class AutoScrollRunnable(
    val pager: ViewPager2,
    val pageSizes: List<IntArray>,
    val handler: Handler
) : Runnable {
    override fun run() {
        // With three entries in pageSizes, the pages go 0, 1, 2, then back to 0. An empty list
        // always sets page 0.
        if (pager.currentItem < pageSizes.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            pager.currentItem = 0
        }
        handler.postDelayed(this, 3000)
    }
}
