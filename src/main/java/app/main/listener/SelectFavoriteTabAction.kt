/*
 * Sets musicState to 3, which TabChangeObserver maps to the favorite music fragment.
 */
package app.main.listener

import app.binding.base.command.action.Callback
import com.evravan.mfctyy.ui.MainViewModel

class SelectFavoriteTabAction(private val viewModel: MainViewModel) : Callback {
    override fun call() {
        viewModel.musicState.value = 3
    }
}
