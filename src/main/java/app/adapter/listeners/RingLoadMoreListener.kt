package app.adapter.listeners

import com.evravan.mfctyy.adapter.MusicListAdapterK
import com.evravan.mfctyy.adapter.RingVpAdapterK
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.bean.RingCategory

/**
 * The page is advanced before loading so loadMusic fetches the next page for this category.
 */
class RingLoadMoreListener(
    val musicListAdapter: MusicListAdapterK,
    val ringVpAdapter: RingVpAdapterK,
    val ringCategory: RingCategory
) : BaseQuickAdapter.OnLoadMoreListener {

    override fun onLoadMore() {
        musicListAdapter.mode++
        ringVpAdapter.loadMusic(ringCategory)
    }
}
