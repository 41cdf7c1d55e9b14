package com.evravan.mfctyy.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.evravan.mfctyy.bean.MusicBean
import com.svkj.basemvvm.base.BaseViewModel

import lib.mvvm.core.binding.command.BindingCommand as b
import app.main.listener.SelectMineTabAction
import app.main.listener.SelectRingTabAction
import app.main.listener.SelectHomeTabAction
import app.main.listener.SelectPlayTabAction
import app.main.listener.SelectFavoriteTabAction

class MainViewModel(application: Application) : BaseViewModel(application) {


    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts at 0, which keeps the control bar hidden until the state changes.
     */
    val musicState = MutableLiveData<Int>(0)

    /**
     * Each command wraps an action that holds this view model, so commands bound from the layout
     * act on this instance.
     */
    val playCommand: b<Any> = b<Any>(SelectPlayTabAction(this))
    val pauseCommand: b<Any> = b<Any>(SelectHomeTabAction(this))
    val nextCommand: b<Any> = b<Any>(SelectRingTabAction(this))
    val previousCommand: b<Any> = b<Any>(SelectFavoriteTabAction(this))
    val collectCommand: b<Any> = b<Any>(SelectMineTabAction(this))


    /**
     * Callback for handing over a loaded list of songs in a single call.
     */
    interface MusicListListener{
        fun  onMusicListLoaded(musicList: List<MusicBean>)
    }


}
