package com.naver.vapp.ui.delivery

import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxContent
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Thin wrapper passing delivery requests straight to the content API; no caching or mapping.
 */
class DeliveryRepository @Inject constructor(
    private val rxContent: RxContent
) {
    fun getDeliveryStatus(kitSeq: String): Observable<VApi.Response<MyFanship.GoodsDelivery>> =
        rxContent.deliveryStatus(kitSeq)

    fun getDeliveryStatusByTicketId(ticketId: String): Observable<VApi.Response<MyFanship.GoodsDelivery>> =
        rxContent.deliveryStatusByTicketId(ticketId)

    /**
     * Returns the country list observable as exposed by the content API.
     */
    fun getCountries(): Observable<VApi.Response<MutableList<AddressCountryCode>>> = rxContent.countries
}
