/*
 * Sets musicState to 4, which TabChangeObserver maps to the mine fragment.
 */
package app.main.listener

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.MainViewModel

class SelectMineTabAction(private val viewModel: MainViewModel) : Callback {
    override fun call() {
        viewModel.musicState.value = 4
    }
}
