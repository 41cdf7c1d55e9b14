/*
 * Click callback that sets the view model status to 1, the code MineFragmentObserver answers by
 * opening SuggestionActivity.
 */
package app.mine.listener

import com.evravan.mfctyy.ui.mine.MineViewModel
import app.binding.base.command.action.Callback

class MineFeedbackAction(private val viewModel: MineViewModel) : Callback {

    override fun call() {
        viewModel.statusLiveData.value = 1
    }
}
