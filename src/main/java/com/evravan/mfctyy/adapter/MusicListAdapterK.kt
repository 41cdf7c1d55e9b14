/*
 * Binds song rows with title, artist, round cover and a play-state icon, and turns a row tap into
 * play or pause through MusicPlaybackHelper. Play state is read from MusicPlayerStore at bind
 * time. The tap handler reuses those captured values, so rows must be rebound after playback
 * changes for the toggle to follow the player.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlayerStore
import app.media.MusicPlaybackHelper
import app.util.RequestUtil

class MusicListAdapterK(val context: Context,private val musicList: MutableList<MusicBean>) :
    BaseQuickAdapter<MusicBean>(R.layout.item_music,musicList) {
    var onItemClick: ((MusicBean,List<MusicBean>) -> Unit)? = null
    /**
     * This is the page number passed to requestRingMusicList. It starts at 1, and RingVpAdapterK
     * increments it before each load-more request: the first load asks for page 1, the next for
     * page 2.
     */
    var mode:Int=1

    // 用于存储上次选中的音乐的索引
    var selectedIndex = -1

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        // 设置歌曲标题
        val tvTitle = helper.getView(R.id.tv_title) as TextView
        tvTitle.text = item.muTitle

        // 设置歌手信息
        val tvArtist = helper.getView(R.id.tv_artist) as TextView
        tvArtist.text = item.signer  // 设置歌手名称

        // 设置播放按钮状态
        val ivContent = helper.getView(R.id.iv_content) as ImageView
        ivContent.isSelected = (selectedIndex == musicList.indexOf(item))  // 选中某个项时高亮显示
        val ivOffer = helper.getView(R.id.iv_offer) as ImageView  // 获取封面图
        RequestUtil.loadRoundImage(mContext, 11, item.muImg, ivOffer)

        val musicIsPlaying = MusicPlayerStore.isPlaying(context)
        val current = MusicPlayerStore.getCurrentMusic(context)
        // The index-based selection is overridden only for the song MusicPlayerStore reports as
        // current, and only when its id is non-null and non-empty. That row's icon is selected
        // while playback runs and unselected while paused.
        if(current.id!=null){
            if(current.id.length>0){
                if(current.id==item.id){
                    ivContent.isSelected=musicIsPlaying
                }
            }
        }

        // 设置点击事件，点击后执行点击回调
        helper.getView(R.id.cl_root).setOnClickListener {
            // A tap on the row that was playing at bind time pauses. Every other case plays item
            // with musicList as the queue, including the current song when it was paused.
            if(musicIsPlaying&&current.id==item.id){
                MusicPlaybackHelper.pause(context)
            } else if(musicIsPlaying&&current.id!=item.id){
                MusicPlaybackHelper.play(context,item,musicList)
            } else {
                MusicPlaybackHelper.play(context,item,musicList)
            }
            // These three steps run after the play or pause call on every row tap, whichever
            // branch was taken.
            context.reportRingChosen(item.id)
            item.updateHistoricalRecord()
            onItemClick?.invoke(item,musicList)  // 这里触发点击事件并传递点击的项目
        }
    }

}
