/*
 * Holds the home screen's tabSelection LiveData, which HomeFragment observes, and five binding
 * commands: three chart commands plus separate ring and music commands. Each command wraps a
 * callback object constructed with this view model.
 */
package com.evravan.mfctyy.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand
import app.ui.home.listeners.HotChartCallback
import app.ui.home.listeners.NewSongsChartCallback
import app.ui.home.listeners.RisingChartCallback
import app.ui.home.listeners.RingtoneChartCallback
import app.ui.home.listeners.MusicChartCallback

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val tabSelection = MutableLiveData<Int>()

    val hotCommand = BindingCommand<Any>(HotChartCallback(this))
    val newSongsCommand = BindingCommand<Any>(NewSongsChartCallback(this))
    val risingCommand = BindingCommand<Any>(RisingChartCallback(this))

    val ringCommand = BindingCommand<Any>(RingtoneChartCallback(this))
    val musicCommand = BindingCommand<Any>(MusicChartCallback(this))

}
