/*
 * Holds the profile page's status LiveData and five binding commands, each wrapping an action
 * object that is given this view model.
 */
package com.evravan.mfctyy.ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import lib.mvvm.core.binding.command.BindingCommand
import app.mine.listener.MineFeedbackAction
import app.mine.listener.MineUserAgreementAction
import app.mine.listener.MinePrivacyPolicyAction
import app.mine.listener.MineSecretSettingAction
import app.mine.listener.MineCheckUpdateAction

class MineViewModel : BaseViewModel {
    /**
     * Observed by MineFragment, whose contact row writes 6 here; the action objects hold this view
     * model and so can reach it too.
     */
    val statusLiveData = MutableLiveData<Int>()

    val feedbackCommand = BindingCommand<Any>(MineFeedbackAction(this))

    val userAgreementCommand = BindingCommand<Any>(MineUserAgreementAction(this))

    val privacyPolicyCommand = BindingCommand<Any>(MinePrivacyPolicyAction(this))

    val secretSettingCommand = BindingCommand<Any>(MineSecretSettingAction(this))

    val checkUpdateCommand = BindingCommand<Any>(MineCheckUpdateAction(this))

    constructor(application: Application) : super(application)
}
