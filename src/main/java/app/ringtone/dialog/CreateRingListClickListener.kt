/*
 * Creates a new ring list from the dialog's ringListDetails. It adds the list to the stored ones,
 * writes them all back to shared preferences as one serialized string, shows a success toast,
 * notifies the optional listener and closes the dialog.
 */
package app.ringtone.dialog

import android.content.Context
import android.view.View
import app.media.MusicPlayerStore
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import app.util.RequestUtil

class CreateRingListClickListener(private val dialog: AddRingListDialogKt) : View.OnClickListener {
    override fun onClick(v: View) {
        val details: RingListDetails = dialog.ringListDetails!!
        val ringDetailsList = MusicPlayerStore.getRingDetailsList(MyApplication.appContext())
        // The id is one more than the current count, so with three stored lists the new one gets
        // "4".
        details.id = (ringDetailsList.size + 1).toString()
        ringDetailsList.add(details)
        // Persist the updated ring lists
        val context = MyApplication.appContext()
        val editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
        editor.putString("ringDetailsList", RequestUtil.serialize(ringDetailsList))
        // commit writes synchronously, so the new list is stored before the listener's onCreated
        // runs below.
        editor.commit()
        RequestUtil.showToast(dialog.requireContext(), "新建铃单成功！")
        // The listener is optional and gets onCreated after a successful create.
        if (dialog.listener != null) {
            dialog.listener!!.onCreated()
        }
        dialog.dismiss()
    }
}
