/*
 * Renders music categories as cards, each with a cover icon, the category name, up to three song
 * rows and an enter-list link. Song rows are inflated by hand into ll_container on every bind. Any
 * tap in a card, on a song row or on the link, reports the whole category through onItemClick, so
 * the host decides what opening a category means.
 */
package com.evravan.mfctyy.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicCategory.MusicCategoryItem
import app.util.RequestUtil

class MusicCategoryAdapterK(private val musicCategoryItem: MutableList<MusicCategoryItem>) :
    BaseQuickAdapter<MusicCategoryItem>(R.layout.item_music_category, musicCategoryItem) {
    /**
     * This caps the song rows per card. A category with 5 songs shows its first 3, one with 2
     * shows both, and an empty one shows none.
     */
    private val maxShownSongs = 3
    private var query: String = ""

    // 点击事件通过 Lambda 处理
    var onItemClick: ((MusicCategoryItem) -> Unit)? = null

    // 当前选中歌曲的 id
    var selectedId: String? = null

    override fun convert(helper: BaseViewHolder, item: MusicCategoryItem) {
        val imageView = helper.getView(R.id.iv_category_cover) as ImageView
        imageView.setImageResource(item.iconResId)

        val tvTitle = helper.getView(R.id.tv_category_title) as TextView
        tvTitle.text = item.categoryName

        // 获取最多显示的歌曲数
        val songsToShow = minOf(item.musicBeans.size, maxShownSongs)

        val llContainer = helper.getView(R.id.ll_container) as LinearLayout
        // Recycled holders still contain the rows of the category they last showed. Clearing first
        // stops rows from piling up or mixing between categories.
        llContainer.removeAllViews()

        // 添加歌曲展示项
        for (i in 0 until songsToShow) {
            val songItemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_music_category_song, llContainer, false)

            // 为每个子视图设置数据
            val tvTitleSong = songItemView.findViewById<TextView>(R.id.tv_title)!!
            val tvExtraSong = songItemView.findViewById<TextView>(R.id.tv_extra)!!

            tvTitleSong.text = item.musicBeans[i].muTitle
            // The second line of each song row shows the song's id.
            tvExtraSong.text = item.musicBeans[i].id

            // 设置外边距
            val params = songItemView.layoutParams as LinearLayout.LayoutParams
            params.topMargin = RequestUtil.dp2px(mContext, 4.0f)
            songItemView.layoutParams = params

            // A song row tap passes the category, not the song at index i.
            songItemView.setOnClickListener {
                // 点击歌曲时触发分类的点击回调
                onItemClick?.invoke(item)
            }

            llContainer.addView(songItemView, params)
        }

        // 为歌单设置点击事件，触发传递的 Lambda
        val tvEnterMusicList = helper.getView(R.id.tv_enter_music_list)
        tvEnterMusicList.setOnClickListener {
            onItemClick?.invoke(item)  // 触发点击事件，传递 item
        }
    }
}
