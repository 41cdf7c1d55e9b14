package app.ui.songs

import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.ui.songs.SongListFragment

/**
 * 歌曲列表-添加到铃声歌单弹窗-回调
 */
class AddRingListCallback(private val fragment: SongListFragment): AddRingListDialogKt.RingListListener {
    /**
     * Creating a ring list is the only path here that reloads the song list.
     */
    override fun onCreated() {
        fragment.refreshSongList()
    }
    override fun onCancelled() {
    }
}
