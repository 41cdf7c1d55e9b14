/*
 * Handles a tap on a music category. It stores that category's beans as the audio play list, then
 * opens InterMusicActivity with the category name under the "category" extra.
 */
package app.ui.home.listeners

import android.content.Intent
import app.media.MusicPlayerStore
import com.evravan.mfctyy.bean.MusicCategory
import com.evravan.mfctyy.ui.home.HomeFragment
import com.evravan.mfctyy.ui.home.inter.InterMusicActivity

class CategoryClickLambda(val fragment: HomeFragment) : (MusicCategory.MusicCategoryItem) -> Unit {
    override fun invoke(item: MusicCategory.MusicCategoryItem) {
        fragment.requireContext().run {
            // The list is saved before the activity starts, so the stored play list already
            // belongs to the tapped category when InterMusicActivity is launched.
            MusicPlayerStore.saveAudioPlayList(this, item.musicBeans)
            startActivity(
                Intent(this, InterMusicActivity::class.java)
                    .putExtra("category", item.categoryName)
            )
        }
    }
}
