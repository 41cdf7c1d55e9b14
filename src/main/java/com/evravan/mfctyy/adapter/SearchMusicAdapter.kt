/*
 * Binds each MusicBean search result to a row showing title, singer with duration, and a cover
 * image. It reads the player state from MusicPlayerStore again for each bound row, marks the row
 * that matches the current song, and passes that state to the row's click handler.
 */
package com.evravan.mfctyy.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.SearchMusicItemBinding

import app.util.RequestUtil

import app.adapter.listeners.SearchMusicClickListener
import app.media.MusicPlayerStore

@SuppressLint("SetTextI18n")
class SearchMusicAdapter(
    val context: Context,
    data: ArrayList<MusicBean>
) :
    BaseQuickAdapter<MusicBean>(R.layout.search_music_item, data) {

    var selectedPosition = -1                                                   // 当前选中位置

    var onSongSelected: ((MusicBean, List<MusicBean>) -> Unit)? = null          // 点击回调

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        val binding: SearchMusicItemBinding = DataBindingUtil.bind(holder.itemView)!!
        binding.titleText.text = item.muTitle
        // With signer "Ann" and duration 180 this shows "Ann  180s"; the concatenation is why the
        // lint warning is suppressed on the class.
        binding.subtitleText.text = item.signer + "  " + item.duration + "s"

        // 设置图标状态
        val isPlaying = MusicPlayerStore.isPlaying(context)
        val current = MusicPlayerStore.getCurrentMusic(context)
        // Only the row whose id matches the current song while playing gets ic_play; a matching
        // row while paused, and every other row, gets ic_play_stop.
        if (current.id == item.id) {
            if (isPlaying) {
                binding.leftImage.setImageResource(R.drawable.ic_play)
            } else {
                binding.leftImage.setImageResource(R.drawable.ic_play_stop)
            }
        } else {
            binding.leftImage.setImageResource(R.drawable.ic_play_stop)
        }

        // 设置点击
        binding.root.setOnClickListener(SearchMusicClickListener(this, item, current, isPlaying))

        // 加载图片
        RequestUtil.loadImage(mContext, 11, item.muImg, binding.rightImage)
    }
}
