package com.naver.vapp.base.store

import com.naver.vapp.model.TermsAgree
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Same unwrapping as TermsAgreeExtractor, with an explicit return type.
 */
class TermsAgreeResultExtractor : Function<VApi.Response<TermsAgree>, TermsAgree> {

    override fun apply(it: VApi.Response<TermsAgree>): TermsAgree {
        return it.result
    }

    companion object {
        val termsAgreeResultExtractor = TermsAgreeResultExtractor()
    }
}
