package com.evravan.mfctyy.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.evravan.mfctyy.bean.MusicBean
import com.svkj.basemvvm.base.BaseViewModel

import lib.mvvm.core.binding.command.BindingCommand as b
import music.ring.app.main.CollectCommandAction
import music.ring.app.main.NextCommandAction
import music.ring.app.main.PauseCommandAction
import music.ring.app.main.PlayCommandAction
import music.ring.app.main.PreviousCommandAction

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
    val playCommand: b<Any> = b<Any>(PlayCommandAction(this))
    val pauseCommand: b<Any> = b<Any>(PauseCommandAction(this))
    val nextCommand: b<Any> = b<Any>(NextCommandAction(this))
    val previousCommand: b<Any> = b<Any>(PreviousCommandAction(this))
    val collectCommand: b<Any> = b<Any>(CollectCommandAction(this))


    /**
     * Callback for handing over a loaded list of songs in a single call.
     */
    interface MusicListListener{
        fun  onMusicListLoaded(musicList: List<MusicBean>)
    }


}
