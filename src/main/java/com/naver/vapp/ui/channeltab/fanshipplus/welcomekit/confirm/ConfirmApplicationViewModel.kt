package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.naver.vapp.base.StringListData
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.GlobalViewModel

import io.reactivex.Observable

import java.util.Locale

class ConfirmApplicationViewModel @ViewModelInject constructor(
	private val repository: ConfirmApplicationRepository
) : DisposableViewModel() {
	/**
	 * 국내 배송 여부 (국가 코드가 비었거나 한국이면 true)
	 */
	val domestic = ObservableBoolean(false)

	/**
	 * 신청 확인 화면 데이터 모델
	 */
	private val mutableData = MutableLiveData<ConfirmApplicationData>()
	val data: LiveData<ConfirmApplicationData> = mutableData

	/**
	 * 배송지 확인 데이터 모델 추출 (Transformation)
	 */
	val deliveryInfo: LiveData<MyFanship.DeliveryInfo?> = Transformations.map(data) { it.goodsDelivery }

	/**
	 * 상품 정보 데이터 모델 추출 (Transformation)
	 */
	val tickets: LiveData<List<TicketV2>> = Transformations.map(data) { it.tickets }

	/**
	 * 에러 메시지 처리를 위한 이벤트
	 */
	val error = SingleLiveEvent<Throwable>()

	/**
	 * 로딩 표시를 위한 변수
	 */
	val loading = MutableLiveData(false)

	/**
	 * 얼럿 표시를 위한 변수
	 */
	val alert = MutableLiveData<Boolean>()

	/**
	 * GA 전송용 팬십 타입
	 */
	var fanshipType: GA.FanshipType = GA.FanshipType.Official

	/**
	 * fanshipNo : 펜십번호
	 */
	var fanshipNo: Int = 0

	/**
	 * 선택한 상품 ID
	 */
	lateinit var ticketIds: StringListData

	/**
	 * 확인 여부
	 */
	var confirmed = false

	/**
	 * 신청 여부
	 */
	var applied = false

	/**
	 * 국가 코드 데이터
	 */
	private val countryCodes: List<AddressCountryCode>?
		get() = data.value?.countries

	/**
	 * 국가 이름
	 */
	fun getDeliveryCountryName(): String {
		if (deliveryInfo.value == null) {
			// Without delivery info, the device locale's country name is shown instead.
			return Locale.getDefault().displayCountry
		}
		countryCodes?.let { countryCodes ->
			for (countryCode in countryCodes) {
				// The null check above guarantees deliveryInfo is present here, so the non-null
				// assertion holds.
				if (countryCode.countryCode == deliveryInfo.value!!.country) {
					return countryCode.countryName
				}
			}
		}
		// Falls back to the platform's localized name for the stored code when the country list is
		// missing or has no match.
		return Locale("", deliveryInfo.value!!.country).displayCountry
	}

	/**
	 * 배송지 정보 확인 후 신청하기
	 */
	fun apply3(
		context: Context,
		globalViewModel: GlobalViewModel
	) {
		// A repeat apply only re-shows the alert and never submits a second time.
		if (applied) {
			alert.value = true
			return
		}
		loading.value = true
		NetworkUtil.getInstance().checkNetwork()
			.flatMap {
				// Only the first ticket is submitted. This throws if tickets is not yet loaded or
				// is empty.
				repository.checkCoinForTicket(
					context,
					tickets.value!!.first(),
					fanshipNo,
					globalViewModel
				)
			}
			.subscribe(
				{
					alert.value = true
					loading.value = false
				},
				{
					// On failure the alert is shown with false, so observers can tell it apart
					// from success.
					alert.value = false
					loading.value = false
				}
			)
			.bind(this)
	}

	/**
	 * 데이터 로드
	 */
	fun loadData(currency: String) {
		loading.value = true
		val tasks = listOf(
			repository.getDeliveryStatus(fanshipNo.toString()),
			repository.getCountryList(),
			repository.getTickets(TextUtils.join(",", ticketIds.list), currency)
		)
		// Each source emission is folded into this accumulator with merge, so the order of arrival
		// among the three loads does not matter.
		var result = ConfirmApplicationData()
		NetworkUtil.getInstance().checkNetwork()
			.flatMap { Observable.merge(tasks) }
			.subscribeOn(RxSchedulers.computationScheduler)
			.observeOn(RxSchedulers.mainScheduler)
			.subscribe(
				{ result = result.merge(it) },
				{
					// Any failing source aborts the whole load. Partial results are discarded and
					// the disposables are cleared.
					error.value = it
					loading.value = false
					clearDisposables()
				},
				{
					// Data is published only on completion, after every source has emitted, so
					// observers never see a partially merged model.
					mutableData.value = result
					loading.value = false
				}
			).bind(this)
	}

	/**
	 * 도메스틱 여부 업데이트
	 */
	fun updateDomestic(code: String) {
		// A blank code counts as domestic, so an unset country is treated as Korea.
		domestic.set(code.isBlank() || code == Locale.KOREA.country)
	}
}
