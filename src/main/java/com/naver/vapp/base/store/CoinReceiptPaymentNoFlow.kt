package com.naver.vapp.base.store

import android.text.TextUtils

import com.naver.vapp.model.store.SubsReceipt
import com.naver.vapp.shared.util.ListUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Emits the first receipt's payment number; an empty or null list, or a blank payment number,
 * becomes MarketError.Unknown.
 */
internal object CoinReceiptPaymentNoFlow : Function<List<SubsReceipt>, ObservableSource<out String>> {

    override fun apply(receipts: List<SubsReceipt>): ObservableSource<out String> {
        if (!ListUtils.isEmptyOrNull(receipts)) {
            val receipt = receipts.get(0)
            if (!TextUtils.isEmpty(receipt.paymentNo)) {
                return Observable.just(receipt.paymentNo)
            }
        }
        return Observable.error(MarketError.Unknown())
    }
}
