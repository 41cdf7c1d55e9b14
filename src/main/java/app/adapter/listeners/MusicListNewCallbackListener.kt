package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicListAdapterNewK
import com.evravan.mfctyy.bean.MusicBean

/**
 * Sends the row's secondary action to onLikeClick rather than onItemClick.
 */
class MusicListNewCallbackListener(
    val adapter: MusicListAdapterNewK,
    val item: MusicBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onLikeClick?.invoke(item, adapter.data)
    }
}
