package com.evravan.mfctyy.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand as b
import app.mine.listener.MineState1Action
import app.mine.listener.MineState2Action
import app.mine.listener.MineState3Action
import app.mine.listener.MineState4Action
import app.mine.listener.MineState5Action

class MineViewModel : BaseViewModel {
    val statusLiveData = MutableLiveData<Int>()

    /**
     * Each command wraps an action that receives this view model. All five are created once, when
     * the view model is constructed.
     */
    val feedCommand = b<Any>(MineState1Action(this))

    val walletCommand = b<Any>(MineState2Action(this))

    val shareCommand = b<Any>(MineState3Action(this))

    val logoutCommand = b<Any>(MineState4Action(this))

    val settingsCommand = b<Any>(MineState5Action(this))

    constructor(application: Application) : super(application)
}
