/*
 * Shows each ring category as its background image and reports taps on that image through
 * onCategoryClick.
 */
package com.evravan.mfctyy.adapter

import android.widget.ImageView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.RingCategory

class RingCategoryAdapterK(musicList: List<RingCategory>) : BaseQuickAdapter<RingCategory>(R.layout.item_ring_category,musicList) {
    var onCategoryClick: ((RingCategory) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: RingCategory) {
        val ivCata = helper.getView(R.id.iv_cata)as ImageView
        // 设置背景图像
        ivCata.setImageResource(item.bgResourceId)
        // 设置点击事件，点击后执行点击回调
        ivCata.setOnClickListener {
            // The listener is replaced on every bind, so a recycled view reports the category it
            // now shows.
            onCategoryClick?.invoke(item)  // 这里触发点击事件并传递点击的项目
        }
    }
}
