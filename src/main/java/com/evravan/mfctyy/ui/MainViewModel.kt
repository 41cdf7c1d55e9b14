/*
 * Holds the main screen's shared state: musicState starts at 0, and MainActivity reads it to
 * decide whether the mini player bar shows. isLoading stays null until something sets it. Each of
 * the five binding commands wraps a tab-selection action that is given this view model.
 * MusicListListener is a callback for a loaded song list.
 */
package com.evravan.mfctyy.ui

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.evravan.mfctyy.bean.MusicBean
import com.svkj.basemvvm.base.BaseViewModel

import lib.mvvm.core.binding.command.BindingCommand
import app.main.listener.SelectMineTabAction
import app.main.listener.SelectRingTabAction
import app.main.listener.SelectHomeTabAction
import app.main.listener.SelectPlayTabAction
import app.main.listener.SelectFavoriteTabAction

class MainViewModel(application: Application) : BaseViewModel(application) {


    val isLoading = MutableLiveData<Boolean>()

    val musicState = MutableLiveData<Int>(0)

    val playTabCommand: BindingCommand<Any> = BindingCommand<Any>(SelectPlayTabAction(this))
    val homeTabCommand: BindingCommand<Any> = BindingCommand<Any>(SelectHomeTabAction(this))
    val ringTabCommand: BindingCommand<Any> = BindingCommand<Any>(SelectRingTabAction(this))
    val favoriteTabCommand: BindingCommand<Any> = BindingCommand<Any>(SelectFavoriteTabAction(this))
    val mineTabCommand: BindingCommand<Any> = BindingCommand<Any>(SelectMineTabAction(this))


    interface MusicListListener{
        fun  onMusicListLoaded(musicList: List<MusicBean>)
    }


}
