package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.PostalDataSource
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.PostalDataSourceFactory
import com.xwray.groupie.Group

import io.reactivex.Observable

import javax.inject.Inject

class WelcomeKitRepository @Inject constructor(private val api: RxContent) {

    private val postalDataSource = MutableLiveData<PostalDataSource>()

    /**
     * Each call builds a new factory for the query; pageCount is used as the page size of the
     * paging config.
     */
    fun requestZipCode(query: String, pageCount: Int, converter: (data: PostalInfo) -> List<Group>): DataSourceResult<Group> {
        val dataSourceFactory = PostalDataSourceFactory(api, postalDataSource, converter, query)
        val liveData =
            dataSourceFactory.toLiveData(Config(pageCount))
        // switchMap follows the newest data source, so the network state keeps updating after the
        // source is invalidated and recreated.
        val state = Transformations.switchMap(dataSourceFactory.liveDataSource) { it.networkState }

        return DataSourceResult(liveData, state)
    }

    fun getCountries(): Observable<List<AddressCountryCode>> {
        // Each response is unwrapped to its result field; work is subscribed on the computation
        // scheduler and results come back on the UI thread.
        return api.countries
            .map { it.result }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Both send calls pass the same fields in the same order, always with a final true flag; only
     * the first identifier differs.
     */
    fun sendDeliveryInfoByDeliverySeq(fanshipKitDeliverySeq: Long, deliveryInfo: MyFanship.DeliveryInfo): Observable<MyFanship.DeliveryInputResult> {
        return api.sendDeliveryInfo(
            fanshipKitDeliverySeq,
            deliveryInfo.country,
            deliveryInfo.zipCode,
            deliveryInfo.address1,
            deliveryInfo.address2,
            deliveryInfo.city,
            deliveryInfo.state,
            deliveryInfo.shipToName,
            deliveryInfo.shipToTelNo,
            deliveryInfo.shipToEmail,
            true
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

	fun sendDeliveryInfoByTicketId(ticketId: String, deliveryInfo: MyFanship.DeliveryInfo): Observable<MyFanship.DeliveryInputResult> {
		return api.sendDeliveryInfo(
			ticketId,
			deliveryInfo.country,
			deliveryInfo.zipCode,
			deliveryInfo.address1,
			deliveryInfo.address2,
			deliveryInfo.city,
			deliveryInfo.state,
			deliveryInfo.shipToName,
			deliveryInfo.shipToTelNo,
			deliveryInfo.shipToEmail,
            true
		)
			.map { it.result }
			.subscribeOn(RxSchedulers.computationScheduler)
			.observeOn(RxSchedulers.ui())
	}

    /**
     * The delivery sequence is passed as a string here but as a Long when sending delivery info.
     */
    fun canModifyAddress(deliverySeq: String, countryCode: String, zipCode: String): Observable<MyFanship.DeliveryAddressModify> {
        return api.canModifyAddress(deliverySeq, countryCode, zipCode)
            .map { it.result }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun deliveryStatus(fanshipKitDeliverySeq: String): Observable<MyFanship.GoodsDelivery> {
        return api.deliveryStatus(fanshipKitDeliverySeq)
            .map { it.result }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

	fun deliveryStatusByTicketId(ticketId: String): Observable<MyFanship.GoodsDelivery> {
		return api.deliveryStatusByTicketId(ticketId)
			.map { it.result }
			.subscribeOn(RxSchedulers.computationScheduler)
			.observeOn(RxSchedulers.ui())
	}

    /**
     * Resets the current postal source to page 1; it does nothing if no source has been created
     * yet.
     */
    fun retry() {
        postalDataSource.value?.let {
            it.pageNumber = 1
        }
    }
}
