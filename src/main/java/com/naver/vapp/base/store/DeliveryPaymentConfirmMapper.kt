package com.naver.vapp.base.store

import io.reactivex.functions.Function

/**
 * Every dialog answer maps to true, whatever the choice.
 */
class DeliveryPaymentConfirmMapper : Function<MarketDialog.Answer, Boolean> {

    override fun apply(it: MarketDialog.Answer) = true

    companion object {
        val deliveryPaymentConfirmMapper = DeliveryPaymentConfirmMapper()
    }
}
