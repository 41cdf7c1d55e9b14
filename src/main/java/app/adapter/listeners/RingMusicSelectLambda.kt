package app.adapter.listeners

import com.evravan.mfctyy.adapter.RingVpAdapterK
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.RingCategory

/**
 * Passes a music click through to the adapter's onMusicSelected with its list; ringCategory only has
 * its id read.
 */
class RingMusicSelectLambda(
    val ringVpAdapter: RingVpAdapterK,
    val ringCategory: RingCategory
) : Function2<MusicBean, MutableList<MusicBean>, Unit> {

    override fun invoke(music: MusicBean, list: MutableList<MusicBean>) {
        // 分类 id 被读取但未使用
        ringCategory.id
        ringVpAdapter.onMusicSelected?.invoke(music, list)
    }
}
