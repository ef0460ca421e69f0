package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import android.graphics.Bitmap
import com.naver.vapp.model.store.main.FanshipTicket
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class FanshipTicketRepository @Inject constructor(
  private val api : RxContent,
  private val fanshipApi: RxFanship
) {

  /**
   * Work is subscribed on the IO scheduler; callers choose where results are observed.
   */
  fun getEventQr(eventSeq: Int): Observable<Bitmap> {
    return api.eventQR(eventSeq)
      .subscribeOn(RxSchedulers.io())
  }

  fun getEventTicket(eventSeq: Int): Observable<FanshipTicket> {
    // Unwraps the response envelope down to the ticket payload.
    return api.eventTicket(eventSeq).map { result -> result.result }.subscribeOn(RxSchedulers.io())
  }

  fun getChannelName(
    channelCode: String
  ): Single<String> {
    // Any channel-info failure becomes an empty name, so the title alone never fails the zip in
    // load.
    return fanshipApi.channelInfo(channelCode, "channelName")
      .map { channelInfo -> channelInfo.channelName }
      .onErrorReturn { "" }
      .subscribeOn(RxSchedulers.io())
  }
}
