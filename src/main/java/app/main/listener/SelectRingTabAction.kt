/*
 * Sets musicState to 2, which TabChangeObserver maps to the ring music fragment.
 */
package app.main.listener

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.MainViewModel

class SelectRingTabAction(private val viewModel: MainViewModel) : Callback {
    override fun call() {
        viewModel.musicState.value = 2
    }
}
