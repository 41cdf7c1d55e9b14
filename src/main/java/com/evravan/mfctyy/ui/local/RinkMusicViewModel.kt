/*
 * Holds the integer status LiveData that RingMusicFragment observes through RingEventObserver.
 */
package com.evravan.mfctyy.ui.local

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class RinkMusicViewModel:BaseViewModel {
    val statusLiveData = MutableLiveData<Int>()
    constructor(application: Application) : super(application)
}
