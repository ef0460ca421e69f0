package com.naver.vapp.ui.successive.agreement

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.successive.common.AgreementJob

import io.reactivex.Observable

class OtherAgreementJob(private val privacyAgree: Boolean) : AgreementJob() {
    override fun isRequired(): Boolean {
        // Paid terms are read live from LoginManager rather than captured at construction.
        return !LoginManager.isPaidTerms() || !privacyAgree
    }

    /**
     * Takes a nullable context, which is unused since true is always emitted.
     */
    public override fun checkAgreement(context: Context?): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)

        val bundle = Bundle()
        bundle.putBoolean("jobCoinProcess", true)
        bundle.putBoolean("jobPurchasePrivacyAgree", privacyAgree)
        bundle.putBoolean("jobCloseInSuccessiveJobActivity", true)
        // Read again here, so the forwarded value reflects login state when navigation happens,
        // which may differ from when isRequired ran.
        bundle.putBoolean("jobPaidTermsAgree", LoginManager.isPaidTerms())

        val navController = fragment.findNavController()

        navController.safeNavigate2(R.id.Z2, bundle)
    }
}
