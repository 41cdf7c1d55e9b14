/*
 * Handles a tap on one music entry inside a category. It redraws the categories holding the old
 * and new selection, stores the new selected id, then reports the category.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicCategoryAdapterK
import com.evravan.mfctyy.bean.MusicCategory

class CategoryBeanClickListener(
    val adapter: MusicCategoryAdapterK,
    val item: MusicCategory.MusicCategoryItem,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val id = item.musicBeans[position].id

        // 刷新新旧选中项所在的分类
        adapter.data.forEachIndexed { index, category ->
            category.musicBeans.forEach { music ->
                if (music.id == id) {
                    adapter.notifyItemChanged(index)
                }
                // This check runs before selectedId is reassigned below, so it still finds the
                // category of the previously selected music.
                if (music.id == adapter.selectedId) {
                    adapter.notifyItemChanged(index)
                }
            }
        }

        // 更新当前选中状态
        adapter.selectedId = id

        // 触发回调
        adapter.onItemClick?.invoke(item)
    }
}
