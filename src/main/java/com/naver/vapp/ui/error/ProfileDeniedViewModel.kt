package com.naver.vapp.ui.error

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil

class ProfileDeniedViewModel @ViewModelInject constructor(
    private val api: RxFanship
) : DisposableViewModel() {

    val loading = MutableLiveData(false)

    private val _member = MutableLiveData<Member>()
    val memberLive get() = _member
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Sets loading first; every outcome, success or failure, resets it to false.
     */
    fun recoverMemberId(channelCode: String) {
        loading.value = true

        // The request fires on each network state emission, so a regained connection may trigger
        // another lookup.
        NetworkUtil.getInstance().observeNetworkState()
            .flatMapSingle {
                api.recoveryMemberId(channelCode = channelCode)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ member ->
                loading.value = false
                // A reply without a usable member id counts as an error instead of an empty
                // member.
                if (member.memberId.isNullOrBlank()) {
                    errorEvent.value = UnknownException()
                } else {
                    this@ProfileDeniedViewModel._member.value = member
                }
            }, { error ->
                loading.value = false
                // Errors go through a single-shot event so a re-attached view does not show the
                // same error twice.
                errorEvent.value = error
            })
            .bind(this)
    }
}
