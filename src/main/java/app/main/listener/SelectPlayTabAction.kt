/*
 * Sets musicState to 0, which shows the play fragment and the play tab layout.
 */
package app.main.listener

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.MainViewModel

class SelectPlayTabAction(private val viewModel: MainViewModel) : Callback {
    override fun call() {
        viewModel.musicState.value = 0
    }
}
