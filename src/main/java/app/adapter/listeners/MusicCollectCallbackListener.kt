/*
 * Passes a tapped collected item, with the adapter's whole data list, to onItemClick; does nothing
 * if that is unset.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicListCollectAdapterK
import com.evravan.mfctyy.bean.MusicCollect

class MusicCollectCallbackListener(
    val adapter: MusicListCollectAdapterK,
    val item: MusicCollect
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(item, adapter.data)
    }
}
