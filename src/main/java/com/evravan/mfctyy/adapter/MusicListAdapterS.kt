/*
 * Binds ring song rows with title, signer, round cover and a play/pause icon. A row tap toggles
 * playback, then passes the song and the whole list to onItemClick. Play state is read from
 * MusicPlayerStore once per bind, and the tap handler reuses those values.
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

class MusicListAdapterS(val context: Context,private val musicList: MutableList<MusicBean>) :
    BaseQuickAdapter<MusicBean>(R.layout.item_ring_music,musicList) {
    // 定义点击事件的 lambda 回调
    var onItemClick: ((MusicBean, List<MusicBean>) -> Unit)? = null

    // 用于存储上次选中的音乐的索引
    var selectedIndex = -1

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        // 设置歌曲标题
        val tvTitle = helper.getView(R.id.tv_title) as TextView
        tvTitle.text = item.muTitle
        // 设置歌手信息
        val tvArtist = helper.getView(R.id.tv_signer) as TextView
        tvArtist.text = item.signer  // 设置歌手名称

        val musicIsPlaying = MusicPlayerStore.isPlaying(context)
        val currentPlayMuBean = MusicPlayerStore.getCurrentMusic(context)
        // 获取更新后的播放状态并更新图标
        if (currentPlayMuBean.id == item.id) {
            if (musicIsPlaying) {
                val ivContent = helper.getView(R.id.iv_content) as ImageView
                ivContent.setImageResource(R.drawable.stop_pause)
            } else {
                val ivContent = helper.getView(R.id.iv_content) as ImageView
                ivContent.setImageResource(R.drawable.play)
            }
        } else {
            (helper.getView(R.id.iv_content) as ImageView).setImageResource(R.drawable.play)
        }

        val ivOffer = helper.getView(R.id.iv_cover) as ImageView  // 获取封面图
        RequestUtil.loadRoundImage(mContext, 11, item.muImg, ivOffer)
        // 设置点击事件，点击后执行点击回调
        helper.getView(R.id.cl_root).setOnClickListener {
            // If the row was playing at bind time, the tap pauses it. Otherwise it plays item with
            // musicList as the queue, whether something else was playing or nothing was.
            if(musicIsPlaying&&currentPlayMuBean.id==item.id){
                MusicPlaybackHelper.pause(context)
            } else if(musicIsPlaying&&currentPlayMuBean.id!=item.id){
                MusicPlaybackHelper.play(context,item,musicList)
            } else {
                MusicPlaybackHelper.play(context,item,musicList)
            }
            // History is updated and the callback fired after the play or pause call, on every row
            // tap.
            item.updateHistoricalRecord()
            onItemClick?.invoke(item,musicList)  // 这里触发点击事件并传递点击的项目
        }
    }
}
