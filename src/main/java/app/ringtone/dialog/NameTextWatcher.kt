/*
 * Keeps the counter under the name field in the form "length/12", refreshed after every edit. A
 * five-character name shows "5/12" and an empty field "0/12". The length is read from the
 * binding's field rather than from s.
 */
package app.ringtone.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evravan.mfctyy.dialog.AddRingListDialogKt

class NameTextWatcher(private val dialog: AddRingListDialogKt) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        if (TextUtils.isEmpty(dialog.binding.nameInput.text.toString())) {
            dialog.binding.countText.text = "0/12"
        } else {
            dialog.binding.countText.text =
                dialog.binding.nameInput.text.toString().length.toString() + "/12"
        }
    }
}
