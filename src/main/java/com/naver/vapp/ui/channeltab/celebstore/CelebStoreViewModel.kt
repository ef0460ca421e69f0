package com.naver.vapp.ui.channeltab.celebstore

import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.more.store.StoreRepository

class CelebStoreViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val storeRepository: StoreRepository
) : DisposableViewModel() {
    lateinit var channelCode: String
    var tabIndex: Int = 0
    var isFromChannel: Boolean = false
    var tabCode: Tab.Code = Tab.Code.ALL

    private var homeData = MutableLiveData<CelebStoreHome>()
    val homeLiveData: LiveData<CelebStoreHome> = homeData

    private var loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    /**
     * Emits null when the home or its channel has no profile image.
     */
    val channelIconUrl: LiveData<String> = Transformations.switchMap(homeLiveData) { home ->
        val url = home?.channel?.profileImage
        MutableLiveData<String>(url)
    }
    /**
     * Falls back to the first channel bundle's channel name when the home has no channel name.
     */
    val channelName: LiveData<String> = Transformations.switchMap(homeLiveData) { home ->
        val name = home?.channel?.name ?: home?.channelBundles?.firstOrNull()?.channel?.name
        MutableLiveData<String>(name)
    }

    val errorEvent = SingleLiveEvent<Throwable>()

    fun getBannerCount(): Int = homeLiveData.value?.banners?.size ?: 0

    fun readArguments(args: Bundle) {
        channelCode = args.getString("channelCode", "")
        isFromChannel = args.getBoolean("fromChannel")
        // The tab value is read as an ordinal of Tab.Code, and VLIVE_PLUS is used when it is
        // absent. A stored value outside the enum range throws.
        tabCode = Tab.Code.values()[args.getInt("tab", Tab.Code.VLIVE_PLUS.ordinal)]
    }

    // true when any of videos, light sticks and stickers has entries
    fun hasAnyContent(): Boolean {
        var sectionCount = 0
        homeData.value?.let { home ->
            if (!home.videos.isNullOrEmpty()) ++sectionCount
            if (!home.lightSticks.isNullOrEmpty()) ++sectionCount
            if (!home.stickers.isNullOrEmpty()) ++sectionCount
        }
        return sectionCount > 0
    }

    fun hasBanners(): Boolean = homeData.value?.banners?.isNotEmpty() == true

    fun hasChannelBundles(): Boolean = homeData.value?.channelBundles?.isNotEmpty() == true

    fun loadHome() {
        // With no network, only the error event fires; the loading flag is left unchanged.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }

        // Loading is cleared on both success and error, so the indicator never stays on after the
        // request finishes.
        loadingData.value = true
        // Results are delivered on the main scheduler because the LiveData values are set
        // directly. The subscription is bound to this view model.
        storeRepository.loadCelebStore(channelCode)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({
                loadingData.value = false
                homeData.value = it
            }, {
                loadingData.value = false
                errorEvent.value = it
            }).bind(this)
    }
}
