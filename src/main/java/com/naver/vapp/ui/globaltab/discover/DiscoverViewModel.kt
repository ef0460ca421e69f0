package com.naver.vapp.ui.globaltab.discover

import androidx.databinding.ViewDataBinding
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.CarouselGroup
import com.naver.vapp.base.groupie.ItemProvider
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.Recent
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.extension.isLive
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.globaltab.discover.item.DailyChartGroupItem
import com.naver.vapp.ui.globaltab.discover.item.HomeBannerGroupItem
import com.naver.vapp.ui.globaltab.discover.item.HotLiveGroupItem
import com.naver.vapp.ui.globaltab.discover.item.SharedContext
import com.naver.vapp.ui.globaltab.discover.item.ViewPlaylistGroupItem
import com.naver.vapp.ui.globaltab.discover.item.ViewVideoItem
import com.xwray.groupie.Group

class DiscoverViewModel @ViewModelInject constructor(
    @Assisted private val state: SavedStateHandle,
    private val repository: DiscoverRepository
) : DisposableViewModel() {
    var pageSize: Int = 0
    private var loadingFlag = false // Set true in discoverResult
    lateinit var itemProvider: ItemProvider

    private val loadingEventSource: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loadingEvent: LiveData<Event<Boolean>> = loadingEventSource

    // Discover 호출을 유발하는 트리거
    val refreshTrigger = MutableLiveData<Boolean>()
    /**
     * Each trigger value builds a new factory and paged list; pageSize must be set before the
     * first trigger, since 0 gives a zero page size.
     */
    private val discoverResult: LiveData<DataSourceResult<Group>> = Transformations.map(refreshTrigger) { requestDiscover(pageSize) }

    /**
     * Marks that a result has arrived before the new paged list replaces the old one.
     */
    val items: LiveData<PagedList<Group>> = Transformations.switchMap(discoverResult) {
        loadingFlag = true
        it.data
    }

    val networkState = Transformations.switchMap(discoverResult) { it.networkState }
    /**
     * Despite the name, this is true while the state is LOADING, so the value reads as "is
     * loading".
     */
    val loading: LiveData<Boolean> = Transformations.map(networkState) { isIdleState(it) }
    val recentError: LiveData<Throwable> = Transformations.map(networkState) { it.error }

    /* Group을 누르는 등의 이벤트를 처리하기 위한 Flow */
    private val clickEventSource = MutableLiveData<DiscoverClickEvent>()
    val clickEvents: LiveData<Event<DiscoverClickEvent>> = clickEventSource.toEvent()

    private val unitEventSource = MutableLiveData<Event<Unit>>()
    val unitEvents: LiveData<Event<Unit>> = unitEventSource

    private val converter: (DiscoverData, loadMore: Boolean) -> List<Group> = ::convertToItem

    init {
        loadingEventSource.value = Event(false)
    }

    /**
     * loadMore false means the first page: banners, hot live, picks and the daily chart are built
     * only then; later pages add recent videos only.
     */
    private fun convertToItem(data: DiscoverData, loadMore: Boolean): List<Group> {
        val items = ArrayList<Group>()

        val recent = data.recent
        var pickedVideos: List<VideoModel> = mutableListOf()
        var recentAddedVideos = recent?.videoList?.toMutableList() ?: mutableListOf()

        var hotLiveList: HotLivePresenter.Model? = null
        if (!loadMore) {
            /* Home Banner Group Add */
            if (recent?.eventBannerList?.isNotEmpty() == true) {
                val bannerListModel = HomeBannerListPresenter.createModel(recent.eventBannerList)
                val homeBannerItem = HomeBannerGroupItem(bannerListModel)
                items.add(CarouselGroup(homeBannerItem))
            }

            hotLiveList = recent?.let { HotLivePresenter.Model.fromRecent(it) }

            // splitPickedVideos also moves live picks into hotLiveList, so it must run before the
            // hot live group is built below.
            pickedVideos = recent?.let {
                splitPickedVideos(it, hotLiveList)
            } ?: mutableListOf()

            /* HotLive Group add */
            if (hotLiveList?.isNotEmpty() == true && hotLiveList.size == 1) {
                // remove duplicated item in videoList
                hotLiveList[0].let { hotLive ->
                    items.add(videoToItem(hotLive))
                    // A single hot live shows as a plain item, so the same video or a video from
                    // the same channel is dropped from the recent list to avoid showing it twice.
                    val removeModel =
                        recentAddedVideos.firstOrNull { it == hotLive || it.channelSeq == hotLive.channelSeq }
                    removeModel?.let {
                        recentAddedVideos.remove(it)
                    }
                }
            } else if (hotLiveList?.isNotEmpty() == true) {
                val viewHotLiveItem = HotLiveGroupItem(hotLiveList) {
                    clickEventSource.value = it
                }
                items.add(CarouselGroup(viewHotLiveItem))
            }


            pickedVideos.forEach {
                items.add(videoToItem(it))
            }

            /* Daily Chart Group Add */
            recent?.let { recent ->
                val dailyChartModel = DailyChartPresenter.Model.fromRecent(recent)
                val sharedContext = SharedContext()
                val dailyGroupItem = DailyChartGroupItem(sharedContext, dailyChartModel, itemProvider) {
                    clickEventSource.value = it
                }
                items.add(CarouselGroup(dailyGroupItem))
            }

        }

        /* Recent List Group Add */
        if (recentAddedVideos.isNotEmpty()) {
            if (!loadMore) {
                // 헤더 레이아웃의 바인딩 변수(113)에 문자열 리소스를 전달한다.
                val recentHeaderGroupItem = SimpleBindableItem<ViewDataBinding>(R.layout.ng, mapOf(113 to StringResource(R.string.tt)))
                items.add(recentHeaderGroupItem)
            }
            val recentAddedVideoGroups = recentAddedVideos.map {
                // Recent videos get pickSortOrder 0, which is what findFirstPickedIndex searches
                // for.
                it.pickSortOrder = 0
                videoToItem(it)
            }
            items.addAll(recentAddedVideoGroups)
        }

        return items
    }

    private fun requestDiscover(pageSize: Int): DataSourceResult<Group> {
        return repository.requestDiscoverItems(pageSize, converter)
    }

    private fun isIdleState(networkState: NetworkState) = networkState == NetworkState.loading()

    /**
     * 라이브 영상과 VOD를 구분해서, 라이브 영상은 hotLive에 추가하고
     * 나머지 VOD 리스트를 반환해 준다.
     *
     * @return 일반 VOD 리스트*/
    private fun splitPickedVideos(recent: Recent, hotLive: HotLivePresenter.Model?): List<VideoModel> {
        if (recent.pickedVideoList.isEmpty()) {
            return mutableListOf()
        }
        val remainedList = mutableListOf<VideoModel>()
        val pickedVideoList = recent.pickedVideoList

        val liveList = mutableListOf<VideoModel>()
        val vodList = mutableListOf<VideoModel>()

        pickedVideoList.forEach {
            if (it.isLive) {
                liveList.add(it)
            } else {
                vodList.add(it)
            }
        }
        if (liveList.size > 0) {
            // When hotLive is null nothing is added, and the live picks are dropped.
            if (hotLive.isNullOrEmpty()) {
                hotLive?.addAll(HotLivePresenter.Model.fromVideos(liveList).orEmpty())
            } else {
                liveList.forEach { liveVideo ->
                    // 같은 영상이나 같은 채널의 항목은 제거한다. (channelSeq)
                    hotLive?.run {
                        // Removes at most one existing entry per live video, matched by equality
                        // or channelSeq, before the live picks are put at the front.
                        val removeModel = firstOrNull { it == liveVideo || it.channelSeq == liveVideo.channelSeq }
                        if (removeModel != null) {
                            remove(removeModel)
                        }
                    }
                }
                // Live picks go to the front in their original order, ahead of the remaining hot
                // live entries.
                hotLive?.addAll(0, liveList)
            }
        }
        remainedList.clear()
        if (vodList.size > 0) {
            remainedList.addAll(vodList)
        }
        return remainedList
    }

    private fun videoToItem(video: VideoModel): Group {
        // Only a video with a non-empty playlist becomes a playlist carousel; a null playlist
        // counts as empty.
        return if (video.playlist?.videoList.orEmpty().isEmpty().not()) {
            CarouselGroup(ViewPlaylistGroupItem(video) {
                clickEventSource.value = it
            })
        } else {
            ViewVideoItem(
                model = video,
                tag = "item_view_video"
            ) {
                clickEventSource.value = it
            }
        }
    }

    /**
     * Returns the index of the first video or playlist with pickSortOrder 0. If there is none, it
     * returns the first video or playlist of any kind, and -1 when items is empty or not loaded.
     */
    fun findFirstPickedIndex(): Int {
        items.value?.let {
            it.forEachIndexed { index, group ->
                val playlistPick = (
                    group is CarouselGroup<*> &&
                        group.item.let { item ->
                            item is ViewPlaylistGroupItem && item.model.pickSortOrder == 0
                        }
                    )
                val vodPick = (group is ViewVideoItem && group.model.pickSortOrder == 0)
                if (playlistPick || vodPick) {
                    return index
                }
            }
        }
        // otherwise the first video or playlist item
        items.value?.let {
            it.forEachIndexed { index, group ->
                val playlistPick = ((group is CarouselGroup<*> && group.item is ViewPlaylistGroupItem) || group is ViewVideoItem)
                if (playlistPick) {
                    return index
                }
            }
        }
        return -1
    }

    fun requestRefresh() {
        refreshTrigger.value = true
    }

    /**
     * 로딩 중이 아닐 때만 Reset을 수행한다.
     * */

    fun refresh() {
        // A refresh while a page is loading is ignored; reset invalidates the source, and a new
        // load begins from page 1.
        if (loading.value == true) return
        repository.reset()
    }
}
