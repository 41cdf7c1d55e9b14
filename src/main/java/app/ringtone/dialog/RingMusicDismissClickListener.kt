/*
 * Close button of the playlist dialog; it only dismisses it.
 */
package app.ringtone.dialog

import android.view.View

class RingMusicDismissClickListener(private val ringDialog: PlaylistDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        ringDialog.dismiss()
    }

}
