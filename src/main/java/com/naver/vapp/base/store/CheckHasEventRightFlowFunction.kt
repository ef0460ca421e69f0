package com.naver.vapp.base.store

import com.naver.vapp.model.Channelplus
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.util.ListUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CheckHasEventRightFlowFunction :
    Function<List<@JvmSuppressWildcards TicketV2>, ObservableSource<out MarketLogic.Flow>> {

    /**
     * An empty or null list fails with MarketError.Unknown before indexing, so it[0] cannot throw.
     */
    override fun apply(it: List<TicketV2>): ObservableSource<out MarketLogic.Flow> {
        if (ListUtils.isEmptyOrNull(it)) {
            return Observable.error(MarketError.Unknown())
        }
        // got the results.
        val item = it[0]
        val purchaseCode = item.purchaseCode_2
        // Only the first ticket is checked. A null code, or any code but the two right failures,
        // lets the flow continue.
        if (purchaseCode != null) {
            when (purchaseCode) {
                Channelplus.Item.PurchaseCode.NO_SERVICE_RIGHTS, Channelplus.Item.PurchaseCode.RIGHT_CHECK_FAIL -> {
                    MarketLog.log("Market", "MarketError.NoServiceRights")
                    return Observable.error(MarketError.NoServiceRights())
                }
                else -> {
                }
            }
        }
        return Observable.just(MarketLogic.Flow.Next)
    }

}
