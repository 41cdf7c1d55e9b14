/*
 * Handles a tap on a search result. It moves the adapter's selectedPosition highlight to the row,
 * sets the global playState or plays the song from data, then passes it to onSongSelected.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.adapter.SearchMusicAdapter
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlaybackHelper

class SearchMusicClickListener(
    val adapter: SearchMusicAdapter,
    val item: MusicBean,
    val current: MusicBean,
    val playing: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When item is not in data, indexOf gives -1, the highlight is cleared and only the old
        // row is redrawn.
        val index = adapter.data.indexOf(item)
        if (adapter.selectedPosition != index) {
            val lastIndex = adapter.selectedPosition
            adapter.selectedPosition = index
            if (lastIndex != -1) {
                adapter.notifyItemChanged(lastIndex)
            }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }
        // A null or empty current id leaves playback and playState untouched.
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
        adapter.onSongSelected?.invoke(item, adapter.data)
    }
}
