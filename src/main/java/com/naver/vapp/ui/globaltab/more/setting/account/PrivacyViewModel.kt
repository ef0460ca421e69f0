package com.naver.vapp.ui.globaltab.more.setting.account

import android.app.Activity

import androidx.hilt.lifecycle.ViewModelInject

import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.model.account.PersonalTerms
import com.naver.vapp.model.account.ProfileCallback
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager

class PrivacyViewModel @ViewModelInject constructor(
) : DisposableViewModel() {

    fun needsPrivacyAgreement(): Boolean {
        // Missing personal info or a null flag both mean agreement is needed; only an explicit
        // true skips it.
        return LoginManager.getPersonalInfo()?.accountPrivacyAgree != true
    }

    fun showPersonalTermsDialog(activity: Activity,
                                callback: (Boolean) -> Unit) {
        VDialogHelper.showPersonalTermsDialog(activity, object : ProfileCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                callback(result)
            }

            // A dialog failure is logged and reported to the caller as not agreed.
            override fun onFailure(reason: Any?) {
                LogManager.warn("PrivacyViewModel", "personalTerms error - $reason")
                callback(false)
            }
        }, PersonalTerms.ACCOUNT_PRIVACY)
    }
}
