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

class SimpleAgreementJob(private val privacyAgree: Boolean) : AgreementJob() {
    override fun isRequired(): Boolean {
        // Required when paid terms are not yet accepted in LoginManager or privacy consent is
        // missing.
        return !LoginManager.isPaidTerms() || !privacyAgree
    }

    public override fun checkAgreement(context: Context): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)

        val bundle = Bundle()
        // Same arguments as OtherAgreementJob and the same destination; only key order differs.
        bundle.putBoolean("jobCoinProcess", true)
        bundle.putBoolean("jobCloseInSuccessiveJobActivity", true)
        bundle.putBoolean("jobPurchasePrivacyAgree", privacyAgree)
        // Read again at navigation time, so it may differ from the value isRequired saw.
        bundle.putBoolean("jobPaidTermsAgree", LoginManager.isPaidTerms())

        val navController = fragment.findNavController()

        navController.safeNavigate2(R.id.Z2, bundle)
    }
}
