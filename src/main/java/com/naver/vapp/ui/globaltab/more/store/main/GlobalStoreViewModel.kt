package com.naver.vapp.ui.globaltab.more.store.main

import android.os.Bundle
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.groupie.StoreFooterItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.GlobalStore
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.StoreRepository
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreChannelListItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreEmptyItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMore
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreStickItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreStickerItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreTabItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreTouchDistributorItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreVideoItem
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment
import com.naver.vapp.ui.uke.FooterPresenter
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import kotlin.Unit

class GlobalStoreViewModel @ViewModelInject constructor(
        @Assisted private val state: SavedStateHandle,
        private val storeRepository: StoreRepository
) : DisposableViewModel() {

    companion object {
        private const val KEY_SAVED_PAGE_INDEX = "savedPageIndex"

        enum class StoreContentRefreshScope {
            ALL,
            LIST,
            BANNER_AND_LIST,
        }
    }

    private lateinit var _globalStoreTouchDistributorItem: GlobalStoreTouchDistributorItem
    val globalStoreTouchDistributorItem: GlobalStoreTouchDistributorItem
        get() = _globalStoreTouchDistributorItem

    private lateinit var storeListener: OnStoreItemClickListener
    private var _itemType: GlobalStoreItemType = GlobalStoreItemType.MEMBERSHIP
    val itemType: GlobalStoreItemType
        get() = _itemType

    // 요청 시점의 스냅샷 데이터. 다른 탭으로 이동했다 왔을 때 다시 요청하지 않도록 함.
    private var snapshotData: GlobalStore = GlobalStore()
    // 상단 항목들
    val headerItems = mutableListOf<Group>()
    val headerItemCount get() = headerItems.size
    // 멤버십, 비디오, 응원봉, 스티커 항목들
    private var contentItems = mutableListOf<Group>()

    // 배너
    private var _banners = MutableLiveData<List<StoreBanner>>()
    val banners: LiveData<List<StoreBanner>> = _banners

    val bannerCount: Int
        get() = _banners.value?.size ?: 0

    // 메인 항목 (배너 제외)
    private var _globalStoreList = MutableLiveData<MutableList<Group>>()
    val globalStoreList: LiveData<MutableList<Group>> = _globalStoreList

    private var _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _searchResult = SingleLiveEvent<StoreSearch>()
    val searchResult: SingleLiveEvent<StoreSearch> = _searchResult

    private var _searchLoading = MutableLiveData<Boolean>()
    val searchLoading: LiveData<Boolean> = _searchLoading

    private var _scrollAmount = 0
    private var _scrollPosition = Pair(0, 0)

    val scrollAmount get() = _scrollAmount
    val scrollPosition get() = _scrollPosition

    private val _errorEvent = SingleLiveEvent<Throwable>()
    val errorEvent: SingleLiveEvent<Throwable> = _errorEvent
    private val _searchErrorEvent = SingleLiveEvent<Throwable>()
    val searchErrorEvent: SingleLiveEvent<Throwable> = _searchErrorEvent

    // Pagination
    var requestPage: Int = 1

    // Footer
    private var showFooter = true
    private fun createFooterItem(): StoreFooterItem {
        return StoreFooterItem(object : FooterPresenter.OnFooterFoldListener {
            override fun onFoldChanged(fold: Boolean) {
                // Every callback toggles the stored flag and ignores the fold argument. Footers
                // created later start from this remembered state.
                showFooter = !showFooter
            }
        }, topPadding = dpToPxInt(30), isFooterFolded = showFooter)
    }

    /**
     * The page index lives in SavedStateHandle so it survives process recreation. It is 0 when
     * nothing has been saved.
     */
    fun getSavedPageIndex(): Int = state[KEY_SAVED_PAGE_INDEX] ?: 0

    fun setSavedPageIndex(index: Int) {
        state[KEY_SAVED_PAGE_INDEX] = index
    }

    fun setScrollState(amount: Int, positionWithOffset: Pair<Int, Int>) {
        _scrollAmount = amount
        _scrollPosition = positionWithOffset
    }

    fun setScrollAmount(amount: Int) {
        _scrollAmount = amount
    }

    fun setScrollPosition(position: Pair<Int, Int>) {
        _scrollPosition = position
    }

    fun setItemType(type: GlobalStoreItemType) {
        _itemType = type
    }

    fun setTouchDistributorItem(item: GlobalStoreTouchDistributorItem) {
        _globalStoreTouchDistributorItem = item
    }

    /**
     * This must run before any load, because storeListener is lateinit and is passed to every
     * built item.
     */
    fun init(arguments: Bundle?, storeListener: OnStoreItemClickListener) {
        this.storeListener = storeListener
        arguments?.let { args ->
            val type = args.getInt("storeTab", 0).let { selectedTab ->
                when (selectedTab) {
                    2 -> GlobalStoreItemType.LIGHT_STICK
                    3 -> GlobalStoreItemType.STICKER
                    else -> GlobalStoreItemType.MEMBERSHIP
                }
            }
            // 최초 아이템 지정
            _itemType = type
        }
    }

    private fun fetchBannersIfEmpty(globalStore: GlobalStore): Single<GlobalStore> {
        return if (globalStore.banners.isNullOrEmpty()) {
            storeRepository.loadGlobalStoreBanners()
        } else {
            Single.just(globalStore)
        }
    }

    private fun fetchStoreListIfEmpty(globalStore: GlobalStore): Single<GlobalStore> {
        return if (globalStore.storeList.isNullOrEmpty()) {
            storeRepository.loadStoreList()
        } else {
            Single.just(globalStore)
        }
    }

    private fun fetchStoreByType(type: GlobalStoreItemType): Single<GlobalStore> {
        return when (type) {
            GlobalStoreItemType.MEMBERSHIP -> {
                if (snapshotData.channelBundles.orEmpty().isEmpty()) {
                    storeRepository.loadGlobalStoreMemberships()
                } else {
                    Single.just(snapshotData)
                }
            }
            GlobalStoreItemType.VLIVE_PLUS -> {
                if (snapshotData.videos.orEmpty().isEmpty()) {
                    storeRepository.loadGlobalStoreVideos()
                } else {
                    Single.just(snapshotData)
                }
            }
            GlobalStoreItemType.STICKER -> {
                if (snapshotData.stickers.orEmpty().isEmpty()) {
                    storeRepository.loadGlobalStoreStickers()
                } else {
                    Single.just(snapshotData)
                }
            }
            else -> { // Light stick
                if (snapshotData.sticks.orEmpty().isEmpty()) {
                    storeRepository.loadGlobalStoreSticks()
                } else {
                    Single.just(snapshotData)
                }
            }
        }
    }

    fun loadStore(type: GlobalStoreItemType = itemType) {
        // The network check runs before the loading flag is touched, so an offline call never
        // leaves the spinner on.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            _errorEvent.value = NoNetworkException()
            return
        }

        _loading.value = true

        // 스토어 정보목록, 배너, 선택된 타입의 항목
        headerItems.clear()
        contentItems.clear()

        // A fresh empty snapshot makes every fetch*IfEmpty call below go to the repository, so a
        // full load never reuses cached data. reloadStore keeps the snapshot instead, so it can
        // skip categories it already holds.
        snapshotData = GlobalStore()
        // merge emits up to three results. Each one is folded into snapshotData through create,
        // and the list is built only in onComplete, after all of them have arrived. An error in
        // any source ends the chain without building anything.
        Single.merge(listOf(
            fetchBannersIfEmpty(snapshotData),
            fetchStoreListIfEmpty(snapshotData),
            fetchStoreByType(type)
        )).subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ store ->
                snapshotData = snapshotData.create(store)
            }, { error ->
                _errorEvent.value = error
                _loading.value = false
                LogManager.e("ChannelAboutViewModel", "load error: " + error.message, error)
            }, {
                // Banners are published before buildItems because buildItems reads bannerCount to
                // decide whether the touch distributor header is included.
                updateBanners()
                _globalStoreList.value = buildItems(snapshotData).apply{
                    // The footer is always added last, after any "more" item.
                    add(createFooterItem())
                }
                _loading.value = false
            })
            .bind(this)
    }

    private fun updateBanners() {
        // Banners are republished only when their count changes. A list with the same size but
        // different content is not re-emitted, and the check also returns when both sides are
        // null.
        if (snapshotData.banners?.size == _banners.value?.size) {
            return
        }
        _banners.value = snapshotData.banners
    }

    /**
     * 상단 항목: 배너, 스토어 채널 목록, 탭
     * 컨텐츠 항목: (멤버십 | Vlive+ | 응원봉 | 스티커) 항목. 현재 선택된 아이템의 정보만 존재함.
     * 멤버십 항목이 10개 이상이면 마지막에 더보기 항목이 추가됨.
     */
    private fun buildItems(globalStore: GlobalStore): MutableList<Group> {
        val groups = mutableListOf<Group>()

        // The expected header size is the tab item, plus the channel list when storeList has
        // entries, plus the touch distributor when banners exist. For example, banners plus a
        // store list gives 1 + 1 + 1 = 3, while no banners and an empty store list gives 1.
        val headerItemCount = when {
            globalStore.storeList.isNullOrEmpty() -> 1
            else -> 2
        }.let { storeItemCount ->
            if (bannerCount > 0) {
                storeItemCount + 1
            } else {
                storeItemCount
            }
        }

        // 헤더 항목들 업데이트
        if (headerItems.isEmpty() || headerItems.size != headerItemCount) {
            headerItems.clear()

            if (bannerCount > 0) {
                // globalStoreTouchDistributorItem is lateinit. It must be set through
                // setTouchDistributorItem before any build that has banners, or reading it throws.
                headerItems.add(globalStoreTouchDistributorItem)
            }

            globalStore.storeList?.let { storeChannels ->
                headerItems.add(GlobalStoreChannelListItem(
                    storeList = storeChannels,
                    listener = storeListener))
            }
            headerItems.add(GlobalStoreTabItem(viewModel = this, storeListener = storeListener))
        }
        groups.addAll(headerItems)

        // 컨텐츠 항목들 업데이트
        contentItems.clear()
        when (itemType) {
            GlobalStoreItemType.MEMBERSHIP -> {
                globalStore.channelBundles?.forEach { membership ->
                    contentItems.add(GlobalStoreMembershipItem(
                            channelBundle = membership, listener = storeListener))
                }
            }
            GlobalStoreItemType.VLIVE_PLUS -> {
                globalStore.videos?.forEach { video ->
                    contentItems.add(GlobalStoreVideoItem(video, storeListener))
                }
            }
            GlobalStoreItemType.LIGHT_STICK -> {
                globalStore.sticks.let {
                    if (it.isNullOrEmpty()) {
                        contentItems.add(GlobalStoreEmptyItem())
                    } else {
                        it.forEach { stick ->
                            contentItems.add(GlobalStoreStickItem(stick = stick, listener = storeListener))
                        }
                    }
                }
            }
            else -> {
                globalStore.stickers.let {
                    if (it.isNullOrEmpty()) {
                        contentItems.add(GlobalStoreEmptyItem())
                    } else {
                        it.forEachIndexed { index, sticker ->
                            contentItems.add(GlobalStoreStickerItem(sticker = sticker, listener = storeListener, isLastItem = index == it.size - 1))
                        }
                    }
                }
            }
        }
        groups.addAll(contentItems)

        // 멤버십 항목일 때
        if (itemType == GlobalStoreItemType.MEMBERSHIP && contentItems.size >= 10) {
            groups.add(GlobalStoreMore(storeListener))
        }

        return groups
    }

    /**
     * Load Memberships only, Pagination
     */
    fun loadMoreMemberships() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            _errorEvent.value = NoNetworkException()
            return
        }

        val globalStoreListData = _globalStoreList.value
        if (globalStoreListData.isNullOrEmpty())
            return

        _loading.value = true

        // The page number is incremented before the request, so the first call asks for page 2,
        // page 1 having come from loadStore. A failed request still leaves requestPage advanced.
        storeRepository.loadGlobalStoreMemberships(++requestPage)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ store ->
                _loading.value = false

                // 기존에 있던 스냅샷 형태로 멤버십 업데이트
                if (store.channelBundles.orEmpty().isNotEmpty()) {
                    snapshotData.addMemberships(store)
                    // 기존 더보기 버튼 위치 탐색 (없으면 0)
                    val lastPos = globalStoreList.value?.indexOfFirst { groupItem ->
                        groupItem is GlobalStoreMore
                    }?.takeIf { it >= 0 } ?: 0

                    val addMembership = mutableListOf<Group>()
                    store.channelBundles?.forEach { membership ->
                        addMembership.add(GlobalStoreMembershipItem(
                                channelBundle = membership, listener = storeListener))
                    }

                    // 더 불러와서 붙일 목록을 마지막 더보기 자리에 삽입
                    globalStoreListData.addAll(lastPos, addMembership)
                    contentItems.addAll(addMembership)

                    // 요청한 데이터가 10개 미만이면 더보기 제거
                    if (addMembership.size < 10) {
                        getStoreListWithoutMore()
                    }

                    // The same mutable list instance is set again to notify observers of the
                    // in-place changes.
                    _globalStoreList.value = globalStoreListData
                } else {
                    // 멤버십 리스트는 가져왔으나 더이상 업데이트할 항목이 없음
                    _errorEvent.value = GlobalStoreFragment.NoMoreItemsException()
                }
            }, { error ->
                _loading.value = false
                // 오류 처리
                _errorEvent.value = GlobalStoreFragment.NoMoreItemsException()
                LogManager.e("GlobalStoreViewModel", "load error: " + error.message, error)
            })
            .bind(this)
    }

    fun getStoreListWithoutMore(): List<Group> {
        // Requires globalStoreList to hold a value. The returned list is the live list, edited in
        // place, not a copy.
        val list = _globalStoreList.value!!
        val lastPos = _globalStoreList.value!!
                .indexOfFirst { groupItem ->
                    groupItem is GlobalStoreMore
                }
        // An index of -1 means there is no "more" item. Index 0 is never removed, since the "more"
        // item always follows the header items.
        if (lastPos > 0) {
            list.removeAt(lastPos)
        }
        return list
    }

    /**
     * 선택한 타입의 아이템 리프레시
     */
    fun reloadStore(type: GlobalStoreItemType) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            _errorEvent.value = NoNetworkException()
            return
        }

        // The item type is switched before the request so that buildItems renders the newly
        // selected category. Header items are left in place.
        _itemType = type
        _loading.value = true

        contentItems.clear()

        Single.merge(listOf(
                fetchBannersIfEmpty(snapshotData),
                fetchStoreListIfEmpty(snapshotData),
                fetchStoreByType(type)
        )).subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ store ->
                    snapshotData = snapshotData.create(store)
                }, { error ->
                    // 오류 처리
                    _errorEvent.value = error
                    _loading.value = false
                    LogManager.e("GlobalStoreViewModel", "load error: " + error.message, error)
                }, {
                    _globalStoreList.value = buildItems(snapshotData).apply{
                        add(createFooterItem())
                    }
                    _loading.value = false
                })
                .bind(this)
    }

    /**
     * Returns 0 both when no group matches and when the list has no value, so a result of 0 does
     * not show that a match was found.
     */
    fun <T> indexOfFirstItem(clazz: Class<T>): Int {
        globalStoreList.value?.forEachIndexed { index, group ->
            if (clazz.isInstance(group)) {
                return index
            }
        }
        return 0
    }

    fun <T> getStoreSearchJob(code: Tab.Code, query: String?, searchSectionCode: StoreSearchSection.Code?, sectionCode: StoreSearchSection.Code?, pageCount: Int, count: Int): Observable<List<T>> {
        return storeRepository.storeSearch(code, query, searchSectionCode, pageCount, count)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .map { response ->
                when (sectionCode) {
                    // Only the sticker section is extracted here. Any other section code yields an
                    // empty list.
                    StoreSearchSection.Code.STICKER -> {
                        response.sections.forEach {
                            if (it.code == StoreSearchSection.Code.STICKER) {
                                // If the stickers are not a list, the safe cast yields null and
                                // the map step fails.
                                @Suppress("UNCHECKED_CAST")
                                return@map it.stickers as? List<T>
                            }
                        }
                        arrayListOf<T>()
                    }
                    else -> arrayListOf<T>()
                }
            }
    }

    /**
     * 최초 검색 요청
     */
    fun searchStoreAsync(code: Tab.Code, query: String?, sectionCode: StoreSearchSection.Code?, page: Int, count: Int) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            _searchErrorEvent.value = NoNetworkException()
            return
        }

        _searchLoading.value = true

        storeRepository.storeSearch(code, query, sectionCode, page, count)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                _searchLoading.value = false
                _searchResult.value = data
            }, {
                _searchLoading.value = false
                _searchErrorEvent.value = it
            }).bind(this)
    }

    /**
     * 더보기 (상세 섹션별) new request
     */
    fun searchMore(code: Tab.Code, query: String?, sectionCode: StoreSearchSection.Code?, page: Int, count: Int, more: StoreSearchPageBaseFragment.SearchMore, onMore: () -> Unit, onError: (Throwable) -> Unit) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            _searchErrorEvent.value = NoNetworkException()
            return
        }

        storeRepository.storeSearch(code, query, sectionCode, page, count)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ result ->
                appendSearchResults(result, more)
                // onMore runs only after the new results have been appended to more.data.
                onMore()
            }, { error ->
                onError(error)
                _searchErrorEvent.value = error
            }).bind(this)
    }

    private fun appendSearchResults(searchData: StoreSearch, moreItems: StoreSearchPageBaseFragment.SearchMore) {
        val code = moreItems.section?.code
        searchData.sections.forEach {
            // Only the section whose code matches the requested "more" section is appended. A null
            // section code matches sections with a null code.
            if (code == it.code) {
                if (code == StoreSearchSection.Code.STICKER) {
                    // Sticker and light stick sections must carry their lists; a null list throws
                    // here.
                    moreItems.objects.addAll(it.stickers!!)
                } else if (code == StoreSearchSection.Code.LIGHT_STICK) {
                    moreItems.objects.addAll(it.lightSticks!!)
                } else {
                    it.products?.forEach { product ->
                        when (it.code) {
                            // Product sections are wrapped by code. Product codes outside episode,
                            // package and special are dropped.
                            StoreSearchSection.Code.EPISODE -> {
                                moreItems.objects.add(StoreSearchPageBaseFragment.Episode(product))
                            }
                            StoreSearchSection.Code.PACKAGE -> {
                                moreItems.objects.add(StoreSearchPageBaseFragment.Package(product))
                            }
                            StoreSearchSection.Code.SPECIAL -> {
                                moreItems.objects.add(StoreSearchPageBaseFragment.Special(product))
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
