/*
 * Click callback that sets the view model status to 5, the code MineFragmentObserver answers with
 * an up-to-date toast.
 */
package app.mine.listener

import com.evravan.mfctyy.ui.mine.MineViewModel
import app.binding.base.command.action.Callback

class MineCheckUpdateAction(private val viewModel: MineViewModel) : Callback {

    override fun call() {
        // Assigning value directly requires the main thread.
        viewModel.statusLiveData.value = 5
    }
}
