/*
 * Sets the favorites view model's tabSelection to 2 whenever the bound callback fires.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.ui.favorite.FavoriteMusicViewModel
import app.binding.base.command.action.Callback

class FavoriteSongsTabAction(
    private val viewModel: FavoriteMusicViewModel
) : Callback {

    override fun call() {
        // The value 2 sits between the all-tab action's 1 and the lists-tab action's 3.
        viewModel.tabSelection.value = 2
    }
}
