/*
 * Opens the confirmation dialog for removing a collection from favorites; on confirmation,
 * UnfavoriteConfirmListener carries out the removal for the same collection.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.bean.MusicCollect
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.ringtone.dialog.UpdateListDialog

class UnfavoriteDialogLambda(val fragment: FavoriteMusicFragment) : (MusicCollect, List<Any?>) -> @JvmSuppressWildcards Unit {
    override fun invoke(musicBean: MusicCollect, list: List<Any?>) {
        // Each call stores a new dialog in confirmDialog, replacing any earlier reference.
        fragment.confirmDialog = UpdateListDialog(fragment.requireContext())
        // Nothing is stored or changed here; the store is touched only inside the listener's
        // onResult once the user confirms.
        fragment.confirmDialog.show(
                "提示", 0,
                "确认取消收藏吗？",
                UnfavoriteConfirmListener(fragment, musicBean)
        )
    }
}
