package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import android.graphics.Bitmap
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.main.FanshipTicket
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3

class FanshipTicketViewModel @ViewModelInject constructor(
  private val repository: FanshipTicketRepository
) : DisposableViewModel() {

  var eventSeq: Int = 0
  /**
   * initialize must run before load, or reading channelCode throws.
   */
  lateinit var channelCode: String

  val fanshipTicketData = MutableLiveData<FanshipTicketData>()
  val channelName: LiveData<String> = Transformations.map(fanshipTicketData) { it.channelName }

  val error = SingleLiveEvent<Throwable>()

  fun initialize(eventSeq: Int, channelCode: String) {
    this.eventSeq = eventSeq
    this.channelCode = channelCode
  }

  fun load() {
      // The zip only starts after the network check emits; a failed check goes straight to error.
      NetworkUtil.getInstance().checkNetwork()
        .flatMap {
          // Emits once all three sources have emitted; a ticket or QR error fails the whole load,
          // the name never does.
          Observable.zip(
            repository.getChannelName(channelCode).toObservable(),
              repository.getEventTicket(eventSeq),
            repository.getEventQr(eventSeq),
            Function3 { channelName: String, ticket: FanshipTicket, qrBitmap: Bitmap ->
              FanshipTicketData(ticket, qrBitmap, channelName = channelName)
            }
          )
        }
        .observeOn(RxSchedulers.main())
        .subscribe(
          {
            // Attached here because the zip only builds the data from ticket, bitmap and name.
            it.channelCode = channelCode
            // Setting the value also refreshes channelName through the mapping above.
            fanshipTicketData.value = it
          },
          {
            error.value = it
          }
        )
        .bind(this)
  }
}
