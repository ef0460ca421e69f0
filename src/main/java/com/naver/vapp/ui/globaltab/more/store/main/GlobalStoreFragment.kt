package com.naver.vapp.ui.globaltab.more.store.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.EmptySpaceItem
import com.naver.vapp.base.groupie.StoreFooterItem
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentGlobalStoreBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.common.StoreBanner
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreChannelListItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreMembershipItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreStickItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreTabItem
import com.naver.vapp.ui.globaltab.more.store.main.groupie.GlobalStoreTouchDistributorItem
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchFragment
import com.naver.vapp.ui.home.HomeActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GlobalStoreFragment : Hilt_GlobalStoreFragment(R.layout.fragment_global_store) {
    @Inject
    lateinit var navigator: Navigator

    private val viewModel by viewModels<GlobalStoreViewModel>()
    private val navArgs by navArgs<GlobalStoreFragmentArgs>()
    private lateinit var binding: FragmentGlobalStoreBinding
    /**
     * This is created in onViewCreated because binding only exists from then on, and each new
     * view gets an executor that holds its own error container.
     */
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private var searchFragment: StoreSearchFragment? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var touchLayerActive = false

    private val bottomSheetView by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }
    private var bottomSheetShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is set up in onCreate rather than onViewCreated, so it runs once per
        // fragment instance and not again each time the view is recreated.
        viewModel.init(navArgs.toBundle(), storeClickListener)
        logStoreView()
    }

    override fun onResume() {
        super.onResume()
        // The banner list view can be a new instance after the view is recreated. The touch layer
        // item is pointed back at the current one.
        restoreTouchLayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before anything that reads it, including the
        // uiExceptionExecutor and the views set up below.
        binding = dataBinding as FragmentGlobalStoreBinding
        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.storeErrorFragment
        )
        initObservers()
        initViews()
        hideErrorView()
        // The ViewModel outlives the view. A list it already holds, for example after returning
        // from a detail screen, is shown as is, and only an empty one starts a fresh load from
        // page 1.
        if (viewModel.globalStoreList.value.isNullOrEmpty()) {
            viewModel.requestPage = 1
            viewModel.reloadStore(viewModel.itemType)
        }
    }

    private fun initObservers() {
        viewModel.globalStoreList.observe(viewLifecycleOwner, ::updateGlobalStore)
        viewModel.banners.observe(viewLifecycleOwner, ::updateBanners)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::executeExceptionUi)
        viewModel.loading.observe(viewLifecycleOwner, ::setLoadingView)
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )
    }

    private fun initRecyclerView() {
        gridLayoutManager = GridLayoutManager(this.activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Light sticks and memberships take one of the two spans and sit side by side.
                    // Every other group, including headers and the footer, fills the whole row.
                    return when (adapter.getGroupAtAdapterPosition(position)) {
                        is GlobalStoreStickItem, is GlobalStoreMembershipItem -> 1
                        else -> 2
                    }
                }
            }
        }
        binding.rvGlobalStore.layoutManager = gridLayoutManager
        // The animator is removed so whole-list replacements swap in place. Otherwise item views
        // would move while the fake tab and banner cover are positioned from their y values.
        binding.rvGlobalStore.itemAnimator = null
        binding.rvGlobalStore.adapter = adapter
        // 스크롤 변화에 맞춰 fake 탭 위치 변경
        binding.rvGlobalStore.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    handleScroll(dy)

                    // 스크롤이 최상단이고 터치 레이어가 활성화되지 않았을 때만 리프레시 활성화
                    binding.pullToRefresh.isEnabled =
                        !binding.rvGlobalStore.canScrollVertically(-1) && !touchLayerActive
                }
            }
        )
        binding.rvGlobalStore.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Returns a negative position for views being removed or not yet bound. The check
                // below skips those, so no adapter lookup runs with an invalid index.
                val itemPosition = parent.getChildAdapterPosition(view)
                // 세팅되지 않은 아이템은 무시한다.
                if (itemPosition < 0 || itemPosition >= adapter.itemCount) return
                // 빈공간 토큰인 경우에는 무시한다.
                if (adapter.getItem(itemPosition) is EmptySpaceItem) return
                // 맨 아래 푸터 Offset
                if (adapter.getItem(itemPosition) is StoreFooterItem) {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 30.dpToPxInt()
                    outRect.bottom = 0
                    return
                }

                val headerItemCount = viewModel.headerItemCount
                val itemType = viewModel.itemType

                // header count는 groupList가 추가되는 index 또는 갯수
                if (itemPosition > headerItemCount - 1 && adapter.getItem(itemPosition) !is StoreFooterItem && adapter.getItem(itemPosition) !is EmptySpaceItem) {
                    when (itemType) {
                        GlobalStoreItemType.MEMBERSHIP, GlobalStoreItemType.LIGHT_STICK -> {
                            // With two columns, the first two items after the header share the top
                            // row, so both get the 15dp top gap.
                            if (itemPosition == headerItemCount || itemPosition == headerItemCount + 1) {
                                outRect.top = 15.dpToPxInt()
                                // Items after the header alternate between the two columns. The
                                // parity test picks which column gets the 10dp left inset and
                                // which gets the right one. Example: with 3 header items, (3 - 1)
                                // % 2 is 0, so an odd position gets the left inset and position 3
                                // gets it.
                                if ((itemPosition % 2) == (if ((headerItemCount - 1) % 2 != 1) 1 else 0)) {
                                    outRect.left = 10.dpToPxInt()
                                } else {
                                    outRect.right = 10.dpToPxInt()
                                }
                            } else {
                                if ((itemPosition % 2) == (if ((headerItemCount - 1) % 2 != 1) 1 else 0)) {
                                    outRect.left = 10.dpToPxInt()
                                } else {
                                    outRect.right = 10.dpToPxInt()
                                }
                            }
                        }
                        // VLIVE_PLUS rows span the full width, so only the first row after the
                        // header gets the top gap.
                        GlobalStoreItemType.VLIVE_PLUS -> {
                            if (itemPosition == headerItemCount) {
                                outRect.top = 15.dpToPxInt()
                            }
                        }
                        else -> {
                        }
                    }
                } // store 타입 two column 추가 종료
            }
        })
    }

    private fun initViews() {
        initRecyclerView()
        initFakeTabLayout()
        setTouchLayerItem()
        binding.pullToRefresh.setOnRefreshListener {
            // 현재는 pull 시에 목록 reload
            binding.pullToRefresh.isRefreshing = false
            onPageShown()
        }
        binding.btnCloseGlobalStore.setOnClickListener {
            popBackStackOnce()
        }
        binding.ivSearchImage.setOnClickListener {
            showSearchFragment()
        }
    }

    private fun showSearchFragment() {
        // One search fragment is kept and reused. It shares this screen's ViewModel, so the search
        // sees the same store state.
        if (searchFragment == null) {
            searchFragment = StoreSearchFragment.newInstance().apply {
                viewModel = this@GlobalStoreFragment.viewModel
            }
        }
        childFragmentManager.beginTransaction()
            .replace(binding.storeSearchFragment.id, searchFragment!!, null)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onPageShown() {
        viewModel.requestPage = 1
        viewModel.reloadStore(viewModel.itemType)
    }

    /*************************
     *                       *
     * Functions
     *                       *
     *************************/
    /**
     * 스토어 리스트 중에서 탭으로 선택하는 요소들에 대한 리스너 객체입니다.
     */
    private val storeClickListener = object : OnStoreItemClickListener {
        override fun onChannelSelected(channelCode: String) {
            // The channel list scroll is saved before leaving, so it can be restored when the user
            // comes back to this screen.
            viewModel.setScrollState(getChannelPosition(), getChannelRange())
            logChannelSelected(channelCode)
            safeNavigate2(
                findNavController(),
                R.id.channelStoreFragment,
                bundleOf("channelCode" to channelCode)
            )
        }

        override fun onStoreListChanged(storeList: List<CelebStoreList>) {
            val celebStoreListItem = ArrayList<BottomViewItem<*>>()
            for (storeListData in storeList) {
                celebStoreListItem.add(CelebStoreListItem(storeListData))
            }
            showBottomSheet(celebStoreListItem)
            // The listeners are set on every call, so they always capture the latest storeList.
            // Clearing the flag lets the sheet open again.
            bottomSheetView.setOnCloseListener {
                bottomSheetShown = false
            }
            bottomSheetView.setOnItemClickListener { position ->
                bottomSheetShown = false
                // The position indexes storeList directly. The sheet items are built from it in
                // the same order.
                onChannelSelected(storeList[position].channelCode)
            }
        }

        override fun onStoreClick() {
            viewModel.loadMoreMemberships()
        }

        override fun onPackSelected(packSeq: Int) {
            viewModel.setScrollState(getChannelPosition(), getChannelRange())
            safeNavigate2(
                findNavController(),
                R.id.stickerPackFragment,
                bundleOf("packSeq" to packSeq)
            )
        }

        override fun onBundleSelected(bundleSeq: Long) {
            viewModel.setScrollState(getChannelPosition(), getChannelRange())
            safeNavigate2(
                findNavController(),
                R.id.bundleProductFragment,
                bundleOf("bundleSeq" to bundleSeq)
            )
        }

        override fun onProductSelected(productId: String?, packageProductId: String?) {
            viewModel.setScrollState(getChannelPosition(), getChannelRange())
            safeNavigate2(
                findNavController(),
                R.id.productFragment,
                bundleOf("productId" to productId, "ticketId" to packageProductId)
            )
        }

        override fun onStickerSelected(stickSeq: Int) {
            viewModel.setScrollState(getChannelPosition(), getChannelRange())
            safeNavigate2(
                findNavController(),
                R.id.lightStickFragment,
                bundleOf("stickSeq" to stickSeq)
            )
        }

        override fun onGlobalItemClick(type: GlobalStoreItemType, isRealTabChange: Boolean) {
            selectStoreTypeTab(type, isRealTabChange = isRealTabChange)
        }
    }

    /**
     *  바텀시트 데이터 노출
     */
    private fun showBottomSheet(bottomViewItem: List<BottomViewItem<*>>) {
        // A repeated tap while the sheet is open does nothing, so the sheet is never stacked
        // twice.
        if (bottomSheetShown) return
        bottomSheetView.setCloseButtonVisible(true)
        bottomSheetView.showItems(bottomViewItem, 0, 0)
        bottomSheetShown = true
    }

    /**
     * 채널 위치 반환
     */
    private fun getChannelPosition(): Int {
        // Only the first channel list item counts. If there is none, the result is 0, or (0, 0)
        // for the range.
        viewModel.globalStoreList.value?.forEach {
            if (it is GlobalStoreChannelListItem)
                return it.scrollOffset
        }
        return 0
    }

    private fun getChannelRange(): Pair<Int, Int> {
        viewModel.globalStoreList.value?.forEach {
            if (it is GlobalStoreChannelListItem)
                return it.scrollPosition
        }
        return Pair(0, 0)
    }

    /*************************
     *
     * Ba Log
     *
     *************************/
    private fun logChannelSelected(channelCode: String) {
        BALog()
            .setSceneId("store")
            .setAction(BAAction.CLICK)
            .setClassifier("click_celebstore")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    private fun logSearchClick() {
        BALog()
            .setSceneId("store")
            .setAction(BAAction.CLICK)
            .setClassifier("click_search_store")
            .saveAndSend()
    }

    private fun logStoreView() {
        BALog()
            .setSceneId("store")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("store_products")
            .saveAndSend()
    }

    /*************************
     *
     * View Controller
     * View 컨트롤 및 View 로 보여줄 데이터 핸들링
     *************************/
    private fun setLoadingView(isShow: Boolean) {
        if (isShow) binding.loadingView.visibility = View.VISIBLE
        else {
            binding.loadingView.visibility = View.GONE
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun hideErrorView() {
        binding.storeErrorFragment.visibility = View.GONE
        uiExceptionExecutor.dismiss()
    }

    private fun updateGlobalStore(globalStoreList: List<Group>) {
        hideErrorView()
        binding.rvGlobalStore.visibility = View.VISIBLE
        binding.pullToRefresh.isRefreshing = false
        adapter.update(globalStoreList)
    }

    private fun updateBanners(banners: List<StoreBanner>?) {
        binding.layoutBanners.updateBanners(banners)
    }

    private fun executeExceptionUi(throwable: Throwable?) {
        binding.pullToRefresh.isRefreshing = false
        // Running out of pages is not shown as an error. The list is rebuilt without the "more"
        // entry. The post defers this until the current layout pass ends.
        if (throwable is NoMoreItemsException) {
            binding.rvGlobalStore.post {
                adapter.update(viewModel.getStoreListWithoutMore())
            }
        } else {
            uiExceptionExecutor.handleException(throwable)
        }
    }

    /**
     * fake tab 스크롤 이동에 따른 변경
     */
    private fun handleScroll(dy: Int) {
        // banner 컨트롤
        val tabOffset = getTouchDistributorY()
        // The banner cover appears once the header row has scrolled to or above the top edge,
        // offset 0 or less, and hides again below it. Nothing changes while there are no banners.
        if (viewModel.banners.value?.isNotEmpty() == true) {
            if (tabOffset <= 0.toFloat()) {
                if (binding.viewHideBanner.visibility != View.VISIBLE) {
                    binding.viewHideBanner.visibility = View.VISIBLE
                }
            }
            if (tabOffset > 0.toFloat()) {
                if (binding.viewHideBanner.visibility == View.VISIBLE) {
                    binding.viewHideBanner.visibility = View.GONE
                }
            }
        }
        val tabPosition = getTabOffsetY()
        updateFakeTabVisibility(tabPosition)
        updateFakeTabOffset(dy, tabPosition)
    }

    // groupList 리스트와 같은 높이의 탭을 기준으로 그보다 더 위쪽에 위치할 경우 표시한다.
    private fun updateFakeTabVisibility(tabPosition: Float) {
        when {
            // The fake tab is shown once the real tab scrolls above the top edge and hidden again
            // when it comes back below. INVISIBLE, not GONE, keeps its size measured.
            0 > tabPosition && binding.fakeGlobalStoreTab.visibility != View.VISIBLE -> {
                binding.fakeGlobalStoreTab.visibility = View.VISIBLE
                binding.fakeGlobalStoreTab.isEnabled = true
            }
            0 < tabPosition && binding.fakeGlobalStoreTab.visibility == View.VISIBLE -> {
                binding.fakeGlobalStoreTab.visibility = View.INVISIBLE
                binding.fakeGlobalStoreTab.isEnabled = false
            }
            // The first time the real tab comes within 50px, a GONE fake tab is switched to
            // INVISIBLE so it gets laid out before it has to appear.
            50 >= tabPosition && binding.fakeGlobalStoreTab.visibility == View.GONE -> binding.fakeGlobalStoreTab.visibility = View.INVISIBLE
        }
    }

    // 실제 탭보다 위로 올라갔을 땐 일반적으로 적용된다.
    // 하지만 탭 포지션이 이미 offset위치에 있을 때는 현재 탭 포지션보다 아래위치에 있게되며
    // RecyclerView가 스트롤 되는 만큼 같이 윗 부분을 가지고 위로 올라간다.
    private fun updateFakeTabOffset(dy: Int, tabPosition: Float) {
        if (binding.fakeGlobalStoreTab.visibility != View.VISIBLE) return
        val tabHeight = binding.gnbGlobalStore.height.toFloat()
        // The offset is relative to the bottom of gnbGlobalStore. Zero means docked just under it,
        // and -tabHeight means fully tucked behind it.
        var offset = binding.fakeGlobalStoreTab.y - tabHeight

        // Scrolling moves the tab by dy but never past the docked position. Example: offset -20
        // with dy -30 gives 10, which is not below 0, so it snaps to 0.
        if (offset - dy < 0) offset -= dy
        else offset = 0f

        // While the real tab is still partly in view, the fake tab does not sit above it, so the
        // two line up.
        if (tabPosition > -tabHeight && offset < tabPosition) {
            offset = tabPosition
        }

        offset = offset.coerceAtLeast(-tabHeight)

        binding.fakeGlobalStoreTab.post {
            // This is applied on the next frame, and the y value never drops below 4dp.
            binding.fakeGlobalStoreTab.y = (offset + tabHeight).coerceAtLeast(4.dpToPxInt().toFloat())
        }
    }

    // 실제 상단 탭메뉴 위치 확인
    private fun getTabOffsetY(): Float {
        viewModel.headerItems.firstOrNull { it is GlobalStoreTabItem }?.let { item ->
            val tabPosition = adapter.getAdapterPosition(item)
            return if (tabPosition >= 0) {
                // If the tab row is off screen or detached, -53dp is used, which counts as
                // scrolled past and keeps the fake tab showing.
                binding.rvGlobalStore.findViewHolderForAdapterPosition(tabPosition)?.itemView?.y
                    ?: (-53).dpToPxInt().toFloat()
            } else {
                (-53).dpToPxInt().toFloat()
            }
        }
        return 0f
    }

    // 비쥬얼 터치 레이어 위치 확인
    private fun getTouchDistributorY(): Float {
        // This looks up the first header item that is not the touch distributor. -1 when it is not
        // laid out means scrolled past, so the banner cover shows.
        viewModel.headerItems.firstOrNull { it !is GlobalStoreTouchDistributorItem }?.let { item ->
            val tabPosition = adapter.getAdapterPosition(item)
            return if (tabPosition >= 0) binding.rvGlobalStore.findViewHolderForAdapterPosition(
                tabPosition
            )?.itemView?.y ?: (-1).toFloat()
            else (-1).toFloat()
        }
        return 0f
    }

    /**
     * FakeTab Setting
     */
    private fun initFakeTabLayout() {
        // The fake tab leaves out VLIVE_PLUS. The indexes below come from the full values() array,
        // so they match the tab list only while VLIVE_PLUS comes after every other type.
        val tabList = GlobalStoreItemType.values().filter {
            it != GlobalStoreItemType.VLIVE_PLUS // VLIVE_PLUS 탭 제거
        }.map { it.label }

        binding.fakeGlobalStoreTab.setTabStrings(
            tabList,
            GlobalStoreItemType.values().indexOf(viewModel.itemType)
        )
        binding.fakeGlobalStoreTab.onClickTab = {
            selectStoreTypeTab(GlobalStoreItemType.values()[it], isRealTabChange = true)
        }
        // The tab starts disabled and is enabled only when it becomes visible, so taps on the
        // hidden tab do nothing.
        binding.fakeGlobalStoreTab.isEnabled = false
    }

    /**
     * itemType에 맞는 탭부터 설정됩니다.
     */
    private fun selectStoreTypeTab(itemType: GlobalStoreItemType, isRealTabChange: Boolean) {
        val pagerIndex = GlobalStoreItemType.values().indexOf(itemType)

        if (isRealTabChange) {
            // isRealTabChange가 true라면 실제 해당 탭을 activated 처리합니다.
            notifyTabChanged(pagerIndex)
        } else {
            // isRealTabChange가 false라면 fake탭만 activated 처리합니다.
            binding.fakeGlobalStoreTab.selectTab(pagerIndex)
        }

        // The type is changed after the tab is highlighted. The scroll below uses the current
        // list, which may still hold the previous type's items.
        viewModel.reloadStore(itemType)

        // 탭 위치로 이동, 탭이 없으면 맨 위로
        binding.rvGlobalStore.scrollToPosition(
            viewModel.globalStoreList.value?.indexOfFirst { it is GlobalStoreTabItem }?.takeIf { it >= 0 } ?: 0
        )
        binding.layoutBanners.moveToType(itemType)
    }

    // 실제 탭 activate 상태 변경을 위한 함수
    private fun notifyTabChanged(selectedIndex: Int) {
        viewModel.headerItems.firstOrNull { it is GlobalStoreTabItem }?.let { item ->
            adapter.getAdapterPosition(item).let { position ->
                if (position >= 0) {
                    // Passing the index as a payload lets the tab row update its selection without
                    // being fully rebound.
                    adapter.notifyItemChanged(position, selectedIndex) // payload 전달
                }
            }
        }
    }

    // 터치 레이어 복원
    private fun restoreTouchLayer() {
        // Nothing is done before the adapter has items. Otherwise the fallback index 0 could be
        // read from an empty adapter.
        if (adapter.groupCount <= 0) return

        val touchLayerIndex =
            viewModel.globalStoreList.value?.indexOfFirst { it is GlobalStoreTouchDistributorItem }?.takeIf { it >= 0 }
                ?: 0
        val item = adapter.getGroupAtAdapterPosition(touchLayerIndex) as? GlobalStoreTouchDistributorItem
        item?.let {
            // The item is rebound only when the target actually changed, so there are no redundant
            // redraws on each resume.
            if (it.targetView != binding.layoutBanners.listView) {
                it.targetView = binding.layoutBanners.listView
                adapter.notifyItemChanged(touchLayerIndex)
            }
        }
    }

    // 비쥬얼 터치 레이어 설정
    private fun setTouchLayerItem() {
        val touchLayerItem = GlobalStoreTouchDistributorItem(
            onTargetScrolling = { isActive ->
                // 터치 레이어가 활성화되면 리프레시 비활성화
                binding.pullToRefresh.isEnabled = !isActive
                touchLayerActive = isActive
            },
            onClickBanner = {
                // 클릭 시 현재 배너 스킴 실행
                val targetBanner = binding.layoutBanners.currentBanner
                targetBanner?.scheme?.let { scheme ->
                    (activity as? HomeActivity)?.let { activity ->
                        VSchemeWrapper.run(activity, scheme)
                    }
                }
            }
        )
        touchLayerItem.targetView = binding.layoutBanners.listView
        // The ViewModel owns this item and places it in the header list. The callbacks capture
        // this fragment's binding, so a new item is made for each view.
        viewModel.setTouchDistributorItem(touchLayerItem)
    }

    class NoMoreItemsException : Throwable()
}
