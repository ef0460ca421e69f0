package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import android.content.Context
import com.naver.vapp.base.store.Market
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Each call wraps its result in ConfirmApplicationData with only its own field set and the rest
 * null, so consumers can merge the streams.
 */
class ConfirmApplicationRepository @Inject constructor(
    private val api: RxContent,
    private val market: Market
) {

    fun getCountryList(): Observable<ConfirmApplicationData> =
        api
            .countries
            .map {
                ConfirmApplicationData(countries = it.result)
            }
            .subscribeOn(RxSchedulers.io())

    /**
     * The sequence is passed as a String here while the navigation argument holds an Int, so
     * callers convert it.
     */
    fun getDeliveryStatus(
        fanshipDeliverySeq: String
    ): Observable<ConfirmApplicationData> =
        api
            .deliveryStatus(fanshipDeliverySeq)
            .map { ConfirmApplicationData(goodsDelivery = it.result.fanshipKitDelivery) }
            .subscribeOn(RxSchedulers.io())

    fun getTickets(
        ticketIdsCommaSeparated: String?,
        currency: String?
    ): Observable<ConfirmApplicationData> =
        market.api()
            .getTickets(ticketIdsCommaSeparated, currency)
            .map { ConfirmApplicationData(tickets = it.results) }
            .subscribeOn(RxSchedulers.io())

    /**
     * Purchase starts only after the coin check emits; if the check errors or completes empty, no
     * purchase is attempted. Results are delivered on the UI thread.
     */
    fun checkCoinForTicket(
        context: Context,
        ticket: TicketV2,
        position: Int,
        globalViewModel: GlobalViewModel
    ): Observable<Boolean> =
        market.checkUserCoin()
            .flatMap {
                market.purchaseTicket(context, ticket, position, globalViewModel)
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())

}
