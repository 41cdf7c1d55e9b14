/*
 * Turns integer status codes into navigation on the mine screen: 1 opens SuggestionActivity, 2 and
 * 3 call the WebViewActivity launcher with 0 and 1, 4 opens SecretSettingActivity, 5 shows a
 * toast, and 6 opens ContactUsActivity. The Mine*Action callbacks set codes 1 through 5 on the
 * view model's statusLiveData.
 */
package app.mine.listener

import android.content.Intent
import androidx.lifecycle.Observer
import com.evravan.mfctyy.ui.WebViewActivity
import com.evravan.mfctyy.ui.mine.ContactUsActivity
import com.evravan.mfctyy.ui.mine.MineFragment
import com.evravan.mfctyy.ui.mine.SuggestionActivity
import com.evravan.mfctyy.ui.sdkInfo.SecretSettingActivity
import common.util.ToastUtil

class MineFragmentObserver(private val fragment: MineFragment) : Observer<Int> {

    override fun onChanged(t: Int?) {
        // Null and any other code fall through and do nothing.
        when (t) {
            1 -> {
                fragment.startActivity(Intent(fragment.requireContext(), SuggestionActivity::class.java))
            }

            2 -> {
                WebViewActivity.launcher(fragment.requireContext(), 0)
            }

            3 -> {
                WebViewActivity.launcher(fragment.requireContext(), 1)
            }

            4 -> {
                fragment.startActivity(Intent(fragment.activity, SecretSettingActivity::class.java))
            }

            5 -> {
                // The toast is skipped silently when baseActivity is null.
                fragment.baseActivity?.let { ToastUtil.showToast(it, "当前已是最新版本") }
            }

            6 -> {
                fragment.startActivity(Intent(fragment.requireContext(), ContactUsActivity::class.java))
            }
        }
    }
}
