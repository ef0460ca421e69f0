package com.naver.vapp.ui.channeltab.channelhome

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.extension.getUtcTimeStamp
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.databinding.ItemChannelhomeFanPostTitleBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.board.OpenType
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.RecommendedMembershipProduct
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dpToPx
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.PreferenceManager
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebMoreItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebPostItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebRehearsalItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebVideoItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeFanBoardItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomePostItem
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProductBannerItem
import com.naver.vapp.ui.error.PostNotFoundException
import com.naver.vapp.ui.error.UnknownException
import com.xwray.groupie.Group
import io.reactivex.Single
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class ChannelHomeViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: ChannelHomeRepository,
    private val liveSettingRepository: LiveSettingRepository
) : DisposableViewModel() {

    companion object {
        private const val channelVisitLogKey = "CHANNEL_VISIT"
        private const val TAG = "ChannelHomeViewModel"
        /**
         * Page size used for each celeb "more" request.
         */
        private const val pageSize = 10
        /**
         * 1000 ms × 60 × 60 × 24 × 30 = 2,592,000,000 ms.
         */
        private const val preferenceExpiryMillis = 1000L * 60L * 60L * 24L * 30L // 30 days
    }

    lateinit var channelCode: String
    /**
     * Index into the event posts of the notice; kept across reloads and adjusted only on
     * pull-to-refresh.
     */
    var pageIndex = 0

    var pendingRefresh: Boolean = false

    private val mutableChannelHomeData = MutableLiveData<ChannelHomeData>()
    val chatInfoLive: LiveData<ChatInfo> = Transformations.map(mutableChannelHomeData) { it.chatInfo }
    val channelInfoLive: LiveData<ChannelInfo> = Transformations.map(mutableChannelHomeData) { it.channelInfo }
    val backgroundColorLive: LiveData<Int> =
        Transformations.map(channelInfoLive) { info -> if (info?.backgroundColor.isNullOrBlank()) Color.parseColor("#aeaeb7") else parseColorOrDefault(info!!.backgroundColor) }
    val myMemberInfoLive: LiveData<Member> = Transformations.map(mutableChannelHomeData) { it.myMemberInfo }
    private val myProfileListLive: LiveData<List<Member>> = Transformations.map(mutableChannelHomeData) { it.myProfileList }
    /**
     * Mirrors the raw data but is re-subscribed on each background colour change, so observers get
     * the data only once a colour is resolved.
     */
    val channelHomeDataLive: LiveData<ChannelHomeData> =
        Transformations.switchMap(backgroundColorLive) { mutableChannelHomeData }

    val myProfileList: LiveData<List<Member>>
        get() = myProfileListLive

    private val refreshEvent = SingleLiveEvent<Unit?>()
    /**
     * Each refresh event builds a fresh paged source; data and network state below switch to the
     * newest source.
     */
    private val fanPostsResult: LiveData<DataSourceResult<Group>> = Transformations.map(refreshEvent) { loadFanPosts() }
    val fanPostsLive: LiveData<PagedList<Group>> = Transformations.switchMap(fanPostsResult) { it.data }
    private val networkStateLive: LiveData<NetworkState> = Transformations.switchMap(fanPostsResult) { it.networkState }
    val networkState: LiveData<NetworkState>
        get() = networkStateLive

    private val celebPostsEvent = SingleLiveEvent<List<Post>>()
    val celebPostsEventValue: SingleLiveEvent<List<Post>>
        get() = celebPostsEvent

    /**
     * Returns the default grey when the string does not parse, and logs the bad value with the
     * channel for tracing.
     */
    private fun parseColorOrDefault(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            val logMessage = "parseColorError: $color\nchannelName: ${channelInfoLive.value?.channelName}, channelCode: $channelCode"

            LogManager.warn(TAG, logMessage)

            Color.parseColor("#aeaeb7")
        }
    }

    private fun fetchChannelHomeData(): Single<ChannelHomeData> {
        val dateStart = ZonedDateTime.now(ZoneId.systemDefault())
        val dateEnd = dateStart.plusMonths(1L)

        return repository.getScheduleList(
            channelCode,
            dateStart.getUtcTimeStamp(),
            dateEnd.getUtcTimeStamp()
        )
    }

    private fun loadFanPosts(): DataSourceResult<Group> {
        // The repository paging state is reset first, so a refresh always starts from the first
        // page.
        repository.reset()

        return repository.getFanPosts(
            channelCode
        ) { resultModel ->
            buildFanPostItems(resultModel)
        }
    }

    private fun buildFanPostItems(resultModel: FanPostResultModel): List<Group> {
        val items = mutableListOf<Group>()

        val isOfficial = channelHomeDataLive.value != null && channelHomeDataLive.value!!.myMemberInfo?.isOfficial() == true
        // True while nothing has been paged in yet, so every position rule keyed on it applies
        // only to the first page.
        val isFanPostListEmpty = fanPostsResult.value?.data?.value.isNullOrEmpty()

        // A page is built when it has posts, or when earlier pages already exist; only a first
        // page with no posts falls through to the empty-state branch.
        if (resultModel.posts.isNotEmpty() || !isFanPostListEmpty) {
            val nextKey = resultModel.posts
            // Running count of already-loaded items, used to turn a post's index in this page into
            // its absolute list position.
            val curListSize = fanPostsResult.value?.data?.value?.size ?: 0

            // The spacer and title header go in front of the first page only; later pages append
            // posts with no header.
            if (curListSize == 0) {
                if (!isOfficial) {
                    items.add(TableEmptyItem(dpToPx(20), 0f, 0f, R.color.channelhome_fan_post_spacer))
                }

                items.add(createFanPostTitleItem())
            }

            var currentCount = 0

            nextKey.forEach { model ->
                currentCount += 1
                val nextItemCount = curListSize + currentCount

                val hasBoardItem = hasMultipleBoardItems()
                // On the first page, the tenth post closes the rounded block that sits above the
                // board strip.
                val isOfficialSecondPosition =
                    nextItemCount == 10 && hasBoardItem && isFanPostListEmpty
                // The eleventh post opens a new rounded block below the board strip.
                val isOfficialAndHasBoardItems =
                    nextItemCount == 11 && hasBoardItem && isFanPostListEmpty

                // The first post of the first page always opens a rounded block.
                val isOfficialFirstPosition = isFanPostListEmpty && currentCount == 1

                val backgroundType =
                    if (isOfficialFirstPosition || isOfficialAndHasBoardItems) {
                        ChannelHomePostItem.ChannelHomePostBackgroundType.TOP_ROUND
                    } else {
                        if (isOfficialSecondPosition) {
                            ChannelHomePostItem.ChannelHomePostBackgroundType.BOTTOM_ROUND
                        } else {
                            ChannelHomePostItem.ChannelHomePostBackgroundType.NORMAL
                        }
                    }

                val postItem = ChannelHomePostItem(
                    post = model,
                    goToProfile = urlEvent,
                    goToPost = postEvent,
                    showMore = fanPostEvent,
                    backgroundType = backgroundType,
                    sendBA = { post -> logFanCardClick(post) },
                    hideDivider = false
                )

                items.add(postItem)

                // After the tenth post overall the board strip is inserted inline, and the post is
                // told it has boards below it. With a single board or none, nothing is inserted.
                if (nextItemCount == 10 && hasBoardItem) {
                    items.addAll(buildFanBoardItems())
                    postItem.hideDivider = true
                }
            }
        } else {
            // First page with no posts: non-official viewers get the empty-state layout, official
            // viewers only a 35dp gap.
            if (!isOfficial) {
                items.add(
                    SimpleBindableItem<ViewDataBinding>(
                        R.layout.item_channelhome_fan_empty,
                        tag = "NO_ITEMS"
                    )
                )
            } else {
                items.add(TableEmptyItem(dpToPx(35), 0f, 0f))
            }
        }

        return items
    }

    fun initialize(channelCode: String) {
        this.channelCode = channelCode
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    fun loadChannelHomeData(
        prevRes: Long?,
        isPullToRefresh: Boolean = false,
        isReload: Boolean = false
    ) {
        // An empty code would fetch nothing useful, so it is reported as a missing post and
        // loading never starts.
        if (channelCode.isEmpty()) {
            errorEvent.value = PostNotFoundException()

            LogManager.warn(TAG, "channelCode is empty in load")

            return
        }

        setLoading(true)

        // These requests run only after channel and member info succeed; the official-only request
        // may be appended to this list later.
        val observables = mutableListOf(
            repository.getChannelHomeData(channelCode),
            repository.getCelebNewPosts(channelCode, 3),
            fetchChannelHomeData(),
            repository.visitChannel(channelCode, prevRes)
        )

        var result = ChannelHomeData()

        val disposable = NetworkUtil.getInstance()
            .checkNetworkAvailable()
            .flatMapSingle {
                repository.loadChannelInfo(channelCode)
            }
            .flatMapSingle { homeData ->
                if (homeData.channelInfo == null) {
                    // the rest is only loaded once channel info is there
                    Single.error<ChannelHomeData>(
                        homeData.error ?: UnknownException()
                    )
                } else {
                    result = result.mergeWith(homeData)

                    repository.getMyMemberInfo(channelCode)
                }
            }
            .flatMap { homeData ->
                result = result.mergeWith(homeData)

                // Official members also need official contents, so that request joins the batch
                // before it is issued.
                if (result.myMemberInfo?.isOfficial() == true) {
                    observables.add(repository.getRehearsal(channelCode))
                }

                Single.merge(observables).toObservable()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ data ->
                result = result.mergeWith(data)
            }, { error ->
                setLoading(false)
                errorEvent.value = error
                LogManager.error(TAG, "load error ${error.message}", error)
            }, {
                // A completed chain without channel info is not shown; only its error, if any, is
                // surfaced.
                if (result.channelInfo == null) {
                    result.error?.let {
                        errorEvent.value = it
                    }
                    setLoading(false)
                    return@subscribe
                }

                val list = result.noticePosts?.appliedCompletedEventPosts

                // The page index only moves when event posts exist. On pull-to-refresh it advances
                // by one, but stays put if that would pass the last post; with three posts and
                // index 2, 3 is out of range so it remains 2. A plain load keeps the current
                // index.
                if (!list.isNullOrEmpty()) {
                    var posValue = 0
                    if (isPullToRefresh) {
                        val value = pageIndex + 1
                        if (value in (0 until list.size)) {
                            posValue = pageIndex + 1
                        }
                    } else {
                        posValue = pageIndex
                    }

                    pageIndex = posValue
                }

                result.isRefreshing = isPullToRefresh
                result.requestFanPost = isReload

                // Set on the main thread, so observers see one complete merged result per load.
                mutableChannelHomeData.value = result
            })

        disposable.bind(this)
    }

    fun invalidateFanPosts() {
        // Invalidating the current source makes the paged list reload from scratch.
        fanPostsLive.value?.dataSource?.invalidate()
    }

    @SuppressLint("CheckResult")
    fun loadChatList() {
        setLoading(true)

        var channelList: List<ChatInfo> = emptyList()
        NetworkUtil.getInstance()
            .checkNetworkAvailable()
            .flatMap {
                repository.getChannelHomeChatList(channelCode).toObservable()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { list ->
                    channelList = list
                },
                { error ->
                    setLoading(false)
                    LogManager.error(TAG, "channel list load error ${error.message}", error)
                },
                {
                    setLoading(false)

                    // An empty chat list is dropped so observers never get an empty event.
                    if (channelList.isNullOrEmpty()) {
                        return@subscribe
                    }

                    // postValue defers delivery to the main thread.
                    chatListEvent.postValue(channelList)
                }
            )
    }

    fun createCelebMoreItem(): ChannelHomeCelebMoreItem {
        return ChannelHomeCelebMoreItem { loadCelebNewPosts() }
    }

    internal fun loadCelebNewPosts() {
        // No next key means no further celeb posts, so the call is skipped entirely.
        val pagingKey = channelHomeDataLive.value?.celebNewAfter ?: return
        setLoading(true)

        val disposable = NetworkUtil.getInstance()
            .checkNetworkAvailable()
            .flatMap {
                repository.getCelebNewPosts(channelCode, pageSize, pagingKey).toObservable()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { data ->
                    setLoading(false)

                    if (data.error != null) {
                        // After an error the key is cleared, so further "more" taps do nothing
                        // until a reload.
                        channelHomeDataLive.value?.celebNewAfter = null
                        LogManager.error(TAG, "load celeb new post error: ${data.error!!.message}", data.error)
                    } else {
                        val celebPostItems = data.celebNewPostList

                        channelHomeDataLive.value?.let{ homeData ->
                            homeData.celebNewAfter = if (celebPostItems.isNullOrEmpty()) null else data.celebNewAfter
                            // Appended to the cached data in place; observers of
                            // channelHomeDataLive are not notified, only celebPostsEvent fires.
                            (homeData.celebNewPostList as MutableList<Post>).addAll(data.celebNewPostList)
                        }

                        celebPostsEvent.value = data.celebNewPostList
                    }
                },
                { error ->
                    setLoading(false)

                    LogManager.error(TAG, "load celeb new post error: ${error.message}", error)
                }
            )

        disposable.bind(this)
    }

    fun buildMembershipBannerItems(
        context: Context,
        product: RecommendedMembershipProduct
    ): List<Group> {
        val items = mutableListOf<Group>()
        // Products without a numeric id get no banner.
        val productId: Long = product.longProductId ?: return items

        // The stored value is keyed per channel and product; -1 means never stored.
        val preference = PreferenceManager.LongPreference(
            "$channelCode-$productId",
            -1L
        )

        // A banner stored within the last 30 days is hidden. The default -1 makes the difference
        // larger than the window, so it shows.
        if (System.currentTimeMillis() - preference.get(context) <= preferenceExpiryMillis) {
            return items
        }

        // Without celeb posts above, a 30dp top gap is added so the banner does not touch the
        // header.
        val hasFanPosts = !channelHomeDataLive.value?.celebNewPostList.isNullOrEmpty()

        if (!hasFanPosts) {
            items.add(TableEmptyItem(dpToPx(30), 0f, 0f))
        }

        items.add(
            ChannelHomeProductBannerItem(
                product = product,
                goToProduct = productIdEvent,
                preference = preference
            )
        )

        items.add(TableEmptyItem(dpToPx(30), 0f, 0f))
        return items
    }

    fun buildChannelVisitKey(): String {
        // One key per channel and logged-in user, so visits are tracked separately per account.
        return "${channelVisitLogKey}_${channelCode}_${LoginManager.getUserId()}"
    }

    fun hasChannelCode(): Boolean {
        // Returns true only when a next page of celeb posts can be requested.
        return !channelHomeDataLive.value?.celebNewAfter.isNullOrBlank()
    }

    fun logFollowClick() {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("channel_home_follow")
            .putExtra("channel_code", channelCode)
            .putExtra("from_source_join", "channel_menu")
            .send()
    }

    fun logChannelHomeEnter() {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_home")
            .putExtra("is_subscriber", myMemberInfoLive.value?.joined)
            .putExtra("channel_code", channelCode)
            .send()
    }

    fun logStarContentClick(post: Post) {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier(if (post.board?.openType == OpenType.SECRET) "star_contents_1_card" else "star_contents_2_card")
            .putExtra("content_type", post.contentType)
            .putExtra("board_type", post.board?.boardType)
            .putExtra("is_subscriber", myMemberInfoLive.value?.joined)
            .putExtra("article_no", post.postId)
            .putExtra("channel_code", channelCode)
            .send()
    }

    private fun createFanPostTitleItem(): SimpleBindableItem<ItemChannelhomeFanPostTitleBinding> {
        return SimpleBindableItem(
            layoutId = R.layout.item_channelhome_fan_post_title,
            bindingVariablesMap = mapOf(
                BR.viewModel to this
            ),
            tag = "fanpost_title"
        )
    }

    /**
     * Boards are shown only when there are at least two.
     */
    private fun hasMultipleBoardItems(): Boolean {
        return !channelHomeDataLive.value?.latestFanBoards.isNullOrEmpty() && (channelHomeDataLive.value?.latestFanBoards?.size
            ?: 0) > 1
    }

    private fun buildFanBoardItems(): List<Group> {
        val items = mutableListOf<Group>()

        val boards = channelHomeDataLive.value?.latestFanBoards ?: return items

        if (!hasMultipleBoardItems()) {
            return items
        }

        // A 15dp gap is added before the first board and after the last, framing the strip.
        boards.forEachIndexed { index, boardItem ->
            val isFirst = index == 0
            val isLast = index == boards.size - 1

            if (isFirst) {
                items.add(
                    TableEmptyItem(
                        dpToPx(15), 0f, 0f
                    )
                )
            }

            items.add(
                ChannelHomeFanBoardItem(
                    board = boardItem,
                    isFirstItem = isFirst,
                    isLastItem = isLast,
                    goToBoard = boardEvent
                )
            )

            if (isLast) {
                items.add(
                    TableEmptyItem(
                        dpToPx(15), 0f, 0f
                    )
                )
            }
        }

        return items
    }

    /**
     * Returns an empty list when both inputs are null or empty. Rehearsals always come before
     * posts.
     */
    fun buildCelebItems(posts: List<Post>?, rehearsals: List<RehearsalModel>?, isFirstAdded: Boolean = false): List<Group> {
        if (posts.isNullOrEmpty() && rehearsals.isNullOrEmpty()) {
            return emptyList()
        }

        val list = mutableListOf<Group>()

        if (!rehearsals.isNullOrEmpty()) {
            rehearsals.forEachIndexed { index, model ->
                val color = backgroundColorLive.value ?: 0
                // Only the very first rehearsal may be marked first, and only when isFirstAdded is
                // set.
                val firstItem = index == 0 && isFirstAdded

                list.add(
                    ChannelHomeCelebRehearsalItem(
                        backgroundColor = color,
                        rehearsal = model,
                        goToPlayback = videoModelEvent,
                        goToBoard = boardEvent,
                        goToProfile = urlEvent,
                        isFirstItem = firstItem
                    )
                )
            }
        }

        val postItems = posts ?: emptyList()
        postItems.forEachIndexed { index, post ->
            val needToPreventHeaderScroll =
                (rehearsals.isNullOrEmpty()) && index == 0 && isFirstAdded

            val item: SimpleBindableItem<*>

            // Posts carrying an official video use the video layout; all others use the plain post
            // layout.
            if (post.officialVideo != null) {
                item = ChannelHomeCelebVideoItem(
                    backgroundColor = backgroundColorLive.value ?: 0,
                    post = post,
                    goToEnd = postClickEvent,
                    goToBoard = boardEvent,
                    showMore = fanPostEvent,
                    goToProfile = urlEvent,
                    isFirstItem = needToPreventHeaderScroll
                )
            } else {
                item = ChannelHomeCelebPostItem(
                    backgroundColor = backgroundColorLive.value ?: 0,
                    post = post,
                    goToEnd = postClickEvent,
                    goToBoard = boardEvent,
                    showMore = fanPostEvent,
                    goToProfile = urlEvent,
                    isFirstItem = needToPreventHeaderScroll
                )
            }

            list.add(item)
        }

        return list
    }

    fun getRepository(): ChannelHomeRepository {
        return repository
    }

    fun getRefreshEvent(): SingleLiveEvent<Unit?> {
        return refreshEvent
    }

    fun getSavedStateHandle(): SavedStateHandle {
        return this.savedStateHandle
    }

    private val mutableLoading =
        MutableLiveData(false)
    private val loadingLive: LiveData<Boolean> = mutableLoading

    fun getLoadingLive(): LiveData<Boolean> {
        return this.loadingLive
    }

    fun setLoading(show: Boolean) {
        mutableLoading.value = show
    }

    private fun logFanCardClick(post: Post) {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("fan_contents_1_card")
            .putExtra("is_subscriber", myMemberInfoLive.value?.joined)
            .putExtra("article_no", post.postId)
            .putExtra("channel_code", channelCode)
            .send()
    }

    private val errorEvent = SingleLiveEvent<Throwable>()
    fun getErrorEvent(): SingleLiveEvent<Throwable> {
        return this.errorEvent
    }

    private val chatListEvent =
        SingleLiveEvent<List<ChatInfo>>()
    val chatListEventValue: SingleLiveEvent<List<ChatInfo>>
        get() = chatListEvent

    private val urlEvent = SingleLiveEvent<String>()
    fun getUrlEvent(): SingleLiveEvent<String> {
        return this.urlEvent
    }

    private val postClickEvent = SingleLiveEvent<Post>()
    fun getPostClickEvent(): SingleLiveEvent<Post> {
        return this.postClickEvent
    }

    fun savePost(post: Post) {
        repository.savePost(post)
    }

    private val postEvent = SingleLiveEvent<Post>()
    fun getPostEvent(): SingleLiveEvent<Post> {
        return this.postEvent
    }

    private val videoModelEvent = SingleLiveEvent<IVideoModel<*>>()
    fun getVideoModelEvent(): SingleLiveEvent<IVideoModel<*>> {
        return this.videoModelEvent
    }

    private val shareEvent = SingleLiveEvent<String>()
    fun getShareEvent(): SingleLiveEvent<String> {
        return this.shareEvent
    }

    private val fanPostEvent = SingleLiveEvent<Post>()
    val fanPostEventValue: SingleLiveEvent<Post>
        get() = fanPostEvent

    private val boardEvent = SingleLiveEvent<Board>()
    fun getBoardEvent(): SingleLiveEvent<Board> {
        return this.boardEvent
    }

    private val productIdEvent = SingleLiveEvent<Long>()
    fun getProductIdEvent(): SingleLiveEvent<Long> {
        return this.productIdEvent
    }

    fun cacheItems(items: List<Group>) {
        repository.addItems(items)
    }

    val liveSettingRepositoryValue: LiveSettingRepository
        get() = liveSettingRepository
}
