/*
 * Binds song rows for the item_music_new layout: title, artist, round cover, a play/pause icon and
 * a like icon. The like icon is visible only when showLikeButton is true and is selected from
 * item.isLike. Like taps and row taps go to separate callbacks, each receiving the tapped song and
 * the whole list. A row tap also toggles playback itself before calling onItemClick.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import app.media.MusicPlayerStore
import app.media.MusicPlaybackHelper
import app.util.RequestUtil

/**
 * 新版音乐列表适配器
 *
 * @property context Context对象
 * @property musicList 音乐列表
 * @property showLikeButton 是否显示收藏按钮
 */
class MusicListAdapterNewK(
    val context: Context,
    private val musicList: MutableList<MusicBean>,
    private val showLikeButton: Boolean
) : BaseQuickAdapter<MusicBean>(R.layout.item_music_new, musicList) {
    // 列表项点击回调
    var onItemClick: ((MusicBean, List<MusicBean>) -> Unit)? = null
    // 收藏按钮点击回调
    var onLikeClick: ((MusicBean, List<MusicBean>) -> Unit)? = null

    var selectedIndex = -1

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        // Visibility is written in both branches on every bind, so a recycled row never keeps
        // another row's setting.
        if (showLikeButton) {
            (helper.getView(R.id.iv_like) as ImageView).visibility = View.VISIBLE
        } else {
            (helper.getView(R.id.iv_like) as ImageView).visibility = View.GONE
        }

        val tvTitle = helper.getView(R.id.tv_title) as TextView
        tvTitle.text = item.muTitle

        val tvArtist = helper.getView(R.id.tv_artist) as TextView
        tvArtist.text = item.signer  // 设置歌手名称
        val ivLike = helper.getView(R.id.iv_like) as ImageView
        ivLike.isSelected=item.isLike

        // The icon shows stop_pause only for the song MusicPlayerStore reports as current while it
        // plays. Every other row, including the current one while paused, shows play, and writing
        // play in the other branches also resets recycled rows.
        val musicIsPlaying = MusicPlayerStore.isPlaying(context)
        val currentPlayMuBean = MusicPlayerStore.getCurrentMusic(context)
        if(currentPlayMuBean.id==item.id) {
            if (musicIsPlaying) {
                val ivContent = helper.getView(R.id.iv_content) as ImageView
                ivContent.setImageResource(R.drawable.stop_pause)
            } else {
                val ivContent = helper.getView(R.id.iv_content) as ImageView
                ivContent.setImageResource(R.drawable.play)
            }
        }else{
            (helper.getView(R.id.iv_content) as ImageView).setImageResource(R.drawable.play)
        }

        val ivOffer = helper.getView(R.id.iv_offer) as ImageView  // 获取封面图
        RequestUtil.loadRoundImage(mContext, 11, item.muImg, ivOffer)

        ivLike.setOnClickListener {
            onLikeClick?.invoke(item,musicList)
        }
        helper.getView(R.id.cl_root).setOnClickListener {
            // This uses the play state captured at bind time. A tap on the playing row pauses; any
            // other tap plays this item with musicList as the queue, so a paused current song is
            // resumed through play.
            if(musicIsPlaying&&currentPlayMuBean.id==item.id){
                MusicPlaybackHelper.pause(context)
            } else if(musicIsPlaying&&currentPlayMuBean.id!=item.id){
                MusicPlaybackHelper.play(context,item,musicList)
            } else {
                MusicPlaybackHelper.play(context,item,musicList)
            }
            // Unlike MusicListAdapterK, this tap does not call reportRingChosen. It only updates
            // history and then fires the callback.
            item.updateHistoricalRecord()
            onItemClick?.invoke(item,musicList)  // 这里触发点击事件并传递点击的项目
        }
    }
}
