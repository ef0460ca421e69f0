package com.naver.vapp.base.player

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.InvalidResponseException

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 티켓 정보 불러오기
 */
object PlaybackApiRequestTicket1 : Function<VApi.StoreResponse<TicketV2>, ObservableSource<out TicketV2>> {
    override fun apply(response: VApi.StoreResponse<TicketV2>): ObservableSource<out TicketV2> {
        val ticketInfo = response.results
        // A null or empty results list is treated as a bad response and thrown as
        // InvalidResponseException; otherwise only the first ticket is emitted.
        if (ticketInfo == null || ticketInfo.isEmpty()) {
            throw InvalidResponseException()
        }
        return Observable.just(response.results[0])
    }
}
