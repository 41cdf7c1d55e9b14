/*
 * Opens the search screen from the favorites fragment: each click starts SearchActivity with an
 * explicit intent built from the fragment's context.
 */
package app.ui.favorite.listeners

import android.content.Intent
import android.view.View
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import com.evravan.mfctyy.ui.search.SearchActivity

/**
 * 我的收藏音乐-搜索按钮点击事件
 */
class FavoriteSearchClickListener(val fragment: FavoriteMusicFragment) : View.OnClickListener {

    override fun onClick(it: View?) {
        // requireContext throws when the fragment is not attached, so a click after detach fails
        // here.
        fragment.startActivity(
                Intent(
                        fragment.requireContext(),
                        SearchActivity::class.java
                )
        )
    }
}
