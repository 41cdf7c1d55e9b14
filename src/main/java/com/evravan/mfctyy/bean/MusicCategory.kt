/*
 * Holds three song lists, each empty by default, and turns them into display rows that pair an
 * icon and a title with one list.
 */
package com.evravan.mfctyy.bean

import com.evravan.mfctyy.R

class MusicCategory(
    var douyin: List<MusicBean> = emptyList(),        // 抖音热歌
    var siren: List<MusicBean> = emptyList(),         // 私人定制
    var chaoliu: List<MusicBean> = emptyList()      // 潮流尝鲜
){

    class MusicCategoryItem(
        var iconResId: Int,                     // 图标
        var categoryName: String,               // 榜单类型
        var musicBeans: List<MusicBean>         // 歌曲列表
    )

    /**
     * Builds a new list on each call in a fixed order, douyin, then chaoliu, then siren, which
     * differs from the constructor order. Each row holds the list that was assigned when the call
     * ran, so a later reassignment of a field does not change rows already returned.
     */
    fun getDetailCategory(): List<MusicCategoryItem>{
        val items = mutableListOf<MusicCategoryItem>()
        items.add(MusicCategoryItem(R.drawable.ic_hot_singing, "巅峰热歌榜", douyin))            // 巅峰热歌榜
        items.add(MusicCategoryItem(R.drawable.ic_hot_latest, "潮流尝鲜榜", chaoliu))                    // 潮流尝鲜榜
        items.add(MusicCategoryItem(R.drawable.ic_hot_personal, "私人订制榜", siren))        // 私人订制榜
        return items
    }
}
