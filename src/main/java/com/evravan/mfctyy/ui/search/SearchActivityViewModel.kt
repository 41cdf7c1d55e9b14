package com.evravan.mfctyy.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

/**
 * Holds only the search kind; searchType is null until one is set.
 */
class SearchActivityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The search kind chosen in the binding: SearchClickListener sets 1, 2 or 3.
     */
    @JvmField
    val searchType = MutableLiveData<Int>()
}
