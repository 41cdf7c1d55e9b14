/*
 * Handles a tap on a song row. It moves the adapter's single selection highlight to the row, then
 * sets the global playState or starts playback, then reports the song and list to onItemClick.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.adapter.MusicListAdapterK
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlaybackHelper

class MusicListClickListener(
    val adapter: MusicListAdapterK,
    val item: MusicBean,
    val current: MusicBean,
    val playing: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // indexOf returns -1 for an item missing from data; the selection then becomes -1 and only
        // the old row is redrawn.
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
        // With no current id, nothing plays and playState is left as it was.
        if (!current.id.isNullOrEmpty()) {
            if (current.id == item.id && playing) {
                MyApplication.playState = 1
            } else if (current.id == item.id && !playing) {
                MyApplication.playState = 0
            } else {
                MusicPlaybackHelper.play(adapter.context, item, adapter.data)
                MyApplication.playState = 1
            }
        }
        adapter.onItemClick?.invoke(item, adapter.data)
    }
}
