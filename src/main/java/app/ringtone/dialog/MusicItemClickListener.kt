/*
 * Toggles playback for a tapped row in PlaylistDialog. Tapping the current track pauses it if it
 * is playing and resumes it if it is paused. Any other row starts playing that item, with the
 * adapter's full list passed along. The adapter is then refreshed so rows redraw.
 */
package app.ringtone.dialog

import android.view.View
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter

class MusicItemClickListener(private val ringDialog: PlaylistDialog) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
        val dialogAdapter = ringDialog.adapter
        // Position -1 gives a null item, which never matches the current id, so it falls through
        // to item!! in a play branch.
        val item = if (position == -1) null else dialogAdapter.getItem(position)

        val currentPlaying = MusicPlayerStore.getCurrentMusic(ringDialog.mContext)
        val isPlaying = MusicPlayerStore.isPlaying(ringDialog.mContext)

        if (isPlaying) {
            // A blank current id never counts as a match.
            if (!currentPlaying.id.isNullOrEmpty() && currentPlaying.id == item?.id) {
                MusicPlaybackHelper.pause(ringDialog.mContext)
            } else {
                MusicPlaybackHelper.play(ringDialog.mContext, item!!, dialogAdapter.data)
            }
        } else {
            if (!currentPlaying.id.isNullOrEmpty() && currentPlaying.id == item?.id) {
                MusicPlaybackHelper.resume(ringDialog.mContext)
            } else {
                MusicPlaybackHelper.play(ringDialog.mContext, item!!, dialogAdapter.data)
            }
        }
        dialogAdapter.notifyDataSetChanged()
    }
}
