/*
 * Shows a fixed toast on the fragment's activity when the observed event value is 1. Other values,
 * null, or a null activity do nothing.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import common.util.ToastUtil
import com.evravan.mfctyy.ui.home.HomeFragment

class HomeEventObserver(val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val integer = o as Int?
        if (integer != null && integer == 1) {
            fragment.baseActivity?.let { ToastUtil.showToast(it, "点击了1事件") }
        }
    }
}
