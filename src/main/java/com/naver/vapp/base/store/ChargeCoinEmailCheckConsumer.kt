package com.naver.vapp.base.store

import io.reactivex.functions.Consumer

/**
 * Records that the email and birthday check step ran; the emitted value is ignored.
 */
class ChargeCoinEmailCheckConsumer(private val context: ChargeCoinLoadingContext) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        context.message += "\nCheckEmailVerifiedAndBirthdaySaved"
    }
}
