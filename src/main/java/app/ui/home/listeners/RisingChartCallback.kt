/*
 * Selects tab 3 on the home view model, and HomeHotMusicObserver passes that value on as cateType.
 */
package app.ui.home.listeners

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.home.HomeViewModel

class RisingChartCallback(val viewModel: HomeViewModel) : Callback {
    override fun call() {
        viewModel.tabSelection.value = 3
    }
}
