package com.naver.vapp.ui.globaltab.more.store.search

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.store.StoreRepository

import io.reactivex.Observable

class StoreSearchViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val storeRepository: StoreRepository
) : DisposableViewModel() {

    private val _searchData = MutableLiveData<StoreSearch>()
    val searchResult: LiveData<StoreSearch> = _searchData

    private val _pageFlag = MutableLiveData<Boolean>()
    val pageFlagLive: LiveData<Boolean> = _pageFlag

    val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    private val _loadingMutable = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingMutable

    val searchErrorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    fun <T> fetchSearchItems(
        code: Tab.Code,
        query: String?,
        sectionCode: StoreSearchSection.Code?,
        pageIndex: Int,
        pageSize: Int
    ): Observable<MutableList<T>> {
        return storeRepository.storeSearch(code, query, sectionCode, pageIndex, pageSize)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .map {
                // Picks the items of the requested section out of the search response
                when (sectionCode) {
                    StoreSearchSection.Code.STICKER -> {
                        for (section in it.sections) {
                            if (section.code == StoreSearchSection.Code.STICKER) {
                                // The cast is unchecked; if the stickers list is not a
                                // MutableList, as? gives null instead of throwing.
                                @Suppress("UNCHECKED_CAST")
                                return@map section.stickers as? MutableList<T>
                            }
                        }
                        // A response with no STICKER section maps to an empty list.
                        return@map arrayListOf()
                    }
                    else -> arrayListOf<T>()

                }
            }
    }

    fun requestSearch(
        code: Tab.Code,
        query: String?,
        sectionCode: StoreSearchSection.Code?,
        pageIndex: Int,
        pageSize: Int
    ) {
        // With no network, the request is dropped silently: the loading flag is not set and no
        // event is emitted.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return
        }
        // The loading flag is set to true before the request and cleared on both success and
        // error, so a spinner bound to it always stops.
        _loadingMutable.value = true
        storeRepository.storeSearch(code, query, sectionCode, pageIndex, pageSize)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe({
                _loadingMutable.value = false
                _searchData.value = it
            }, {
                _loadingMutable.value = false
                // Failures go to searchErrorEvent, a single-shot event, so an observer sees each
                // error once rather than again after re-subscribing.
                searchErrorEvent.value = it
            }).bind(this)
    }

}
