/*
 * Player screen's view model, adding nothing to BaseViewModel's behaviour.
 */
package com.evravan.mfctyy.ui.play

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

class PlayMusicViewModel(application: Application) : BaseViewModel(application)
