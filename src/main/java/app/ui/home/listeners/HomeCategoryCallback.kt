/*
 * Receives the music category result. On success it lays the categories out in a three-column grid
 * whose adapter opens a category through CategoryClickLambda. Errors are only logged under the
 * "MusicLog" tag, and the list is left as it was.
 */
package app.ui.home.listeners

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.music.api.client.ResultListener
import com.evravan.mfctyy.adapter.MusicCategoryAdapterK
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicCategory
import com.evravan.mfctyy.databinding.FragmentHomeBinding
import com.evravan.mfctyy.ui.home.HomeFragment
import java.util.LinkedHashMap

class HomeCategoryCallback(val fragment: HomeFragment) : ResultListener {
    override fun onError(code: String?, msg: String?, extra: String?) {
        Log.d("MusicLog", "onError: $code $msg")
    }

    override fun onSuccess(data: Any?) {
        // Data that is not a MusicCategory, including null, is dropped without touching the
        // RecyclerView.
        val category = data as? MusicCategory ?: return
        populate(category)
    }

    private fun populate(result: MusicCategory) {
        val detail: List<MusicCategory.MusicCategoryItem> = result.getDetailCategory()
        // Beans keyed by id, the first occurrence of each id is kept
        val musicRepeat: MutableMap<String, MusicBean> = LinkedHashMap()
        for (i in detail.indices) {
            for (j in detail[i].musicBeans.indices) {
                val bean = detail[i].musicBeans[j]
                if (!musicRepeat.containsKey(bean.id)) {
                    musicRepeat[bean.id] = bean
                }
            }
        }
        // The layout manager, adapter and click handler are built fresh on each successful result,
        // so a repeated result replaces the earlier list.
        fragment.binding.recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        // The adapter gets a mutable copy of the detail list.
        val adapter = MusicCategoryAdapterK(detail.toMutableList())
        adapter.onItemClick = CategoryClickLambda(fragment)
        fragment.categoryAdapter = adapter
        fragment.binding.recyclerView.adapter = adapter
    }
}
