package com.naver.vapp.ui.globaltab.more.store

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.main.StoreHome
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment
import io.reactivex.Observable

class StoreMainViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val storeRepository: StoreRepository
) : DisposableViewModel() {

    // Main contents
    var pageIndex: Int = 0
    private val _storeData = MutableLiveData<StoreData>()
    val storeData: LiveData<StoreData> get() = _storeData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    var refreshScope: StoreContentRefreshScope = StoreContentRefreshScope.ALL

    // Search results
    private val _searchResult = MutableLiveData<StoreSearch>()
    val searchResult: LiveData<StoreSearch> get() = _searchResult

    private val _moreSearch = MutableLiveData<StoreSearch>()
    val moreSearch: LiveData<StoreSearch> get() = _moreSearch

    private val _isSearchLoading = MutableLiveData<Boolean>()
    val isSearchLoading: LiveData<Boolean> get() = _isSearchLoading

    var scrollPosition: Pair<Int, Int> = 0 to 0

    val storeErrorEvent = SingleLiveEvent<Throwable>()
    val searchErrorEvent = SingleLiveEvent<Throwable>()

    /**
     * Kept in SavedStateHandle so the selected page survives process death; pageIndex above is
     * lost with the instance.
     */
    var savedPageIndex: Int
        get() = state.get(KEY_SAVED_PAGE_INDEX) ?: 0
        set(value) {
            state.set(KEY_SAVED_PAGE_INDEX, value)
        }

    companion object {
        const val KEY_SAVED_PAGE_INDEX = "savedPageIndex"

        /**
         * LIST and BANNER_AND_LIST tell the view how much to redraw after a reload; ALL applies
         * before any data exists.
         */
        enum class StoreContentRefreshScope {
            ALL,
            LIST, // data refresh scope
            BANNER_AND_LIST // banner data refresh scope
        }
    }

    /**
     * No previous home means a first load, so everything is redrawn; otherwise only a change in
     * banners widens the refresh from the list to banners and list.
     */
    private fun applyRefreshScope(home: StoreHome?, data: StoreData) {
        refreshScope = when {
            home == null -> {
                StoreContentRefreshScope.ALL
            }
            // Uses data class equality of the banner lists, so a change in any banner field counts
            // as a change.
            data.home?.banners != home.banners -> {
                StoreContentRefreshScope.BANNER_AND_LIST
            }
            else -> {
                StoreContentRefreshScope.LIST
            }
        }
    }

    // Appends the items of the section matching the requested type to the more list
    private fun applySearchMore(storeSearch: StoreSearch, searchMore: StoreSearchPageBaseFragment.SearchMore) {
        // A null section leaves the type null, which matches only sections whose code is also
        // null.
        val searchMoreSection = searchMore.section
        val searchMoreType = searchMoreSection?.code

        storeSearch.sections.forEach { storeSearchSection ->
            if (searchMoreType == storeSearchSection.code) {
                when (searchMoreType) {
                    StoreSearchSection.Code.STICKER -> {
                        // Sticker and light stick sections carry their own lists instead of
                        // products, so they are appended directly and the product loop below is
                        // skipped.
                        searchMore.objects.addAll(storeSearchSection.stickers!!)
                        return@forEach
                    }
                    StoreSearchSection.Code.LIGHT_STICK -> {
                        searchMore.objects.addAll(storeSearchSection.lightSticks!!)
                        return@forEach
                    }
                    else -> {
                    }
                }
                // A section with null products adds nothing; products under any code other than
                // SPECIAL, PACKAGE or EPISODE are dropped.
                storeSearchSection.products?.forEach { storeSearchProduct ->
                    when (searchMoreType) {
                        StoreSearchSection.Code.SPECIAL -> {
                            searchMore.objects.add(StoreSearchPageBaseFragment.Special(storeSearchProduct))
                        }
                        StoreSearchSection.Code.PACKAGE -> {
                            searchMore.objects.add(StoreSearchPageBaseFragment.Package(storeSearchProduct))
                        }
                        StoreSearchSection.Code.EPISODE -> {
                            searchMore.objects.add(StoreSearchPageBaseFragment.Episode(storeSearchProduct))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun loadMoreSearch(
        code: Tab.Code,
        keyword: String?,
        section: StoreSearchSection.Code?,
        page: Int,
        size: Int,
        more: StoreSearchPageBaseFragment.SearchMore,
        onMore: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Without a network the request is never sent and neither onMore nor onError is called;
        // only searchErrorEvent fires.
        if (NetworkUtil.Companion.getInstance().isNetworkAvailable().not()) {
            searchErrorEvent.value = NoNetworkException()
            return
        }

        storeRepository.storeSearch(code, keyword, section, page, size)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                { storeMoreSearchResult ->
                    applySearchMore(storeMoreSearchResult, more)

                    onMore()
                },
                { error ->
                    onError(error)
                    // The caller's callback runs before the shared error event, so both the page
                    // and any observer of searchErrorEvent see the failure.
                    searchErrorEvent.value = error
                }
            )
            .bind(this)
    }

    fun <T> observeStoreSearchList(
        code: Tab.Code,
        keyword: String?,
        section: StoreSearchSection.Code?,
        sectionType: StoreSearchSection.Code?,
        page: Int,
        size: Int
    ): Observable<List<T>> {
        return storeRepository.storeSearch(code, keyword, section, page, size)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .map {
                // Only the sticker section is mapped; any other sectionType, or a missing sticker
                // section, yields an empty list rather than an error.
                when (sectionType) {
                    StoreSearchSection.Code.STICKER -> {
                        // The cast is unchecked, so a T that does not match the sticker element
                        // type fails only when the items are read.
                        @Suppress("UNCHECKED_CAST")
                        it.sections.firstOrNull { it.code == StoreSearchSection.Code.STICKER }?.stickers as? List<T>
                            ?: arrayListOf<T>()
                    }
                    else -> {
                        arrayListOf<T>()
                    }
                }
            }
    }

    fun loadStore(tab: Tab.Code) {
        if (NetworkUtil.Companion.getInstance().isNetworkAvailable().not()) {
            storeErrorEvent.value = NoNetworkException()
            return
        }
        // The loading flag is cleared on both success and failure, so it never stays set after a
        // request ends.
        _isLoading.value = true

        storeRepository.loadStore(tab)
            .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread())
            .subscribe(
                { storeData ->
                    _isLoading.value = false
                    // The previous home must be read before the new value is posted; comparing
                    // after the assignment would always see equal banners and report LIST.
                    applyRefreshScope(_storeData.value?.home, storeData)
                    _storeData.value = storeData
                },
                { e ->
                    _isLoading.value = false
                    storeErrorEvent.value = e
                }
            )
            .bind(this)
    }

    /**
     * Re-posts the held data so the view redraws the given scope without a new load.
     */
    fun refreshContent(scope: StoreContentRefreshScope) {
        refreshScope = scope
        _storeData.value = _storeData.value
    }

    fun updateScrollPosition(storePageIndex: Int, storeScrollPosition: Pair<Int, Int>) {
        pageIndex = storePageIndex
        scrollPosition = storeScrollPosition
    }

    /**
     * The result replaces the previous search result wholesale; paging through further results
     * goes through loadMoreSearch instead.
     */
    fun loadSearch(code: Tab.Code, keyword: String?, section: StoreSearchSection.Code?, page: Int, size: Int) {
        if (NetworkUtil.Companion.getInstance().isNetworkAvailable().not()) {
            searchErrorEvent.value = NoNetworkException()
            return
        }
        _isSearchLoading.value = true

        storeRepository.storeSearch(code, keyword, section, page, size)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                { queryTypeValue ->
                    _isSearchLoading.value = false
                    _searchResult.value = queryTypeValue
                },
                { error ->
                    _isSearchLoading.value = false
                    searchErrorEvent.value = error
                }
            )
            .bind(this)
    }
}
