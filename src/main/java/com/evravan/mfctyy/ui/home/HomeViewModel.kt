package com.evravan.mfctyy.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand
import app.ui.home.listeners.HomeTab1Callback
import app.ui.home.listeners.HomeTab2Callback
import app.ui.home.listeners.HomeTab3Callback
import app.ui.home.listeners.HomeTab4Callback
import app.ui.home.listeners.HomeTab5Callback

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * HomeFragment observes this twice, through HomeEventObserver and HomeHotMusicObserver, so
     * each posted value reaches both.
     */
    val tabSelection = MutableLiveData<Int>()

    /**
     * Each callback is constructed with this ViewModel.
     */
    val refreshCommand = BindingCommand<Any>(HomeTab1Callback(this))
    val categoryCommand = BindingCommand<Any>(HomeTab2Callback(this))
    val bannerCommand = BindingCommand<Any>(HomeTab3Callback(this))

    val ringCommand = BindingCommand<Any>(HomeTab4Callback(this))
    val musicCommand = BindingCommand<Any>(HomeTab5Callback(this))

}
