package com.naver.vapp.base.store

import com.naver.vapp.model.TermsAgree
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the terms-agreement response to its result for the next step.
 */
class TermsAgreeExtractor : Function<VApi.Response<TermsAgree>, TermsAgree> {

    override fun apply(it: VApi.Response<TermsAgree>) = it.result

    companion object {
        val termsAgreeExtractor = TermsAgreeExtractor()
    }
}
