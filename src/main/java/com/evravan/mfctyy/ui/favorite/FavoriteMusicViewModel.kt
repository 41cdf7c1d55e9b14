package com.evravan.mfctyy.ui.favorite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand
import app.ui.favorite.listeners.FavoriteModeOneAction
import app.ui.favorite.listeners.FavoriteModeThreeAction
import app.ui.favorite.listeners.FavoriteModeTwoAction

class FavoriteMusicViewModel(application: Application) : BaseViewModel(application) {

    /**
     * FavoriteMusicFragment observes this twice, in initListeners and initObservers. Each
     * command's action is built with this ViewModel.
     */
    val tabSelection = MutableLiveData<Int>()

    val musicCommand = BindingCommand<Any>(FavoriteModeOneAction(this))
    val collectCommand = BindingCommand<Any>(FavoriteModeTwoAction(this))
    val deleteCommand = BindingCommand<Any>(FavoriteModeThreeAction(this))
}
