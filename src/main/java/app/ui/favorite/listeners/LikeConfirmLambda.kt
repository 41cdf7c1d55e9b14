/*
 * Asks the user to confirm removing a song from favorites before anything changes: each call
 * builds a new UpdateListDialog, stores it in the fragment's confirmDialog and shows it, and the
 * ToggleLikeConfirmListener does the work on confirmation.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.ringtone.dialog.UpdateListDialog

/**
 * 我的收藏-歌曲取消喜欢事件
 */
class LikeConfirmLambda(val fragment: FavoriteMusicFragment) : (MusicBean, List<Any?>) -> @JvmSuppressWildcards Unit {

    override fun invoke(bean: MusicBean, list: List<Any?>) {
        fragment.confirmDialog = UpdateListDialog(fragment.requireContext())
        fragment.confirmDialog.show(
                "提示", 0,
                "确认取消收藏吗？",
                ToggleLikeConfirmListener(bean, fragment))
    }
}
