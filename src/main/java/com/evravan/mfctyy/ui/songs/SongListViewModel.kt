package com.evravan.mfctyy.ui.songs

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

/**
 * View model of the ring lists page.
 */
class SongListViewModel(application: Application) : BaseViewModel(application)
