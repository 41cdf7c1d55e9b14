/*
 * Accepts the typed ring list name. An empty field only shows a toast. Otherwise the name is
 * stored in ringListDetails and copied to nameText, and the input layout is replaced by the result
 * layout.
 */
package app.ringtone.dialog

import android.text.TextUtils
import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import app.util.RequestUtil

class SaveRingListClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        if (TextUtils.isEmpty(dialog.binding.nameInput.text.toString())) {
            RequestUtil.showToast(dialog.requireContext(), "请输入铃单名称")
        } else {
            dialog.ringListDetails!!.ringtoneName = dialog.binding.nameInput.text.toString()
            dialog.binding.nameText.text = dialog.binding.nameInput.text.toString()

            dialog.binding.inputLayout.visibility = View.GONE
            dialog.binding.resultLayout.visibility = View.VISIBLE
        }
    }
}
