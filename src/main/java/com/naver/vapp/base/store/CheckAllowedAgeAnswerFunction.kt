package com.naver.vapp.base.store

import io.reactivex.functions.Function

/**
 * Treats both a positive and a cancel answer as allowed.
 */
object CheckAllowedAgeAnswerFunction : Function<MarketDialog.Answer, Boolean> {

    /**
     * Only a negative answer, or any other value, counts as not allowed.
     */
    override fun apply(it: MarketDialog.Answer): Boolean {
        return it == MarketDialog.Answer.Positive || it == MarketDialog.Answer.Cancel
    }

}
