/*
 * Holds the favorites screen's tabSelection LiveData, which FavoriteMusicFragment observes, and
 * three binding commands, each wrapping a tab action constructed with this view model.
 */
package com.evravan.mfctyy.ui.favorite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand
import app.ui.favorite.listeners.FavoriteAllTabAction
import app.ui.favorite.listeners.FavoriteListsTabAction
import app.ui.favorite.listeners.FavoriteSongsTabAction

class FavoriteMusicViewModel(application: Application) : BaseViewModel(application) {

    val tabSelection = MutableLiveData<Int>()

    val allCommand = BindingCommand<Any>(FavoriteAllTabAction(this))
    val songsCommand = BindingCommand<Any>(FavoriteSongsTabAction(this))
    val listsCommand = BindingCommand<Any>(FavoriteListsTabAction(this))
}
