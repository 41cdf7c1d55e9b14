/*
 * Handles a tap on a song row. It moves the adapter's selection to the row, pauses or resumes the
 * current song or plays a different one, then redraws the row and reports the tap.
 */
package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.MusicListAdapterNewK
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlaybackHelper

class MusicListNewClickListener(
    val adapter: MusicListAdapterNewK,
    val item: MusicBean,
    val current: MusicBean,
    val playing: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For an item missing from data this is -1, which clears the selection and redraws only
        // the old row.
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

        // On the same song, a playing song pauses and a paused one resumes; any other song plays
        // with data as its list. A null or empty current id skips playback.
        current.id?.let { id ->
            if (id.isNotEmpty()) {
                if (current.id == item.id && playing) {
                    MusicPlaybackHelper.pause(adapter.context)
                } else if (current.id == item.id && !playing) {
                    MusicPlaybackHelper.resume(adapter.context)
                } else {
                    MusicPlaybackHelper.play(adapter.context, item, adapter.data)
                }
            }
        }
        adapter.notifyItemChanged(adapter.data.indexOf(item))
        adapter.onItemClick?.invoke(item, adapter.data)
    }
}
