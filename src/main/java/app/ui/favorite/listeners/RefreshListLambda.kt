/*
 * Reloads the favorites list from MusicPlayerStore's stored collection and pushes it into the
 * fragment's musicListAdapterK, whatever item triggered the call.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.media.MusicPlayerStore

class RefreshListLambda(val fragment: FavoriteMusicFragment) : (MusicBean, List<Any?>) -> @JvmSuppressWildcards Unit {

    override fun invoke(bean: MusicBean, list: List<Any?>) {
        // 获取列表
        val listMusic = MusicPlayerStore.getMusicCollectList(fragment.requireContext())
        // The adapter's data is replaced wholesale, so it matches the store after any addition or
        // removal.
        fragment.musicListAdapterK.replaceData(listMusic)
        fragment.musicListAdapterK.notifyDataSetChanged()
    }
}
