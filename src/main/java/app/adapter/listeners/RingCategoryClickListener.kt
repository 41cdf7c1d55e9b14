package app.adapter.listeners

import android.view.View
import com.evravan.mfctyy.adapter.RingCategoryAdapterK
import com.evravan.mfctyy.bean.RingCategory

/**
 * Forwards a ring category click; nothing happens when onCategoryClick is null.
 */
class RingCategoryClickListener(
    val adapter: RingCategoryAdapterK,
    val item: RingCategory
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onCategoryClick?.invoke(item)
    }
}
