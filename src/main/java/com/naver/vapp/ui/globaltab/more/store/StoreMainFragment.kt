package com.naver.vapp.ui.globaltab.more.store

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.StubPresenter
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.zenrorex.UkeCondition
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentStoreMainBinding
import com.naver.vapp.databinding.StubStoreBannerBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.model.store.main.Panel
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreHome
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel
import com.naver.vapp.ui.globaltab.more.store.model.PanelPackageWide
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchFragmentV2
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter
import com.naver.vapp.ui.uke.FooterPresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter
import com.naver.vapp.ui.uke.binder.StickUkeBinder
import com.naver.vapp.ui.uke.binder.StoreFanshipUkeBinder
import com.naver.vapp.ui.uke.model.EmptySpace
import com.naver.vapp.ui.uke.model.Footer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

@AndroidEntryPoint
class StoreMainFragment : Hilt_StoreMainFragment(R.layout.fragment_store_main) {
    private var bannerPresenter: StoreBannerListPresenter? = null

    private val navArgs: StoreMainFragmentArgs by navArgs()
    private val viewModel: StoreMainViewModel by viewModels()
    private val globalStoreViewModel: GlobalStoreViewModel by viewModels()

    private lateinit var binding: FragmentStoreMainBinding
    private val uiExceptionExecutor by lazy {
        UIExceptionExecutor(childFragmentManager, binding.storeErrorFragment)
    }
    private var headerCount = 0
    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var adapter: ZenroRex
    private var layoutManager: GridLayoutManager? = null
    private lateinit var tabModel: StoreTabPresenter.Model
    private var bannerModel: StoreBannerListPresenter.Model? = null
    private var tabCode: Tab.Code = Tab.Code.MEMBERSHIP
    private var searchFragment: StoreSearchFragmentV2? = null
    private var userId: String? = null

    private val storeClickListener = object : OnStoreItemClickListener {
        override fun onPackSelected(packSeq: Int) {
            // Each click stores the list's scroll position before navigating, so rebuildAdapter
            // can restore it when the view is recreated.
            viewModel.updateScrollPosition(currentStoreListPosition(), currentStoreListOffset())
            findNavController().navigate(R.id.stickerFragment, bundleOf("packSeq" to packSeq))
        }

        override fun onStickerSelected(stickSeq: Int) {
            viewModel.updateScrollPosition(currentStoreListPosition(), currentStoreListOffset())
            findNavController().navigate(R.id.stickFragment, bundleOf("stickSeq" to stickSeq))
        }

        override fun onChannelSelected(channelCode: String) {
            viewModel.updateScrollPosition(currentStoreListPosition(), currentStoreListOffset())
            val channelCodeBundle = bundleOf("channelCode" to channelCode)
            findNavController().navigate(R.id.celebStoreFragment, channelCodeBundle)
        }

        override fun onBundleSelected(bundleSeq: Long) {
            viewModel.updateScrollPosition(currentStoreListPosition(), currentStoreListOffset())
            findNavController().navigate(R.id.fanshipDetailFragment, bundleOf("bundleSeq" to bundleSeq))
        }

        // productId and productUid may be null and are passed on as given; the uid goes out under
        // the "ticketId" key.
        override fun onProductSelected(productId: String?, productUid: String?) {
            viewModel.updateScrollPosition(currentStoreListPosition(), currentStoreListOffset())
            val bundle = bundleOf("productId" to productId, "ticketId" to productUid)
            findNavController().navigate(R.id.productFragment, bundle)
        }

        override fun onStoreClick() {
        }

        override fun onGlobalItemClick(type: GlobalStoreItemType, isFake: Boolean) {
        }

        override fun onStoreListChanged(storeList: List<CelebStoreList>) {
        }
    }

    private fun currentStoreListPosition(): Int {
        val index = adapter.indexOfType(StoreListPresenter.Model::class.java)
        // The list row comes after the banner row at index 0, so an index of 0 or -1 means there
        // is no saved position and the scroll is reported as the top.
        if (index > 0) {
            return (adapter.get(index) as? StoreListPresenter.Model)?.scrollOffset ?: 0
        }
        return 0
    }

    private fun currentStoreListOffset(): Pair<Int, Int> {
        val index = adapter.indexOfType(StoreListPresenter.Model::class.java)
        if (index > 0) {
            return (adapter.get(index) as? StoreListPresenter.Model)?.scrollPosition ?: Pair(0, 0)
        }
        return Pair(0, 0)
    }

    private fun readTabArgument(arguments: Bundle?) {
        arguments?.let {
            // The index matches the one DEFAULT_INDEX falls back to, which maps to FANSHIP; any
            // unknown value also ends up as FANSHIP.
            tabCode = when (it.getInt("storeTab", DEFAULT_INDEX)) {
                1 -> Tab.Code.VLIVE_PLUS
                2 -> Tab.Code.STICKER
                3 -> Tab.Code.LIGHT_STICK
                else -> Tab.Code.MEMBERSHIP
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readTabArgument(navArgs.toBundle())
        tabModel = StoreTabPresenter.Model(tabCode)
        userId = LoginManager.getUserId()
    }

    override fun onDestroyView() {
        // The CompositeDisposable is disposed with the view, but the fragment outlives it; a
        // disposed CompositeDisposable drops anything added later.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()

        setupListeners()
        initObservers()
        // When the ViewModel survives a view rebuild, its data is still there, so only a full
        // re-render is asked for instead of a new load.
        if (viewModel.storeData.value == null) {
            viewModel.loadStore(tabModel.tab)
        } else {
            viewModel.refreshContent(StoreMainViewModel.Companion.StoreContentRefreshScope.ALL)
        }
    }

    fun refresh() {
        viewModel.loadStore(tabModel.tab)
    }

    private fun executeExceptionUi(e: Throwable) {
        binding.pullToRefresh.isRefreshing = false
        uiExceptionExecutor.handleException(e)
    }

    private fun initObservers() {
        viewModel.storeData.observe(viewLifecycleOwner, Observer<StoreData> {
            updateStoreContent(it)
        })
        viewModel.storeErrorEvent.observe(viewLifecycleOwner, Observer<Throwable> {
            executeExceptionUi(it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            setLoadingView(it)
        })
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, Observer<Event<Unit>> {
            refresh()
        })
    }

    private fun showSearchFragment() {
        if (searchFragment == null) {
            searchFragment = StoreSearchFragmentV2.create().apply {
                viewModel = globalStoreViewModel
            }
        }
        // commitAllowingStateLoss lets the click commit even after state is saved, at the cost of
        // losing the transaction if state is restored. The same instance is reused, so it keeps
        // its store ViewModel.
        childFragmentManager.beginTransaction().replace(binding.storeSearchFragment.id, searchFragment!!, null).addToBackStack(null).commitAllowingStateLoss()
    }

    private fun updateBanners(storeContent: StoreHome?) {
        val index = adapter.indexOfType(StoreBannerListPresenter.Model::class.java)
        // When the banners go away, a banner row at index 0 is removed and headerCount is lowered
        // so the tab items keep their starting position.
        if (storeContent == null || storeContent.banners == null || storeContent.banners!!.isEmpty()) {
            if (index == DEFAULT_INDEX) {
                adapter.remove(index)
                headerCount--
            }
            return
        }
        bannerModel = StoreBannerListPresenter.createModel(storeContent.banners)
        // The banner row exists only at index 0. If it is there it is replaced in place; if it is
        // missing it is inserted there and counted as a header.
        if (index == DEFAULT_INDEX) {
            adapter.set(DEFAULT_INDEX, bannerModel)
        } else if (index < DEFAULT_INDEX) {
            headerCount++
            adapter.add(DEFAULT_INDEX, bannerModel)
        }
    }

    private fun rebuildAdapter(data: StoreData) {
        adapter.clear()
        headerCount = 0
        bannerModel = null
        data.home?.let { storeContent ->
            if (storeContent.banners != null && !storeContent.banners!!.isEmpty()) {
                val bannerList = data.home!!
                bannerModel = StoreBannerListPresenter.createModel(bannerList.banners)
                adapter.add(DEFAULT_INDEX, bannerModel)
            }
        }
        data.list?.let {
            if (it.isNotEmpty()) {
                val storeList = StoreListPresenter.createModel(data.list).apply {
                    scrollOffset = viewModel.pageIndex
                    scrollPosition = viewModel.scrollPosition
                }
                adapter.add(storeList)
                adapter.add(EmptySpace(8f, Color.parseColor("#f1f1f4")))
            }
        }
        adapter.add(tabModel)
        // Everything added so far is a header, so headerCount is the item count here;
        // bindTabContent removes every row from this index on, and the span and offset logic treat
        // rows below it as tab items.
        headerCount = adapter.size
    }

    private fun bindTabContent(data: StoreData, tabCode: Tab.Code) {
        // Keep only the header rows (banners, store list, tabs) before adding the tab's items
        adapter.removeAllMatching(object : UkeCondition {
            override fun matches(item: Any?, position: Int, viewType: Int): Boolean {
                return position >= headerCount
            }
        })
        // A null list means the tab was never fetched, so a load is started and nothing more is
        // bound. updateStoreContent swaps null for an empty list, so the reload that follows binds
        // an empty tab instead of fetching again.
        if (tabCode == Tab.Code.VLIVE_PLUS && data.home!!.panels == null) {
            viewModel.loadStore(tabCode)
            return
        }
        if (tabCode == Tab.Code.STICKER && data.home!!.stickers == null) {
            viewModel.loadStore(tabCode)
            return
        }
        if (tabCode == Tab.Code.MEMBERSHIP && data.home!!.fanships == null) {
            viewModel.loadStore(tabCode)
            return
        }
        if (tabCode == Tab.Code.LIGHT_STICK && data.home!!.lightSticks == null) {
            viewModel.loadStore(tabCode)
            return
        }
        when (tabModel.tab) {
            Tab.Code.VLIVE_PLUS -> {
                val wideList = arrayListOf<PanelPackageWide>()
                data.home?.panels?.forEach { panel ->
                    panel.itemGroups?.forEach { group ->
                        if (panel.template == Panel.Template.PackageWide) {
                            // A PackageWide group is shown only if it is on sale, matched
                            // case-insensitively, or has at least one related coupon.
                            if ("sale".equals(group.saleStatus, true) || (group.relatedCoupons != null && group.relatedCoupons.isNotEmpty())) {
                                wideList.add(PanelPackageWide(group))
                            }
                        }
                    }
                }
                adapter.addAll(wideList)
            }
            Tab.Code.STICKER -> {
                val filteredStickerList = ArrayList<StoreSticker>()
                data.home?.stickers?.forEach {
                    // Sticker groups with no stickers are dropped so no empty sections are shown.
                    if (!it.vStoreStickers.isNullOrEmpty()) {
                        filteredStickerList.add(it)
                    }
                }
                adapter.addAll(filteredStickerList)
            }
            Tab.Code.MEMBERSHIP -> data.home?.fanships?.forEach { adapter.add(it) }
            else -> {
                val lightStickList = arrayListOf<Stick>()
                data.home?.lightSticks?.forEach { lightStickList.add(it) }
                adapter.addAll(lightStickList)
            }
        }
        // The visible banner row is told about the tab change directly, since its item is not
        // rebound. Errors from a missing layout manager or a view holder of another type are only
        // logged.
        try {
            val storeBannerListPosition = adapter.indexOf(bannerModel)
            if (storeBannerListPosition >= 0 && storeBannerListPosition >= layoutManager!!.findFirstVisibleItemPosition() && storeBannerListPosition <= layoutManager!!.findLastVisibleItemPosition()) {
                (binding.rvStoreContent.findViewHolderForAdapterPosition(storeBannerListPosition) as? UkeLegacyPresenter.LegacyViewHolder)?.let { holder ->
                    bannerPresenter?.scrollToTab(holder.wrapped as? StubPresenter.ViewHolder<StubStoreBannerBinding, StoreBannerListPresenter.Model>, tabCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The footer and the closing spacer always come last; the span lookup and the offsets rely
        // on that.
        adapter.add(Footer(Footer.Type.Store))
        adapter.add(EmptySpace(10f))
    }

    private fun selectTab(extra: Tab.Code) {
        tabCode = extra
        val value = viewModel.storeData.value
        if (value != null) {
            // Only the tab row is rebound on a change, which avoids rebuilding the headers.
            if (tabModel.tab != extra) {
                tabModel.tab = extra
                adapter.notifyItemChanged(adapter.indexOf(tabModel))
            }
            bindTabContent(value, extra)
        } else {
            viewModel.loadStore(extra)
        }
    }

    private fun setupRecyclerView() {
        adapter = ZenroRex.Builder()
            .addPresenter(UkeLegacyPresenter.of(EmptySpaceLagacyPresenter()))
            .addPresenter(UkeLegacyPresenter.of(StoreListPresenter(storeClickListener)))
            .addPresenter(UkeLegacyPresenter.of(StoreTabPresenter(object : StoreTabPresenter.Listener {
                override fun onTabSelected(code: Tab.Code) {
                    selectTab(code)
                }
            })))
            .addPresenter(UkeLegacyPresenter.of(PackageWidePresenter(storeClickListener)))
            .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StoreSticker::class.java, R.layout.view_store_sticker, StickerUkeBinder::class.java, storeClickListener)))
            .addPresenter(UkeLegacyPresenter.of(FooterPresenter(object : FooterPresenter.OnFooterFoldListener {
                override fun onFoldChanged(isFolding: Boolean) {
                    // After a fold or unfold the list jumps to its last row so the footer stays on
                    // screen.
                    binding.rvStoreContent.scrollToPosition(adapter.itemCount - 1)
                }
            })))
            .addPresenter(UkeLegacyPresenter.of(bannerPresenter))
            .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(Stick::class.java, R.layout.view_store_stick, StickUkeBinder::class.java, storeClickListener)))
            .addPresenter(UkeLegacyPresenter.of(ViewModelPresenter(StoreHome.StoreChannelBundle::class.java, R.layout.view_store_fanship, StoreFanshipUkeBinder::class.java, storeClickListener)))
            .build()
        adapter.pipe.put("entryPoint", "Store")
        layoutManager = GridLayoutManager(activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        // Only item rows of the FANSHIP and LIGHT_STICK tabs use one span of the
                        // two-column grid; headers, the footer and the trailing spacer always take
                        // the full width.
                        position > headerCount - 1 && (tabModel.getTab() == Tab.Code.MEMBERSHIP || tabModel.getTab() == Tab.Code.LIGHT_STICK) -> when {
                            adapter[position] is Footer -> 2
                            // Only the spacer at the very end is checked, since it is the last row
                            // that bindTabContent adds after the footer.
                            position == adapter.itemCount - 1 && adapter[position] is EmptySpace -> 2
                            else -> 1
                        }
                        else -> 2
                    }
                }
            }
        }
        binding.rvStoreContent.layoutManager = layoutManager
        // With no item animator, the remove-and-add in bindTabContent on a tab switch does not
        // animate.
        binding.rvStoreContent.itemAnimator = null
        binding.rvStoreContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Rows being removed can report -1 or a stale position, and spacer rows never get
                // an offset.
                if (childAdapterPosition < 0 || childAdapterPosition >= adapter.itemCount || adapter[childAdapterPosition] is EmptySpace) {
                    return
                }
                if (adapter.get(childAdapterPosition) is Footer) {
                    outRect.left = 0
                    outRect.right = 0
                    // The footer always gets a 30dp top gap, whatever tab is shown.
                    outRect.top = DimenCalculator.dpToPx(30f)
                    outRect.bottom = 0
                    return
                }
                if (childAdapterPosition > headerCount - 1 && adapter.get(childAdapterPosition) !is Footer && adapter.get(childAdapterPosition) !is EmptySpace) {
                    // Wide packages fill the whole width, so there are no side gaps here.
                    if (tabModel.getTab() == Tab.Code.VLIVE_PLUS) {
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = DimenCalculator.dpToPx(18f)
                    } else if (tabModel.getTab() == Tab.Code.STICKER) {
                        outRect.bottom = DimenCalculator.dpToPx(24f)
                    } else if (tabModel.getTab() == Tab.Code.MEMBERSHIP) {
                        // The left column depends on whether the header count is odd or even
                        if ((headerCount - 1) % 2 != 1) {
                            if (childAdapterPosition % 2 == 1) {
                                outRect.left = DimenCalculator.dpToPx(15f)
                                outRect.right = DimenCalculator.dpToPx(5f)
                            } else {
                                outRect.left = DimenCalculator.dpToPx(5f)
                                outRect.right = DimenCalculator.dpToPx(15f)
                            }
                        } else if (childAdapterPosition % 2 == 1) {
                            outRect.left = DimenCalculator.dpToPx(5f)
                            outRect.right = DimenCalculator.dpToPx(15f)
                        } else {
                            outRect.left = DimenCalculator.dpToPx(15f)
                            outRect.right = DimenCalculator.dpToPx(5f)
                        }
                        outRect.bottom = DimenCalculator.dpToPx(10f)
                    } else if (tabModel.getTab() == Tab.Code.LIGHT_STICK) {
                        if ((headerCount - 1) % 2 != 1) {
                            if (childAdapterPosition % 2 == 1) {
                                outRect.left = DimenCalculator.dpToPx(15f)
                                outRect.right = DimenCalculator.dpToPx(5f)
                            } else {
                                outRect.left = DimenCalculator.dpToPx(5f)
                                outRect.right = DimenCalculator.dpToPx(15f)
                            }
                        } else if (childAdapterPosition % 2 == 1) {
                            outRect.left = DimenCalculator.dpToPx(5f)
                            outRect.right = DimenCalculator.dpToPx(15f)
                        } else {
                            outRect.left = DimenCalculator.dpToPx(15f)
                            outRect.right = DimenCalculator.dpToPx(5f)
                        }
                        outRect.bottom = DimenCalculator.dpToPx(11f)
                    }
                }
            }
        })
        binding.rvStoreContent.adapter = adapter
    }

    private fun setLoadingView(isVisible: Boolean) {
        if (isVisible) {
            binding.lvStoreContent.visibility = View.VISIBLE
        } else {
            binding.lvStoreContent.visibility = View.GONE
            // Hiding the loading view also clears any error screen that was shown and stops the
            // pull-to-refresh spinner.
            uiExceptionExecutor.dismiss()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun setupListeners() {
        // The banner presenter must exist before setupRecyclerView, because the adapter wraps it
        // when it is built.
        bannerPresenter = StoreBannerListPresenter(this)
        setupRecyclerView()
        binding.pullToRefresh.setOnRefreshListener {
            // The spinner is stopped at once; the loading view shows progress instead.
            binding.pullToRefresh.isRefreshing = false
            refresh()
        }
        binding.closeButton.setOnClickListener {
            popBackStackOnce()
        }
        binding.searchImage.setOnClickListener {
            showSearchFragment()
        }
    }

    /**
     * With no argument, the value now held by the ViewModel is rendered.
     */
    private fun updateStoreContent(data: StoreData? = viewModel.storeData.value) {
        binding.pullToRefresh.isRefreshing = false
        if (data == null) {
            return
        }

        // Only the current tab's list gets a non-null empty default, which is what stops
        // bindTabContent from reloading that tab forever.
        if (tabModel.tab == Tab.Code.VLIVE_PLUS) {
            if (data.home!!.panels == null) {
                data.home!!.panels = java.util.ArrayList()
            }
        } else if (tabModel.tab == Tab.Code.STICKER) {
            if (data.home!!.stickers == null) {
                data.home!!.stickers = java.util.ArrayList()
            }
        } else if (tabModel.tab == Tab.Code.MEMBERSHIP) {
            if (data.home!!.fanships == null) {
                data.home!!.fanships = java.util.ArrayList()
            }
        } else if (tabModel.tab == Tab.Code.LIGHT_STICK) {
            if (data.home!!.lightSticks == null) {
                data.home!!.lightSticks = java.util.ArrayList()
            }
        }
        // ALL rebuilds the headers. BANNER_AND_LIST updates only the banner row before rebinding
        // the tab. Any other scope leaves the headers as they are and rebinds only the tab items.
        when (viewModel.refreshScope) {
            StoreMainViewModel.Companion.StoreContentRefreshScope.ALL -> {
                rebuildAdapter(data)
                bindTabContent(data, tabModel.tab)
            }
            StoreMainViewModel.Companion.StoreContentRefreshScope.BANNER_AND_LIST -> {
                updateBanners(data.home)
                bindTabContent(data, tabModel.tab)
            }
            else -> bindTabContent(data, tabModel.tab)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
