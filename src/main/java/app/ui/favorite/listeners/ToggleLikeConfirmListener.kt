/*
 * Applies a confirmed un-like for one song. It flips the bean's isLike flag, saves the bean as the
 * current music, toggles its membership in the stored collection, reloads the fragment's list from
 * the store and finally sets the main view model's loading flag.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.media.MusicPlayerStore
import app.ringtone.dialog.UpdateListDialog

/**
 * 我的收藏音乐-我的喜欢-取消收藏确认事件
 */
class ToggleLikeConfirmListener(
        val musicBean: MusicBean,
        val fragment: FavoriteMusicFragment
) : UpdateListDialog.UpdateCallback {

    override fun onResult(content: String?) {
        // The flag is inverted, not forced to false, so it follows whatever state the bean had.
        musicBean.isLike = !musicBean.isLike
        // The bean is saved after the flip, so the stored current music carries the new isLike
        // value.
        MusicPlayerStore.saveCurrentMusic(fragment.requireContext(), musicBean)
        // 添加 / 移除 收藏列表
        MusicPlayerStore.toggleMusicCollect(fragment.requireContext(), musicBean)
        // 获取列表
        val listMusic = MusicPlayerStore.getMusicCollectList(fragment.requireContext())
        // The list is read back after the toggle, so it reflects the addition or removal.
        fragment.musicListAdapterK.replaceData(listMusic)
        fragment.musicListAdapterK.notifyDataSetChanged()
        // This step is skipped when mainViewModel or isLoading is null.
        fragment.mainViewModel?.isLoading?.value = true
    }
}
