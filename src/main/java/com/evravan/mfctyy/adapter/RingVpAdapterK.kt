/*
 * Shows one page per ring category, each holding a vertical song list backed by its own
 * MusicListAdapterK. Adapters are cached by category id. The first bind of a category builds the
 * adapter, wires paging and requests the page held in mode. Later binds reattach the cached
 * adapter with the songs and page number it already has. Song taps from any page are forwarded
 * through onMusicSelected.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.RingCategory
import app.util.RequestUtil

class RingVpAdapterK(
    val context: Context,
    private val ringCategory: MutableList<RingCategory>
) : BaseQuickAdapter<RingCategory>(R.layout.item_ring_vp, ringCategory) {

    // 点击事件回调
    var onMusicSelected: ((MusicBean, List<MusicBean>) -> Unit)? = null

    // 使用 Map 缓存每个分类的 Adapter
    private val adapterCache = mutableMapOf<Int, MusicListAdapterK>()

    override fun convert(helper: BaseViewHolder, item: RingCategory) {
        val recyclerView = helper.getView(R.id.rv_music) as RecyclerView
        // A new layout manager is created on every bind, including when a cached adapter is
        // reattached.
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // 从缓存中获取 Adapter，如果没有则创建并加载数据
        val cachedAdapter = adapterCache[item.id]
        if (cachedAdapter != null) {
            recyclerView.adapter = cachedAdapter
        } else {
            val newAdapter = MusicListAdapterK(context, mutableListOf())
            newAdapter.onItemClick = { clickedItem, musicList ->
                onMusicSelected?.invoke(clickedItem,musicList)
            }
            recyclerView.adapter = newAdapter
            // Load more advances the adapter's mode to the next batch and asks for it. The callback appends the
            // results and turns paging off at the last page.
            newAdapter.mRequestLoadMoreListener = object : RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // The pre-increment means mode is advanced before the request. An adapter at
                    // mode 1 asks for page 2, then page 3, and mode keeps the last page requested.
                    RequestUtil.requestRingMusicList(item.id, ++newAdapter.mode, MusicListLoadCallback(newAdapter))
                }

            }
            // 开启加载更多
            newAdapter.mNextLoadEnable = true
            newAdapter.mLoadMoreEnable = true
            // mLoading starts false, so no request counts as running when paging is first enabled.
            newAdapter.mLoading = false
            // The adapter must be cached before loadMusic runs, because loadMusic looks it up in
            // adapterCache and does nothing when it is missing.
            adapterCache[item.id] = newAdapter// 缓存 Adapter
            loadMusic(item)
        }
    }

    fun loadMusic(category: RingCategory) {
        // Does nothing for a category with no cached adapter. Otherwise it requests the adapter's
        // current mode, which is page 1 right after creation.
        val adapter = adapterCache[category.id]
        if (adapter != null) {
            RequestUtil.requestRingMusicList(category.id,adapter.mode, MusicListLoadCallback(adapter))
        }
    }
}
