package com.naver.vapp.ui.live.fragments

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.live.Startable
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.live.LiveRepository
import io.reactivex.Single

class LiveTypeViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val liveRepository: LiveRepository,
) : DisposableViewModel() {
    private val logger = Logger.forClass(LiveTypeViewModel::class.java)

    val startables = MutableLiveData<List<Startable>?>(null)
    val errorEvent = SingleLiveEvent<Throwable>()
    val loading = MutableLiveData(false)

    /**
     * Loading is set before the request and cleared on both success and failure.
     */
    fun loadStartables(channelCode: String) {
        loading.value = true
        // The request starts only after the network state observable emits. The subscription is
        // bound to this ViewModel's disposables.
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap {
                liveRepository.fetchStartables(channelCode)
            }
            .subscribe({
                startables.value = it
                loading.value = false
            }, {
                logger.warn("load error ${it.message}", it)
                // Errors go to a single-delivery event, so an observer that resubscribes does not
                // see the same failure twice.
                errorEvent.value = it
                loading.value = false
            }).bind(this)
    }
}
