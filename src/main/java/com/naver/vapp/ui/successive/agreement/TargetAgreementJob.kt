package com.naver.vapp.ui.successive.agreement

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.ui.successive.common.AgreementJob

import io.reactivex.Observable

/**
 * Navigates to an arbitrary destination with optional arguments once its turn comes.
 */
class TargetAgreementJob(private val targetDest: Int, private val destArguments: Bundle?) : AgreementJob() {
    public override fun checkAgreement(context: Context): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun isRequired(): Boolean {
        // Always required, so the starter always launches a successive job whenever this job is in
        // the list.
        return true
    }

    override fun markAgreed(fragment: Fragment) {
        super.markAgreed(fragment)

        val navController = fragment.findNavController()

        navController.safeNavigate2(targetDest, destArguments)
    }
}
