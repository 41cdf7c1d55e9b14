/*
 * Sets musicState to 1, which TabChangeObserver maps to the home fragment.
 */
package app.main.listener

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.MainViewModel

class SelectHomeTabAction(private val viewModel: MainViewModel) : Callback {
    override fun call() {
        viewModel.musicState.value = 1
    }
}
