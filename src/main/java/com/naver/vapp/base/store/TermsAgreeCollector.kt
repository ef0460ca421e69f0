package com.naver.vapp.base.store

import com.naver.vapp.model.TermsAgree

import io.reactivex.functions.Function

/**
 * Accumulates into the list passed in, so repeated calls keep adding to the same list.
 */
class TermsAgreeCollector(private val termsAgrees: ArrayList<TermsAgree>) :
    Function<Array<Any>, ArrayList<TermsAgree>> {

    override fun apply(it: Array<Any>): ArrayList<TermsAgree> {
        // Items that are not TermsAgree are skipped; an empty array returns the list unchanged.
        for (obj in it) {
            if (obj is TermsAgree) {
                termsAgrees.add(obj)
            }
        }
        return termsAgrees
    }
}
