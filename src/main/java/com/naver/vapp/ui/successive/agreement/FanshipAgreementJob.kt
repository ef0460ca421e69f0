package com.naver.vapp.ui.successive.agreement

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.model.TermsAgrees
import com.naver.vapp.ui.successive.common.AgreementJob

import io.reactivex.Observable

class FanshipAgreementJob @JvmOverloads constructor(
    private val termsAgrees: TermsAgrees?,
    private val purchasePrivacyAgreeFanshipAgree: Boolean,
    private val paidTermsAgree: Boolean,
    private val skipAvailable: Boolean = false
) : AgreementJob() {
    /**
     * Required when any listed term is unagreed, or when either the purchase-privacy or the
     * paid-terms flag is false; a null term list falls back to those two flags alone.
     */
    override fun isRequired(): Boolean {
        // Any term not yet agreed makes this job required
        termsAgrees?.termsAgrees?.forEach { termsAgree ->
            if (!termsAgree.isAgree) {
                // Returning here skips the flag check, since one unagreed term already makes the
                // job required.
                return true
            }
        } ?: return !purchasePrivacyAgreeFanshipAgree || !paidTermsAgree
        return !purchasePrivacyAgreeFanshipAgree || !paidTermsAgree
    }

    /**
     * Always emits true, so no agreement step is checked before navigating.
     */
    public override fun checkAgreement(context: Context): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)

        val bundle = Bundle()
        bundle.putBoolean("jobCloseInSuccessiveJobActivity", true)
        // The terms list is forwarded as given, including when it is null.
        bundle.putParcelable("jobTermsAgrees", termsAgrees)
        if (skipAvailable) {
            // The skip key is only written when skipping is allowed, so readers must treat a
            // missing key as false.
            bundle.putBoolean("jobSkipAvailable", true)
        }
        bundle.putBoolean("jobPurchasePrivacyAgreeFanshipAgree", purchasePrivacyAgreeFanshipAgree)
        bundle.putBoolean("jobPaidTermsAgree", paidTermsAgree)

        val navController = fragment.findNavController()
        navController.safeNavigate2(R.id.Z2, bundle)
    }
}
