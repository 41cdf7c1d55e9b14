/*
 * Applies a confirmed removal of a collection from favorites: toggleCollectSong updates the stored
 * collections, then the fragment refreshes its collection adapter.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.bean.MusicCollect
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.media.MusicPlayerStore
import app.ringtone.dialog.UpdateListDialog

/**
 * 我的收藏音乐-取消收藏确认事件
 */
class UnfavoriteConfirmListener(
        val fragment: FavoriteMusicFragment,
        val musicBean: MusicCollect
) : UpdateListDialog.UpdateCallback {

    override fun onResult(content: String?) {
        MusicPlayerStore.toggleCollectSong(fragment.requireContext(), musicBean)
        // The refresh comes after the store call, so the list shows the updated collections.
        fragment.refreshCollectAdapter()
    }
}
