/*
 * Sets the favorites view model's tabSelection to 1 whenever the bound callback fires.
 */
package app.ui.favorite.listeners

import com.evravan.mfctyy.ui.favorite.FavoriteMusicViewModel
import app.binding.base.command.action.Callback

class FavoriteAllTabAction(
    private val viewModel: FavoriteMusicViewModel
) : Callback {

    override fun call() {
        // The three tab actions post 1, 2 and 3, and FavoriteTabObserver forwards these values to
        // the fragment.
        viewModel.tabSelection.value = 1
    }
}
