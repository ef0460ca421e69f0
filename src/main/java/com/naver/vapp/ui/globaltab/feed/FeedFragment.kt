package com.naver.vapp.ui.globaltab.feed

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.navGraphViewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.autoplay.AutoPlay
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.setListUpdateCallback
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.playback.autoplay.createAutoPlay
import com.naver.vapp.base.scheme.SchemeData
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentFeedBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.feed.AttentionModel
import com.naver.vapp.model.feed.BirthdayStarProfileModel
import com.naver.vapp.model.feed.HomeBannerModel
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.CustomFragmentViewLifecycleOwner
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.NoFollowShipException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome
import com.naver.vapp.ui.globaltab.feed.repository.GuestHomeException
import com.naver.vapp.ui.globaltab.feed.repository.PopularityChannel
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager
import com.naver.vapp.ui.home.FeedLazyRequest
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.post.FromSource
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import javax.inject.Inject

@AndroidEntryPoint
class FeedFragment @Inject constructor(
    private val navigator: Navigator
): Hilt_FeedFragment(R.layout.w2) {
    companion object {
        private val TAG = FeedFragment::class.java.simpleName

        const val APP_NAMESPACE = "naver"
    }

    @Inject
    lateinit var guestHome: GuestHome

    @Inject
    lateinit var bookmarkManager: BookmarkManager

    @Inject
    lateinit var bottomMenuUpdateManager: BottomMenuUpdateManager

    private lateinit var customLifecycleOwner: CustomFragmentViewLifecycleOwner

    private lateinit var binding: FragmentFeedBinding

    /**
     * This view model is scoped to the navigation graph, so its state outlives this fragment's
     * view while the graph stays on the back stack.
     */
    private val feedViewModel by navGraphViewModels<FeedViewModel>(R.id.rp) { defaultViewModelProviderFactory }

    private val feedLazyRequest by activityViewModels<FeedLazyRequest>()

    private var loading: Boolean = false
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()

    private var autoPlay: AutoPlay? = null
    private val groupAdapter by lazy {
        PagedListGroupAdapter<Group, GroupieViewHolder>().apply {
            // When a page is inserted after position 1, the item just before it is redrawn as
            // well, because its bottom gap depends on the item that now follows it. For example,
            // inserting 10 items at position 20 refreshes item 19 and then inserts items 20 to 29.
            // Positions 0 and 1 are never refreshed this way.
            setListUpdateCallback({ position, count ->
                if (position > 1) {
                    notifyItemChanged(position - 1, count)
                }
                notifyItemRangeInserted(position, count)
            })
        }
    }

    /**
     * The feed counts as fully visible only while the list is scrolled to its very top, at offset
     * 0 or less.
     */
    private val titleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val verticalOffset = recyclerView.computeVerticalScrollOffset()
            feedViewModel.setFullyVisible(verticalOffset <= 0)
        }
    }

    private val bottomMenuItems by lazy {
        mutableListOf<BottomViewItem<*>>().apply {
            add(
                SampleBodyItem(
                    Body(
                        R.drawable.el,
                        descriptionResId = R.string.JD
                    )
                )
            )
            add(
                SampleBodyItem(
                    Body(
                        R.drawable.Pp,
                        descriptionResId = R.string.EM
                    )
                )
            )
            add(
                SampleBodyItem(
                    Body(
                        R.drawable.Lf,
                        descriptionResId = R.string.HD
                    )
                )
            )
        }
    }

    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private fun showCardMoreMenu(post: Post) {
        // The menu item is matched by its icon resource, not by its position, so reordering
        // bottomMenuItems keeps each action tied to its own item.
        bottomSheetView.setOnItemClickListener { position ->
            (bottomMenuItems[position] as SampleBodyItem).let { item ->
                when (item.body.icon) {
                    R.drawable.el -> BottomSheetUtil.copyPostUrl(
                        requireContext(),
                        post
                    )
                    R.drawable.Lf -> requireActivity().let {
                        // Both the result and any error of the bookmark call are ignored.
                        BottomSheetUtil.bookmarkPost(it, post)
                            .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())
                    }
                    R.drawable.Pp -> BottomSheetUtil.showShareDialog(
                        requireContext(),
                        post
                    )
                    else -> Unit
                }
            }
        }
        bottomSheetView.showItems(bottomMenuItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        binding.viewModel = feedViewModel
        feedViewModel.setFullyVisible(true)

        binding.pullToRefresh.setOnRefreshListener {
            onPageShown()
        }

        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.feedErrorFragment)

        // When a lazy request is pending, loading waits for feedNowEvents instead, so the feed is
        // not requested twice.
        if (!feedLazyRequest.isFeedRequested) {
            // 지연요청이 아닐 경우만 로딩을 시작한다
            // 그렇지 않을 경우 FeedLazyRequest 의 상태 변화에 따라 로딩을 시작한다
            loadFeed()
        }

        setUpLifecycleOwner()
        observeViewModels()
        setUpSearchClick()

        logTabHomeEnter()
    }

    override fun onStart() {
        super.onStart()
        autoPlay?.setEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        autoPlay?.setEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are tied to the view, so they are dropped when the view is destroyed,
        // while handler callbacks are cleared only in onDestroy.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Before the first initialisation, this clears the list and restarts the whole load. After
     * that, the current mode is refreshed in place.
     */
    override fun onPageShown() {
        if (!feedViewModel.isGuestInitialized) {
            groupAdapter.clear()
            hideLoading()
            loadFeed()
        } else {
            refreshContent()
        }
    }

    /**
     * The first call only starts initialisation. The view model then reports the chosen mode
     * through uiStateEvent, and that observer builds the matching view. Later calls go straight to
     * the branch for the current isGuestMode value.
     */
    private fun loadFeed(updateData: Boolean = false) {
        when {
            // 초기화가 완료된 적이 없으면 초기화를 먼저 한다.
            !feedViewModel.isGuestInitialized -> feedViewModel.initGuestMode(guestMode = !LoginManager.isLoggedIn())

            // A true isGuestMode sends the feed to loadLoggedInFeed, matching the uiStateEvent
            // observer, where guestMode true also calls loadLoggedInFeed.
            feedViewModel.isGuestMode() -> loadLoggedInFeed(updateData)

            else -> loadGuestFeed(updateData)
        }
    }

    private fun loadLoggedInFeed(updateData: Boolean) {
        if (updateData) {
            resetFeedView()
        }
        // Bottom height is set to 0 before the guest home is attached to the shared RecyclerView.
        globalViewModel.setBottomHeight(0)
        guestHome.attachTo(binding.recyclerView)
        // The data request runs only when updateData is true. Otherwise only the view is attached
        // and the data already held by the view model is kept.
        if (updateData) {
            requestLoggedInFeed(LoginManager.isLoggedIn())
        }
    }

    private fun loadGuestFeed(updateData: Boolean) {
        LogManager.debug(TAG, "initLoginMode $updateData")

        if (updateData) {
            resetFeedView()
        }
        setUpRecyclerView()
        // Page size comes from a remote value with a default of 30, and it is set before
        // loadInitialFeed asks for the first page.
        feedViewModel.pageSize =
            GpopValue.optional_api2_content_mychannel_page_size.getInt(requireContext(), 30)
        if (updateData) {
            loadInitialFeed()
        }
    }

    private fun setUpRecyclerView() {
        LogManager.debug(TAG, "setRecyclerView()")
        binding.recyclerView.apply {
            setPadding(0, 0, 0, 0)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The bottom gap of each item comes from the pair (item, next item), so a
                    // change to either neighbour changes this offset. The range check skips views
                    // whose adapter position is unknown (-1) and any stale position past the
                    // current item count.
                    val pos = parent.getChildAdapterPosition(view)

                    if (pos in 0 until groupAdapter.itemCount) {
                        val item = groupAdapter.getItem(pos)
                        // The last item has no successor and gets the gap that getItemGap returns
                        // for a null next item.
                        val nextItem = if (pos + 1 < groupAdapter.itemCount) {
                            groupAdapter.getItem(pos + 1)
                        } else {
                            null
                        }
                        val itemGap = feedViewModel.getItemGap(item, nextItem)
                        outRect.bottom = this@FeedFragment.resources.getDimensionPixelSize(itemGap.dimenRes)
                    }
                }
            })

            addOnScrollListener(titleScrollListener)

            // The span count and span lookup both come from the adapter, so items choose their own
            // width within the grid.
            val layoutManager = GridLayoutManager(requireContext(), groupAdapter.spanCount)
            layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

            this.layoutManager = layoutManager
            adapter = groupAdapter

            // AutoPlay is created for this RecyclerView only after the adapter is set, and it is
            // replaced on every rebuild of the list.
            autoPlay = createAutoPlay(this)
        }
    }

    private fun hideLoading() {
        binding.apply {
            pullToRefresh.isRefreshing = false
            loadingView.visibility = View.GONE
        }
    }

    private fun showLoading() {
        binding.apply {
            // The full-screen loading view is not shown while the pull-to-refresh spinner is
            // already showing, so only one indicator is visible.
            if (!pullToRefresh.isRefreshing) {
                loadingView.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModels() {
        globalViewModel.initState.observe(viewLifecycleOwner, Observer {
            feedViewModel.onInitStateChanged(it)
        })

        feedViewModel.uiStateEvent.observe(viewLifecycleOwner, EventObserver {
            LogManager.debug(TAG, "initState: $it")

            if (it.guestMode) {
                loadLoggedInFeed(it.updateData)
            } else {
                loadGuestFeed(it.updateData)
            }
        })

        feedViewModel.pagedList.observe(viewLifecycleOwner, Observer(::onFeedLoaded))

        // distinctUntilChanged keeps a repeated LOADED state from clearing the badge again. Paging
        // is paused after the first LOADED state while it is not already paused, and the update
        // badge is cleared at the same moment.
        feedViewModel.networkState.distinctUntilChanged().observe(viewLifecycleOwner,
            Observer {
                LogManager.debug(TAG, "networkState: $it, feedContentsUpdated: ${feedViewModel.isPagingPaused()}")
                groupAdapter.setNetworkState(it)
                if (it == NetworkState.success() && !feedViewModel.isPagingPaused()) {
                    bottomMenuUpdateManager.clearUpdateBadge()
                    feedViewModel.pausePaging()
                }
            })

        feedViewModel.errorState.observe(viewLifecycleOwner, Observer {
            it?.let(::onFeedError)
        })

        // Repeated equal loading values are dropped, so the spinner is not toggled again with no
        // change.
        feedViewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner,
            Observer(::onLoadingChanged))

        feedViewModel.boundaryCallback.observe(viewLifecycleOwner, Observer {
            onBoundaryCallback(it)
        })

        feedViewModel.clickEvents.observe(viewLifecycleOwner, Observer {
            onItemClick(it.type, it.item)
        })

        feedViewModel.popularityChannels.observe(viewLifecycleOwner, Observer {
            onGuestChannelsLoaded(it)
        })

        // Both directions reset the notice popup observer, then rebuild the UI. GUEST_TO_LOGIN
        // passes false and LOGIN_TO_GUEST passes true to updateUiState, matching the guestMode
        // flag read by the uiStateEvent observer.
        feedViewModel.loginStateEvent.observe(viewLifecycleOwner, EventObserver(::onLoginStateChanged))

        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })

        globalViewModel.channelJoinEvent.observe(viewLifecycleOwner, EventObserver {
            // The two modes react differently to a channel join, as the Korean comments explain.
            // In the guest branch, updateUiState(false) follows the refresh.
            if (!feedViewModel.isGuestMode()) {
                // 로그인한 상태에서 채널 가입 이벤트는 페이지를 reload 한다.
                onPageShown()
            } else {
                // 게스트 상태에서의 채널 가입 이벤트는 top 추천채널 리스트를 reload 한다.
                feedViewModel.refreshFeed()
                feedViewModel.updateUiState(false)
            }
        })

        // Each distinct lazy request event forces a full reload with updateData true, which resets
        // the view first.
        feedLazyRequest.feedNowEvents.distinctUntilChanged().observe(viewLifecycleOwner,
            EventObserver {
                loadFeed(true)
            }
        )

        globalViewModel.feedReSelectedEvent.observe(viewLifecycleOwner, EventObserver {
            binding.recyclerView.scrollToPosition(0)
        })
    }

    private fun resetFeedView() {
        // The old AutoPlay stays bound to the previous adapter. Dropping it here stops onStart and
        // onStop from toggling it until setUpRecyclerView creates a new one.
        autoPlay = null
        binding.recyclerView.apply {
            adapter = null
            clearOnScrollListeners()
            // Decorations are removed from the highest index down to 0, so each removal leaves the
            // remaining indices valid. Without this, setUpRecyclerView would stack a new gap
            // decoration on every reload and the gaps would add up.
            removeItemDecorations(this)
        }
    }

    private fun setUpLifecycleOwner() {
        customLifecycleOwner = CustomFragmentViewLifecycleOwner(
            childFragmentManager,
            viewLifecycleOwner
        ).also { owner ->
            owner.setLifecycleCallback(object :
                CustomFragmentViewLifecycleOwner.LifecycleCallbackAdapter() {
                // Pausing the custom owner is reported to its observers as ON_STOP, so they treat
                // a pause as a stop.
                override fun onPaused() {
                    owner.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            })
        }
    }

    private fun loadInitialFeed() {
        feedViewModel.requestRefresh()
    }

    private fun requestLoggedInFeed(isLoggedIn: Boolean) {
        feedViewModel.setLoggedIn(isLoggedIn)
    }

    private fun onBoundaryCallback(boundary: BoundaryCallback) {
        if (boundary is BoundaryCallback.BoundaryAtEnd) {
            feedViewModel.onBoundaryAtEnded()
        }
    }

    private fun onItemClick(eventType: FeedViewModel.ClickType, item: Any?) {
        when (eventType) {
            FeedViewModel.ClickType.TYPE_VIDEO -> {
                (item as? IVideoModel<*>)?.let { videoModel ->
                    navigator.openVideo(videoModel)
                    (videoModel.model as? Post)?.let { post ->
                        logArticleClick(post)
                    }
                }
            }
            FeedViewModel.ClickType.TYPE_CHANNEL -> {
                (item as? ChannelInfo)?.let { channelInfo ->
                    navigator.openChannel(channelInfo.channelCode, channelInfo.channelName)
                    logCarouselChannelClick(channelInfo)
                }
            }
            FeedViewModel.ClickType.TYPE_CHANNEL_BY_POST -> {
                (item as? ChannelInfo)?.let { channelInfo ->
                    navigator.openChannel(channelInfo.channelCode, channelInfo.channelName)
                    logArticleChannelClick(channelInfo)
                }
            }
            FeedViewModel.ClickType.TYPE_MORE_CHANNEL -> {
                navigator.navigate(R.id.Nm, NavControllerType.GLOBAL_TAB)
                logCarouselSeeAllClick()
            }
            FeedViewModel.ClickType.TYPE_BANNER -> {
                (item as? HomeBannerModel)?.let { bannerModel ->
                    val data = SchemeData.parse(bannerModel.appNewScheme)
                    LogManager.debug(TAG, "banner url: ${data.uriString}")
                    // This cast assumes the fragment is hosted by HomeActivity, and any other host
                    // throws here.
                    VSchemeWrapper.run(requireActivity() as HomeActivity, data.uriString)
                }
            }
            FeedViewModel.ClickType.TYPE_ATTENTION -> {
                (item as? SimpleBindableItem<*>)?.let { simpleItem ->
                    val model = simpleItem.map?.get(142) as? AttentionModel
                    model?.landingUrl?.let {
                        LogManager.debug(TAG, "attention url: $it")
                        VSchemeWrapper.run(requireActivity() as HomeActivity, it)
                        // The card is removed after its link is opened, and only when a landing
                        // URL exists.
                        feedViewModel.removeItem(item as Item<*>)
                        logServiceNotiClick()
                    }
                }
            }
            FeedViewModel.ClickType.TYPE_POST -> {
                (item as? Post)?.let { post ->
                    navigator.openPost(
                        post.postId,
                        autoPlay = true,
                        fromSource = FromSource.FEED
                    )
                    logArticleClick(post)
                }
            }
            FeedViewModel.ClickType.TYPE_MORE -> {
                (item as? Post)?.let { post ->
                    showCardMoreMenu(post = post)
                }
            }
            FeedViewModel.ClickType.TYPE_BIRTHDAY -> {
                (item as? BirthdayStarProfileModel)?.let { model ->
                    navigator.openSchedule(
                        channelCode = model.channel.channelCode,
                        scheduleId = model.profile.scheduleId,
                        fromSource = null,
                        autoPlay = true
                    )
                    logBirthdayClick(model)
                }
            }
            else -> {
            }
        }
    }

    private fun onFeedError(throwable: Throwable) {
        // Only VApiException codes 3001 and 9202 are not logged as errors. Every other throwable,
        // including every non-API one, is logged.
        if (throwable !is VApiException
            || (throwable.code != 3001
                    && throwable.code != 9202)
        ) {
            LogManager.error(TAG, "load error:" + throwable.message, throwable)
        }

        hideLoading()

        // NoFollowShipException switches the UI with guestMode true, and GuestHomeException
        // switches it with false. Only other errors reach the error fragment.
        if (throwable is NoFollowShipException) {
            feedViewModel.updateUiState(true)
        } else if (throwable is GuestHomeException) {
            feedViewModel.updateUiState(false)
        } else {
            uiExceptionExecutor.handleException(throwable)
        }
    }

    private fun onFeedLoaded(feedItems: PagedList<Group>) {
        LogManager.debug(TAG, "onLoadFeedCompleted()")

        // A successful page hides any error screen shown before it.
        uiExceptionExecutor.dismiss()

        groupAdapter.submitList(feedItems)
        loading = false
    }

    private fun onGuestChannelsLoaded(channels: List<PopularityChannel>) {
        // guestHome is injected lateinit, so this check keeps an early emission from touching it
        // before injection.
        if (!::guestHome.isInitialized) {
            return
        }

        uiExceptionExecutor.dismiss()
        guestHome.setChannels(channels)
    }

    private fun onLoginStateChanged(loginState: FeedViewModel.LoginState) {
        LogManager.debug(TAG, "onLoginStateChanged: $loginState")
        if (loginState == FeedViewModel.LoginState.GUEST_TO_LOGIN) {
            (requireActivity() as HomeActivity).noticePopupObserver?.reset()

            feedViewModel.updateUiState(false)
        } else if (loginState == FeedViewModel.LoginState.LOGIN_TO_GUEST) {
            (requireActivity() as HomeActivity).noticePopupObserver?.reset()
            feedViewModel.updateUiState(true)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Pending handler callbacks are dropped together with the old items, so nothing queued for the
     * previous list runs against the new one.
     */
    private fun refreshContent() {
        LogManager.debug(TAG, "refreshContent()")
        groupAdapter.clear()
        handler.removeCallbacksAndMessages(null)
        feedViewModel.onPullRefresh()
        loading = true
    }

    private fun removeItemDecorations(recyclerView: RecyclerView) {
        if (recyclerView.itemDecorationCount <= 0) {
            return
        }

        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
    }

    private fun logServiceNotiClick() {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("service_noti_card")
            .saveAndSend()
    }

    private fun logBirthdayClick(item: BirthdayStarProfileModel) {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("birthday_banner")
            .putExtra("channel_code", item.channel.channelCode)
            .saveAndSend()
    }

    private fun logCarouselChannelClick(item: ChannelInfo) {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("carousel_ch_each")
            .putExtra("channel_code", item.channelCode)
            .saveAndSend()
    }

    private fun logArticleChannelClick(item: ChannelInfo) {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("article_card_ch_name")
            .putExtra("channel_code", item.channelCode)
            .saveAndSend()
    }

    private fun logCarouselSeeAllClick() {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("carousel_ch_seeall")
            .saveAndSend()
    }

    private fun logTabHomeEnter() {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("tab_home")
            .saveAndSend()
    }

    private fun logBannerClick(item: HomeBannerModel) {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("home_banner")
            .putExtra("banner_id", item.bannerSeq)
            .saveAndSend()
    }

    private fun logArticleClick(post: Post) {
        BALog().setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("article_card")
            .putExtra("board_id", post.board?.boardId)
            .putExtra("board_type", post.board?.boardType)
            .putExtra("article_no", post.postId)
            .putExtra("content_type", post.contentType)
            .putExtra("writer_type", post.author?.officialProfileType)
            .putExtra("channel_code", post.channel?.channelCode)
            .saveAndSend()
    }

    private fun setUpSearchClick() {
        binding.searchImageView.setOnClickListener {
            // A logged-out user is sent to openLiveStart instead of search, and the search click
            // is logged only for logged-in users.
            if (!LoginManager.isLoggedIn()) {
                navigator.openLiveStart()
            } else {
                navigator.navigate(R.id.Y0, NavControllerType.GLOBAL_TAB)
                BALog()
                    .setSceneId("tab_home")
                    .setAction(BAAction.CLICK)
                    .setClassifier("search_icon")
                    .saveAndSend()
            }
        }
    }
}
