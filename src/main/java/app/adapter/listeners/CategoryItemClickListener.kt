/*
 * Forwards a tap on a category row to the adapter's onItemClick callback; nothing happens when
 * that callback is null.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicCategoryAdapterK
import com.evravan.mfctyy.bean.MusicCategory

class CategoryItemClickListener(
    val categoryAdapter: MusicCategoryAdapterK,
    val item: MusicCategory.MusicCategoryItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        categoryAdapter.onItemClick?.invoke(item)
    }
}
