package com.naver.vapp.ui.delivery

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.feature.upload.exception.NoNetworkException
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Observable

class DeliveryCommonViewModel @ViewModelInject constructor(
    @Assisted private val savedState: SavedStateHandle,
    private val deliveryRepository: DeliveryRepository
) : DisposableViewModel() {
    private var loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLiveData
    private val countriesLiveData = MutableLiveData<List<AddressCountryCode>>()
    val countries: LiveData<List<AddressCountryCode>> = countriesLiveData
    private var deliveryLiveData = MutableLiveData<MyFanship.GoodsDelivery>()
    val delivery: LiveData<MyFanship.GoodsDelivery> = deliveryLiveData
    val errorEvent = SingleLiveEvent<Throwable>()

    fun load(dataModel: DeliveryViewModel) {
        // With no network, only errorEvent fires, and loading is never set to true.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }

        loadingLiveData.value = true
        // Countries are published before the delivery request starts. A failure in either step
        // clears loading and goes to errorEvent.
        deliveryRepository.getCountries()
            .flatMap {
                postCountries(it.result)
            }
            .flatMap {
                loadDelivery(dataModel)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                loadingLiveData.value = false
                deliveryLiveData.value = it.result
            }, {
                loadingLiveData.value = false
                errorEvent.value = it
            }).bind(this)
    }

    private fun loadDelivery(dataModel: DeliveryViewModel): Observable<VApi.Response<MyFanship.GoodsDelivery>> {
        return deliveryRepository.run {
            val ticketId = dataModel.ticketId
            // A ticket id takes precedence. Without one, the lookup uses kitDeliverySeq as a
            // string.
            if (ticketId == null) {
                getDeliveryStatus(dataModel.fanshipKitDeliverySeq.toString())
            } else {
                getDeliveryStatusByTicketId(ticketId)
            }
        }
    }

    private fun postCountries(result: List<AddressCountryCode>): Observable<Boolean> {
        countriesLiveData.postValue(result)
        return Observable.just(true)
    }
}
