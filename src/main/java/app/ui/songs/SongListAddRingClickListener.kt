/*
 * Opens the add-to-ring-list dialog from the song list. Each click creates a new dialog, attaches
 * an AddRingListCallback so that creating a list refreshes the songs, and shows the dialog through
 * the fragment's child fragment manager.
 */
package app.ui.songs

import android.view.View
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.ui.songs.SongListFragment

class SongListAddRingClickListener(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val ringListDialog = AddRingListDialogKt()
        // The listener is attached before show, so it is in place when the dialog reports a
        // result.
        ringListDialog.listener = AddRingListCallback(fragment)
        ringListDialog.show(fragment.childFragmentManager, "AddRingListDialogKt")
    }
}
