package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicListCollectAdapterK
import com.evravan.mfctyy.bean.MusicCollect

/**
 * Calls onPlayClick first, then redraws this item's row; -1 is passed if it is not in the data.
 */
class MusicCollectClickListener(
    val adapter: MusicListCollectAdapterK,
    val item: MusicCollect
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onPlayClick?.invoke(item, adapter.data)
        adapter.notifyItemChanged(adapter.data.indexOf(item))
    }
}
