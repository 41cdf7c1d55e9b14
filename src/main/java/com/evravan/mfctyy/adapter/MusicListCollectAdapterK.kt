/*
 * Binds song collections with name, song count, a play/pause icon, a like icon and a level badge.
 * The play icon reflects whether any song in the collection is the one MusicPlayerStore reports as
 * current. Taps on the play and like icons are only forwarded to onPlayClick and onItemClick,
 * leaving playback and collecting to the host.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicCollect
import app.media.MusicPlayerStore

class MusicListCollectAdapterK(
    val context: Context,
    private val musicList: MutableList<MusicCollect>
) : BaseQuickAdapter<MusicCollect>(R.layout.item_music_collect, musicList) {

    var selectedIndex = -1
    private var levelIconResIds: MutableList<Int> = mutableListOf(
        R.drawable.level1,
        R.drawable.level2,
        R.drawable.level3,
        R.drawable.level4,
        R.drawable.level5,
    )
    // 添加 Lambda for playClick and itemClick
    var onPlayClick: ((MusicCollect, List<MusicCollect>) -> Unit)? = null
    var onItemClick: ((MusicCollect, List<MusicCollect>) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: MusicCollect) {
        // 设置歌单名称
        (helper.getView(R.id.tv_title) as TextView).text = item.name

        // 获取并设置总歌曲数
        val songs = item.musicList
        // The count is shown with the suffix 首; for example, a collection of 12 songs shows 12首.
        val songCount = songs.size

        // 显示歌曲数
        val songCountText = "${songCount}首"

        (helper.getView(R.id.tv_artist) as TextView).text = songCountText

        // 根据选中状态设置播放按钮的选中态
        (helper.getView(R.id.iv_content) as ImageView).isSelected = selectedIndex == musicList.indexOf(item)
        // The same iv_content view carries the index-based selected state and the play/pause
        // drawable set below.
        val ivContent= helper.getView(R.id.iv_content) as ImageView
        val ivLike= helper.getView(R.id.iv_like) as ImageView
        // The like icon's selected state mirrors item.isCollected.
        ivLike.isSelected=item.isCollected

        val musicIsPlaying = MusicPlayerStore.isPlaying(context)
        val currentPlayMuBean = MusicPlayerStore.getCurrentMusic(context)
        // The collection shows pause if any of its songs is the current one and is playing; any
        // other collection shows play.
        ivContent.setImageResource(R.drawable.play)
        // Example: in a collection of songs A, B and C, if B is current and playing, the icon
        // becomes stop_pause. If B is paused, the loop writes play. If no song matches, the
        // default play stays.
        songs.forEach {
            // 获取更新后的播放状态并更新图标
            if(currentPlayMuBean.id==it.id){
                if (musicIsPlaying) {

                    (helper.getView(R.id.iv_content) as ImageView).setImageResource(
                        R.drawable.stop_pause
                    )

                } else {

                    (helper.getView(R.id.iv_content) as ImageView).setImageResource(
                        R.drawable.play
                    )

                }
            }
        }

        // item.type must be 1 to 5: type 1 maps to level1 and type 5 to level5. A type of 0 or 6
        // throws IndexOutOfBoundsException.
        val levelIconId: Int = levelIconResIds[item.type-1]
        val ivOffer = helper.getView(R.id.iv_offer) as ImageView
        ivOffer.setImageResource(levelIconId)

        // 设置歌曲项的点击事件
        ivContent.setOnClickListener {
            onPlayClick?.invoke(item, musicList)
        }

        // Taps on the like icon are reported through onItemClick. convert sets no listener on the
        // rest of the row.
        ivLike.setOnClickListener {
            onItemClick?.invoke(item, musicList)
        }
    }
}
