/*
 * Handles a tap on a song row. It moves the adapter's selection highlight to the row, updates the
 * global playState or plays the tapped song from data, then reports it to onItemClick.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.adapter.MusicListAdapterS
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlaybackHelper

class MusicListSClickListener(
    val adapter: MusicListAdapterS,
    val item: MusicBean,
    val current: MusicBean,
    val playing: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A -1 index means the item is not in data; it clears the selection, and only the
        // previously selected row is redrawn.
        val index = adapter.data.indexOf(item)
        if (adapter.selectedIndex != index) {
            val lastIndex = adapter.selectedIndex
            adapter.selectedIndex = index
            if (lastIndex != -1) {
                adapter.notifyItemChanged(lastIndex)
            }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }
        // Skipped when current has no id; for the same song only playState changes, following
        // playing as 1 or 0.
        if (!current.id.isNullOrEmpty()) {
            if (current.id == item.id && playing) {
                MyApplication.playState = 1
            } else if (current.id == item.id && !playing) {
                MyApplication.playState = 0
            } else {
                MusicPlaybackHelper.play(adapter.context, item, adapter.data)
                MyApplication.playState = 0
            }
        }
        adapter.onItemClick?.invoke(item, adapter.data)
    }
}
