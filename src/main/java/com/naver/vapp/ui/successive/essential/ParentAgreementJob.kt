package com.naver.vapp.ui.successive.essential

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.model.AuthenticationForPurchase
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.model.RequiredAuthType
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.successive.common.AgreementJob
import io.reactivex.Observable

/**
 * Parent agreement step. It needs no checkbox state of its own: checkAgreement always passes, and
 * agreeing navigates to the parent flow.
 */
class ParentAgreementJob : AgreementJob() {

    override fun isRequired(): Boolean {
        val personalInfo: PersonalInfoModel? = LoginManager.getPersonalInfo()
        // Missing personal info or an unset auth type counts as required, so the step is shown
        // rather than skipped.
        return if (personalInfo?.requiredAuthType != null) {
            when (personalInfo.requiredAuthType) {
                RequiredAuthType.DONE -> false
                // A self-authenticated user skips the step only when the authenticated type is
                // PARENT.
                RequiredAuthType.SELF_AUTH -> AuthenticationForPurchase.PARENT != personalInfo.authenticatedType
                else -> true
            }
        } else {
            true
        }
    }

    override fun checkAgreement(context: Context?): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun markAgreed(fragment: Fragment) {
        // The base class records the agreement before navigation leaves this fragment.
        super.markAgreed(fragment)
        // The flag asks the successive-job activity to close this job once the destination
        // finishes.
        safeNavigate2(
            fragment.findNavController(),
            R.id.qk,
            bundleOf("jobCloseInSuccessiveJobActivity" to true)
        )
    }
}
