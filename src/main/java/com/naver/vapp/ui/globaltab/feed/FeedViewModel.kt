package com.naver.vapp.ui.globaltab.feed

import androidx.databinding.ViewDataBinding
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.groupie.CarouselGroup
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.getItemTag
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelMoreBinding
import com.naver.vapp.databinding.ViewEmptyPostBinding
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.NoticesDBManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.feed.item.BirthdayGroupItem
import com.naver.vapp.ui.globaltab.feed.item.BirthdayStartViewModel
import com.naver.vapp.ui.globaltab.feed.item.ChannelListGroupItem
import com.naver.vapp.ui.globaltab.feed.item.PostBindableItem
import com.naver.vapp.ui.globaltab.feed.item.VideoBindableItem
import com.naver.vapp.ui.globaltab.feed.item.WhatsNewGroupItem
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository
import com.naver.vapp.ui.globaltab.feed.repository.GuestHomeResult
import com.naver.vapp.ui.globaltab.feed.repository.PopularityChannel
import com.naver.vapp.ui.home.GlobalViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.Item

class FeedViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    val repository: FeedRepository,
    private val noticesManager: NoticesDBManager
) : DisposableViewModel() {

    companion object {
        val TAG = FeedViewModel::class.java.simpleName
    }

    enum class LoginState {
        LOGIN_TO_GUEST,
        GUEST_TO_LOGIN,
        NONE
    }

    data class UiState(val guestMode: Boolean = false, val updateData: Boolean)

    enum class ClickType {
        TYPE_VIDEO,
        TYPE_POST,
        TYPE_CHANNEL,
        TYPE_MORE_CHANNEL,
        TYPE_CHANNEL_BY_POST,
        TYPE_BANNER,
        TYPE_ATTENTION,
        TYPE_MORE,
        TYPE_BIRTHDAY
    }

    data class ClickEvent(val type: ClickType, val item: Any? = null)

    private val uiStateSource = MutableLiveData<UiState>()
    val guestModeLiveData: LiveData<Boolean> = uiStateSource.map { it.guestMode }
    val uiStateEvent: LiveData<Event<UiState>> = uiStateSource.toEvent()

    private val fullyVisibleSource = MutableLiveData<Boolean>()
    // 전체 노출 여부와 게스트모드 여부를 합친 값
    private val fullyVisibleLiveData = merge(fullyVisibleSource, uiStateSource.map { it.guestMode })

    val drawableResLiveData = fullyVisibleLiveData
        .map { getDrawableRes(it) }

    private val loginStateSource = MutableLiveData<LoginState>()
    val loginStateEvent = loginStateSource.toEvent()

    private val emptyPostItem: SimpleBindableItem<ViewEmptyPostBinding> by lazy {
        SimpleBindableItem(R.layout.view_empty_post, tag = "item_empty_post")
    }

    private val bottomChannelMoreItem: SimpleBindableItem<ViewChannelMoreBinding> by lazy {
        SimpleBindableItem(R.layout.view_channel_more, tag = "item_channel_more")
    }

    private var refreshRequired = false
    private var pagingPaused = false

    private var guestModeInitialized = false
    val isGuestInitialized: Boolean
        get() = guestModeInitialized
    fun isGuestMode() = uiStateSource.value?.guestMode == true
    fun getGuestModeSource() = fullyVisibleLiveData

    private val boundaryEventSource = MutableLiveData<Event<Unit>>()
    val boundaryEvent: LiveData<Event<Unit>> = boundaryEventSource

    val refreshEvent = SingleLiveEvent<Unit>()

    // 각종 아이템 클릭 이벤트
    private val clickEventSource = SingleLiveEvent<ClickEvent>()
    val clickEvents: LiveData<ClickEvent> = clickEventSource

    var pageSize = 30

    private fun isBirthdayBannerItem(item: Item<*>?): Boolean {
        item ?: return false
        return item.getItemTag() == "item_birthday_banner"
    }

    private fun isWhatsNewBannerItem(item: Item<*>?): Boolean {
        item ?: return false
        return item.getItemTag() == "item_whats_new_banner"
    }

    private fun isChannelMoreItem(item: Item<*>?): Boolean {
        item ?: return false
        return item.getItemTag() == "item_channel_more"
    }

    private val refreshTrigger = MutableLiveData<Boolean>()
    private val loggedInSource = SingleLiveEvent<Boolean>()
    private val guestHomeSource = loggedInSource.map { requestGuestHome(it) }
    private val dataSourceResultSource = refreshTrigger.map {
        requestPage(pageSize)
    }

    val popularityChannels: LiveData<List<PopularityChannel>> = guestHomeSource.switchMap {
        it.popularityChannels
    }

    val networkState: LiveData<NetworkState> = dataSourceResultSource.switchMap { it.networkState }
    private val guestNetworkState: LiveData<NetworkState> = guestHomeSource.switchMap { it.networkState }
    /**
     * Loading and error state follow whichever of the feed or guest request changed last.
     */
    private val combinedNetworkState = merge(networkState, guestNetworkState)
    val pagedList: LiveData<PagedList<Group>> = dataSourceResultSource.switchMap { it.data }
    /**
     * Requires every DataSourceResult from requestFeed to carry a boundary callback, or this
     * throws.
     */
    val boundaryCallback: LiveData<BoundaryCallback> = dataSourceResultSource.switchMap { it.boundaryCallback!! }
    val loadingState = combinedNetworkState.map { isLoadingState(it) }
    val errorState = combinedNetworkState.map { it.error }

    val converter: (FeedData, Boolean) -> List<Group> = { it1, it2 ->
        convertToItem(it1, it2)
    }

    private fun requestPage(pageSize: Int): DataSourceResult<Group> {
        pagingPaused = false
        return repository.requestFeed(pageSize, converter)
    }

    private fun requestGuestHome(isLoggedIn: Boolean): GuestHomeResult {
        val networkState = MutableLiveData<NetworkState>()
        val popularityChannel = MutableLiveData<List<PopularityChannel>>()
        val guestResult = GuestHomeResult(popularityChannels = popularityChannel, networkState = networkState)
        val popularityChannels = mutableListOf<PopularityChannel>()

        networkState.value = NetworkState.loading()

        // Waits until the network is available, then collects every channel and publishes the
        // whole list only on completion; an error sets the error state and leaves the channel list
        // unpublished.
        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap { repository.requestPopularityChannels(isLoggedIn).observeOn(RxSchedulers.mainScheduler()) }
            .subscribe(
                { item -> popularityChannels.add(item) },
                { throwable -> networkState.value = NetworkState.error(throwable) },
                {
                    networkState.value = NetworkState.success()
                    popularityChannel.value = popularityChannels
                }
            ).bind(this)

        return guestResult
    }

    private fun isLoadingState(networkState: NetworkState): Boolean {
        return networkState == NetworkState.loading()
    }

    private fun getDrawableRes(fullyVisible: Boolean): Int {
        return if (fullyVisible) {
            R.drawable.feed_indicator_fully_visible
        } else {
            R.drawable.feed_indicator_partially_visible
        }
    }

    private fun convertToItem(it: FeedData, isAppend: Boolean = false): List<Group> {
        val itemList = mutableListOf<Group>()
        val feeds = mutableListOf<FeedItem>()
        val previousRehearsals = mutableListOf<RehearsalModel>()

        // The size and config are read from the list currently shown, so an append is clipped
        // against the list it will be added to; with no list yet all three are 0 and no clipping
        // happens.
        val originalSize = pagedList.value?.size ?: 0
        val maxSize = pagedList.value?.config?.maxSize ?: 0
        val pageSize = pagedList.value?.config?.pageSize ?: 0
        var diff = maxSize - originalSize
        if (diff < 0) diff = 0
        // A boundary exists when there is room left but less than a full page; for example maxSize
        // 200, size 185 and pageSize 30 give diff 15, so only 15 items of the next page fit.
        val existBoundary = (1 <= diff && pageSize > diff)

        LogManager.debug(
            TAG,
            "convertToItem"
                + ", currentFeedItemCount: $originalSize"
                + ", feedDataCount: ${it.feedModel?.contentList?.size}"
                + ", thread: ${Thread.currentThread().name}"
        )

        it.feedModel?.contentList?.forEach { item ->
            item.content?.let { post ->
                if (post.officialVideo == null) {
                    feeds.add(FeedPostViewModel.create(post))
                } else {
                    feeds.add(VideoViewModel.create(post))
                }
            }
        }

        // The count is taken before getFeedItem removes entries from feeds, so it still reflects
        // how many posts the response held when deciding on the empty item.
        val feedCount = feeds.size
        it.rehearsals.forEach { item ->
            previousRehearsals.add(item)
        }

        if (isAppend) {
            // Once the list holds items and has reached maxSize, further pages are dropped
            // entirely by returning an empty list.
            if (originalSize > 0 && diff <= 0) {
                return itemList
            }

            feedItemToGroupItem(feeds, itemList)

            // 최대 크기를 넘지 않도록 남은 개수만큼만 반환
            if (existBoundary) {
                // Only the remaining room is returned so the list never grows past maxSize; in the
                // 185-of-200 case a 30-item page is cut to its first 15 items.
                return itemList.subList(0, Math.min(diff, itemList.size))
            }

            return itemList
        }

        it.joinedChannel?.data?.let { channelFeed ->
            if (channelFeed.isNotEmpty()) {
                itemList.add(
                    CarouselGroup(
                        ChannelListGroupItem(channelFeed) { channel ->
                            clickEventSource.value =
                                if (channel == null) ClickEvent(ClickType.TYPE_MORE_CHANNEL) else ClickEvent(
                                    ClickType.TYPE_CHANNEL,
                                    channel
                                )
                        }
                    )
                )
            }
        }

        it.feedModel?.attention?.let { item ->
            if (noticesManager.hasGlobalNotice(item.id).blockingGet() == false) {
                itemList.add(
                    SimpleBindableItem<ViewDataBinding>(
                        R.layout.view_attention,
                        mapOf(BR.attention to item),
                        tag = "item_attention",
                        onClick = { currentItem ->
                            noticesManager.insertGlobalNotice(item.id, item.title).subscribe(
                                {
                                    clickEventSource.value = ClickEvent(ClickType.TYPE_ATTENTION, currentItem)
                                },
                                {
                                    LogManager.error(TAG, "notice insert error")
                                }
                            ).bind(this)
                        }
                    )
                )
            }
        }

        it.feedModel?.birthdayStarProfiles?.let { birthdayStarProfiles ->
            if (birthdayStarProfiles.isNotEmpty()) {
                val excludeEmptyProfileList =
                    birthdayStarProfiles.slice(0..Math.min(birthdayStarProfiles.size - 1, 9))
                val colorInfo = BirthdayBannerColorInfo()
                val birthdayViewHolders = mutableListOf<BirthdayStartViewModel>()
                excludeEmptyProfileList.forEach { birthdayStarData ->
                    val birthdayColor = colorInfo.nextColor()

                    birthdayViewHolders.add(
                        BirthdayStartViewModel(
                            model = birthdayStarData,
                            backgroundColor = birthdayColor.first,
                            hatIconRes = birthdayColor.second,
                        ) { clickedStar ->
                            clickEventSource.value = ClickEvent(ClickType.TYPE_BIRTHDAY, clickedStar)
                        }
                    )
                }
                itemList.add(CarouselGroup(BirthdayGroupItem(birthdayViewHolders)))
            }
        }

        getFeedItem(feeds)?.let { firstItem ->
            itemList.add(firstItem)
        }

        it.feedModel?.homeBannerList?.let { homeBannerList ->
            if (homeBannerList.isNotEmpty()) {
                itemList.add(
                    CarouselGroup(
                        WhatsNewGroupItem(
                            homeBannerList
                        ) { clickedWhatsNew ->
                            clickEventSource.value = ClickEvent(ClickType.TYPE_BANNER, clickedWhatsNew)
                        }
                    )
                )
            }
        }

        getFeedItem(feeds)?.let { secondItem ->
            itemList.add(secondItem)
        }

        getFeedItem(feeds)?.let { secondItem ->
            itemList.add(secondItem)
        }

        feedItemToGroupItem(feeds, itemList)
        // The empty-post placeholder is added only when the response had no posts at all, not when
        // they were all consumed by the fixed slots above.
        if (feedCount == 0) {
            itemList.add(emptyPostItem)
        }

        return itemList
    }

    private fun feedItemToGroupItem(feedItems: List<FeedItem>, itemList: MutableList<Group>) {
        if (feedItems.isEmpty()) {
            return
        }
        feedItems.forEach { feed ->
            val item =
                if (feed is VideoViewModel) {
                    VideoBindableItem(feed) { clickEvent ->
                        handleFeedVideoClick(clickEvent)
                    }
                } else {
                    // Anything that is not a VideoViewModel is cast to FeedPostViewModel, so this
                    // throws for any other FeedItem type; getFeedItem skips such items instead.
                    PostBindableItem(feed as FeedPostViewModel) { clickEvent ->
                        handlePostClick(clickEvent)
                    }
                }
            itemList.add(item)
        }
    }

    private fun getFeedItem(feeds: MutableList<FeedItem>): Group? {
        if (feeds.isEmpty()) {
            return null
        }

        // Removes the first feed so it is placed at this fixed slot and is not emitted again by
        // feedItemToGroupItem.
        return feeds.removeAt(0).let { feed ->
            if (feed is VideoViewModel) {
                VideoBindableItem(feed) { clickEvent ->
                    handleFeedVideoClick(clickEvent)
                }
            } else if (feed is FeedPostViewModel) {
                PostBindableItem(feed) { clickEvent ->
                    handlePostClick(clickEvent)
                }
            } else {
                null
            }
        }
    }

    private fun handlePostClick(event: PostClickEvent) {
        when (event) {
            is PostClickEvent.ItemClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_POST, event.data)
            is PostClickEvent.ChannelClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_CHANNEL_BY_POST, event.data)
            is PostClickEvent.MoreClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_MORE, event.data)
        }
    }

    private fun handleFeedVideoClick(event: FeedVideoClickEvent) {
        when (event) {
            is FeedVideoClickEvent.PostClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_POST, event.data)
            is FeedVideoClickEvent.ChannelClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_CHANNEL_BY_POST, event.data)
            is FeedVideoClickEvent.MoreClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_MORE, event.data)
            is FeedVideoClickEvent.VideoClickEvent -> clickEventSource.value =
                ClickEvent(ClickType.TYPE_VIDEO, event.data)
        }
    }

    fun isPagingPaused(): Boolean {
        return pagingPaused
    }

    fun initGuestMode(guestMode: Boolean) {
        LogManager.debug(TAG, "initGuestMode: $guestMode")
        // An existing state keeps its guest mode and only clears updateData, so the argument
        // matters only on the first call, which also sets updateData to true.
        uiStateSource.value =
            uiStateSource.value?.run { UiState(this.guestMode, false) }
                ?: UiState(guestMode, true)
        guestModeInitialized = true
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedInSource.value = isLoggedIn
    }

    fun onBoundaryAtEnded() {
        // Only video and post items are counted, so a list of banners, notices or ads alone never
        // gets the channel-more item.
        val count = pagedList.value?.count {
            it is Item<*> && (it.getItemTag() == "item_video" || it.getItemTag() == "item_post")
        } ?: 0
        if (count == 0) {
            return
        }

        LogManager.info(
            TAG,
            "onBoundaryAtEnded(), count: $count, uiState: ${uiStateSource.value}, hasNextData: ${repository.hasNextData()}, thread: ${Thread.currentThread()}"
        )
        // The channel-more item is added only once the list holds at least 200 entries or the
        // repository has no more data; otherwise paging continues.
        if ((pagedList.value?.size ?: 0) < 200 &&
            repository.hasNextData()
        ) return

        // The same lazy instance is inserted every time, so contains finds it and it is never
        // added twice.
        var foundChannelMore = pagedList.value?.contains(bottomChannelMoreItem)
        if (foundChannelMore == true) {
            LogManager.debug(TAG, "has lastItem, position: ${pagedList.value?.indexOf(bottomChannelMoreItem)}")
            return
        }
        pagedList.value?.let {
            repository.insertItem(it, it.size, bottomChannelMoreItem)
        }
    }

    fun onNativeAdLoaded(position: Int, item: Item<*>) {
        LogManager.debug(TAG, "onNativeAdLoaded()")
        var foundChannelMore = pagedList.value?.contains(bottomChannelMoreItem)
        // Ads are no longer inserted once the channel-more item closes the list, so nothing lands
        // after the end marker.
        if (foundChannelMore == true) return

        pagedList.value?.let {
            repository.insertItem(it, position, item)
        }
    }

    fun onPullRefresh() {
        // A refresh already running is not restarted.
        if (loadingState.value == true) {
            return
        }
        if (uiStateSource.value?.guestMode == true) {
            // Re-posting the current login value makes guestHomeSource issue a new guest request;
            // if no value was ever set this posts null, which is handed to requestGuestHome as a
            // Boolean.
            loggedInSource.value = loggedInSource.value
        } else {
            // Repository data is cleared before the trigger so the new DataSourceResult starts
            // from an empty feed.
            repository.clearData()
            refreshRequired = false
            refreshTrigger.value = true
        }
    }

    fun removeItem(item: Item<*>) {
        pagedList.value?.let { list ->
            repository.removeItem(list, item)
        }
    }

    fun refreshFeed() {
        repository.refresh()
    }

    fun markRefreshRequired() {
        refreshRequired = true
    }

    fun updateUiState(guestMode: Boolean) {
        val currentState = UiState(guestMode, true)
        LogManager.debug(
            TAG,
            "preState: ${uiStateSource.value}, currentState: $currentState"
        )
        // UiState is a data class, so an equal state is not posted again and observers do not see
        // a duplicate update.
        if (uiStateSource.value != currentState) {
            uiStateSource.value = currentState
        }
    }

    fun onInitStateChanged(state: GlobalViewModel.InitState) {
        loginStateSource.value = when {
            // A transition is reported only when the state leaves the feed's current mode; in any
            // other case NONE is posted.
            isGuestMode() &&
                state == GlobalViewModel.InitState.READY ->
                LoginState.GUEST_TO_LOGIN

            !isGuestMode() &&
                state == GlobalViewModel.InitState.GUEST ->
                LoginState.LOGIN_TO_GUEST

            else ->
                LoginState.NONE
        }
    }

    fun setFullyVisible(fullyVisible: Boolean) {
        // In guest mode the visibility flag is left unchanged, so the indicator depends only on
        // the guest-mode value merged in.
        if (uiStateSource.value?.guestMode == true) {
            return
        }
        fullyVisibleSource.value = fullyVisible
    }

    fun pausePaging() {
        pagingPaused = true
    }

    fun requestRefresh() {
        refreshTrigger.value = true
    }

    fun getItemGap(current: Item<*>, next: Item<*>?): FeedItemGap =
        when {
            // The gap below a feed item depends on what follows it; a trailing channel-more item
            // sits directly under the last feed item.
            current.getItemTag() == "item_video" ||
                current.getItemTag() == "item_post" -> {
                    when {
                        isChannelMoreItem(next) -> {
                            FeedItemGap.NO_GAP
                        }
                        isBirthdayBannerItem(next) -> {
                            FeedItemGap.SUBSCRIBED_GAP
                        }
                        isWhatsNewBannerItem(next) -> {
                            FeedItemGap.WHATS_NEW
                        }
                        else -> {
                            FeedItemGap.DEFAULT_GAP
                        }
                    }
                }

            // A channel list followed by the birthday banner gets no gap, so the two read as one
            // block.
            current.getItemTag() == "item_channel_list" -> {
                when {
                    isBirthdayBannerItem(next) -> {
                        FeedItemGap.NO_GAP
                    }
                    else -> {
                        FeedItemGap.SUBSCRIBED_GAP
                    }
                }
            }

            current.getItemTag() == "item_attention" -> {
                FeedItemGap.ATTENTION_GAP
            }
            // The birthday and banner carousels share the same gap value.
            current.getItemTag() == "item_birthday_banner" ||
                current.getItemTag() == "item_whats_new_banner" -> {
                FeedItemGap.BIRTHDAY_GAP
            }

            else -> {
                when {
                    isChannelMoreItem(current) -> {
                        FeedItemGap.NO_GAP
                    }
                    else -> {
                        FeedItemGap.DEFAULT_GAP
                    }
                }
            }
        }
}
