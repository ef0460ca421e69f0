package com.naver.vapp.ui.channeltab.fanshipplus

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.fanshipplus.FanshipPlus
import com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle
import com.naver.vapp.model.store.fanshipplus.FanshipPlusTrade
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoFanshipException

class MyFanshipViewModel @ViewModelInject constructor(
    private val repository: MyFanshipRepository
) : DisposableViewModel() {
    /**
     * Must be set through setChannelInfo before loadMyFanship, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelCode: String
    lateinit var channelName: String

    private val fanshipPlusData = MutableLiveData<FanshipPlus>()
    val fanshipPlusLiveData: LiveData<FanshipPlus> = fanshipPlusData

    val errorEvent = SingleLiveEvent<Throwable>()

    var bundleSeq: Long = -1

    val bundleData = MutableLiveData<FanshipPlusBundle>()

    // Falls back to the first bundle and remembers its seq when no match is found.
    private fun findBundle(bundleSeq: Long = this.bundleSeq): FanshipPlusBundle? {
        val bundleList = fanshipPlusLiveData.value?.bundles
        if (bundleList.isNullOrEmpty()) {
            return null
        }

        // Only a positive seq is looked up; -1 or 0 falls straight through to the first bundle.
        if (bundleSeq > 0) {
            bundleList.find {
                it.bundleSeq == bundleSeq
            }?.let {
                return it
            }
        }

        // Writing the fallback's seq back means later calls with the default argument resolve to
        // this same bundle.
        return bundleList.first().also {
            this.bundleSeq = it.bundleSeq
        }
    }

    val firstTrade: FanshipPlusTrade?
        get() {
            // A null bundle, null trades or an empty trades list yields null.
            return bundleData.value?.trades?.firstOrNull()
        }

    val currentTradeSeq: Long
        get() {
            // -1 means no bundle is selected or it has no trades.
            return firstTrade?.tradeSeq ?: -1
        }

    val loadingData = MutableLiveData(false)

    fun setChannelInfo(channelCode: String, channelName : String) {
        this.channelCode = channelCode
        this.channelName = channelName
    }

    fun loadMyFanship() {
        loadingData.value = true

        // The fetch runs again on every emission of the connectivity stream, so a reconnect
        // reloads the data.
        NetworkUtil.getInstance().observeNetworkConnected()
            .flatMapSingle { repository.getFanshipPlus(channelCode) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ fanshipPlus ->
                if (channelName.isEmpty()) {
                    // The fetched name is used only when the caller passed an empty channel name,
                    // and never replaces it with an empty one.
                    fanshipPlus.name?.let {
                        if (it.isNotEmpty()) {
                            channelName = it
                        }
                    }
                }
                val bundles = fanshipPlus?.bundles
                // A response without bundles becomes NoFanshipException and leaves the previous
                // fanshipPlus value in place.
                if (bundles.isNullOrEmpty()) {
                    errorEvent.value = NoFanshipException(channelCode)
                    return@subscribe
                }
                fanshipPlusData.value = fanshipPlus
            }, {
                errorEvent.value = it
                LogManager.e(
                    "MyFanshipViewModel",
                    "load myFanship error: ${it.message}"
                    , it
                )
            }).bind(this)
    }

    fun sendMenuLog() {
        BALog()
            .setSceneId("ch_my_fanship_menu")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("ch_my_fanship_menu")
            .saveAndSend()
    }

    /**
     * With the default -1, the stored bundleSeq is kept and the current selection is re-resolved.
     */
    fun selectBundle(bundleSeq: Long = -1) {
        if (bundleSeq > 0) {
            this.bundleSeq = bundleSeq
        }
        bundleData.value = findBundle()
    }
}
