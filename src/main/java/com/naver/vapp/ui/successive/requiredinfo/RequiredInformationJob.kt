package com.naver.vapp.ui.successive.requiredinfo

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.model.EmailModel
import com.naver.vapp.model.Gender
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.ui.successive.common.AgreementJob
import io.reactivex.Observable

class RequiredInformationJob(private val checkAll: Boolean) : AgreementJob() {
    /**
     * Only MALE or FEMALE count as a set gender; null and any other value do not.
     */
    private fun Gender?.hasGender() = this == Gender.MALE || this == Gender.FEMALE

    private fun PersonalInfoModel.isEmailVerifiedAndBirthdaySet(): Boolean {
        return !LoginManager.getNickname().isNullOrEmpty() &&
            email?.status == EmailModel.Status.DONE &&
            !birthday.isNullOrEmpty()
    }

    private fun PersonalInfoModel.isNameAndEmailVerified(): Boolean {
        return PatternUtils.isValidName(name) &&
            !LoginManager.getNickname().isNullOrEmpty() &&
            email?.status == EmailModel.Status.DONE
    }

    private fun PersonalInfoModel.hasBirthdayAndGender() = !birthday.isNullOrEmpty() && gender.hasGender()

    override fun isRequired(): Boolean {
        // With no personal info loaded the step always counts as required.
        val model = LoginManager.getPersonalInfo() ?: return true
        // Korea checks need nickname, verified email and birthday; elsewhere a valid name,
        // nickname and verified email. checkAll adds gender, and birthday outside Korea.
        return if (ModelManager.INSTANCE.initModel.isKorea()) {
            if (checkAll) !(model.isEmailVerifiedAndBirthdaySet() && model.gender.hasGender())
            else !model.isEmailVerifiedAndBirthdaySet()
        } else {
            if (checkAll) !model.isNameAndEmailVerified() || !model.hasBirthdayAndGender() else !model.isNameAndEmailVerified()
        }
    }

    override fun checkAgreement(context: Context?) = Observable.just(true)

    /**
     * Opens the required-information screen with jobCloseInSuccessiveJobActivity set to true, the
     * same value the args class defaults to.
     */
    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)
        fragment.findNavController().safeNavigate2(
            R.id.JL, bundleOf(
                "jobCloseInSuccessiveJobActivity" to true
            )
        )
    }
}
