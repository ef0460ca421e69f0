package com.naver.vapp.ui.globaltab.more.store.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import analytics.tracker.event.log.client.core.Tracker
import com.naver.support.presenteradapter.PagerPageAdapter
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.NoSwipeViewPager
import com.naver.vapp.base.widget.PagerTabStripView
import com.naver.vapp.databinding.FragmentStoreSearchBinding
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import com.naver.vapp.ui.home.search.SearchBar
import java.net.URLEncoder

class StoreSearchFragment : BaseFragment(R.layout.fragment_store_search), StoreSearchEventListener,
    SearchBar.OnSearchBarListener {
    private lateinit var binding: FragmentStoreSearchBinding
    private lateinit var adapter: PagerPageAdapter
    private lateinit var allPage: StoreSearchAllPage
    private lateinit var vlivePage: StoreSearchVlivePage
    private lateinit var stickerPage: StoreSearchStickerPage
    private lateinit var lightStickPage: StoreSearchStickPage
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private val sectionContext = SectionContext()

    private val history: StoreSearchHistoryFragment by lazy {
        StoreSearchHistoryFragment(
            this,
            this
        )
    }

    lateinit var viewModel: StoreMainViewModel

    private fun search(query: String?) {
        // Blank or null queries, including a retry with no saved query, do nothing and keep the
        // current view.
        if (query == null || query.isBlank()) {
            return
        }
        showResults()
        // The query is URL-encoded before loading; "a b" becomes "a+b". The search always starts
        // on the ALL tab, page 1, with PAGE_SIZE items.
        viewModel.loadSearch(Tab.Code.ALL, URLEncoder.encode(query, "utf-8"), null, 1, PAGE_SIZE)
    }

    /**
     * Pages survive view recreation because the fragment instance is retained, so they are built
     * only once; initViews likewise returns early once the pager has an adapter.
     */
    private fun setAdapterPages() {
        if (::adapter.isInitialized) {
            return
        }
        allPage =
            StoreSearchAllPage(requireContext(), sectionContext, childFragmentManager, viewModel, this)
        vlivePage =
            StoreSearchVlivePage(requireContext(), sectionContext, childFragmentManager, viewModel, this)
        stickerPage = StoreSearchStickerPage(
            requireContext(),
            sectionContext,
            childFragmentManager,
            viewModel,
            this
        )
        lightStickPage = StoreSearchStickPage(
            requireContext(),
            sectionContext,
            childFragmentManager,
            viewModel,
            this
        )
        // The order added here sets the tab order: all, vlive, light stick, sticker.
        adapter = PagerPageAdapter()
        adapter.addPage(allPage)
        adapter.addPage(vlivePage)
        adapter.addPage(lightStickPage)
        adapter.addPage(stickerPage)
    }

    private fun initObservers() {
        viewModel.searchResult.observe(viewLifecycleOwner) { onStoreSearch(it) }
        viewModel.isSearchLoading.observe(viewLifecycleOwner) { setLoadingView(it) }
        viewModel.searchErrorEvent.observe(viewLifecycleOwner) { executeExceptionUi(it) }
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver { this.onRetrySearch() })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        if (binding.viewPager.adapter != null) return
        // The history fragment is added to the child back stack so a touch on the root, via
        // popHistoryOnTouch, can pop it. The transaction can fail after state is saved, and is
        // only logged.
        try {
            childFragmentManager.beginTransaction()
                .replace(binding.storeSearchHistoryFragment.id, history, null)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            LogManager.e("FragmentTransactionError", "StoreSearchFragment.onViewCreated", e)
        }
        binding.searchBar.setListener(this)
        binding.searchBar.setHint(R.string.search_products)
        binding.root.setOnTouchListener { _, event: MotionEvent? ->
            popHistoryOnTouch(
                event
            )
        }
        // Four pages beyond the current one keeps all tabs alive, so switching tabs does not
        // reload them.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = adapter
        binding.tabStripView.setTabStrings(adapter.pages.map { it.title }, 0)
        binding.tabStripView.onClickTab = { binding.viewPager.currentItem = it }
        // While the blind view is shown, a touch only collapses the search bar
        binding.tabStripView.setOnTouchListener { _, event: MotionEvent? ->
            if (binding.blindView.visibility == View.VISIBLE) {
                onSearchCleared()
                return@setOnTouchListener true
            }
            false
        }

        binding.viewPager.setOnDispatchTouchEventListener(NoSwipeViewPager.OnDispatchTouchEventListener { event: MotionEvent? ->
            if (binding.blindView.visibility == View.VISIBLE) {
                onSearchCleared()
                return@OnDispatchTouchEventListener true
            }
            false
        })
        binding.searchBar.requestSearchFocus()

        // With results showing, the blind view only collapses the bar. With history showing it
        // leaves search entirely.
        binding.blindView.setOnClickListener { v: View? ->
            if (binding.viewPager.visibility == View.VISIBLE) {
                binding.searchBar.clearSearchFocus()
            } else {
                closeSearch()
            }
        }
    }

    /**
     * Clears the query and sections so that a new instance does not restore old results, then
     * removes every StoreSearchFragment from the parent, including this one. State loss is allowed
     * because this may run after onSaveInstanceState.
     */
    fun closeSearch() {
        onSearchCleared()
        sectionContext.query = null
        sectionContext.sections = null
        val fm = parentFragmentManager
        val searchFragments = ArrayList<Fragment>()
        for (fragment in fm.fragments) {
            if (fragment is StoreSearchFragment) {
                searchFragments.add(fragment)
            }
        }
        val fragmentTransaction = fm.beginTransaction()
        for (fragment in searchFragments) {
            fragmentTransaction.remove(fragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
        if (searchFragments.isEmpty()) {
        } else {
        }
    }

    fun onEnabledChanged(enabled: Boolean) {}

    private fun showResults() {
        binding.storeSearchHistoryFragment.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabStripView.visibility = View.VISIBLE
    }

    private fun showHistory() {
        binding.storeSearchHistoryFragment.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.tabStripView.visibility = View.GONE
    }

    private fun resetSearchView() {
        binding.searchBar.clear()
    }

    private fun popHistoryOnTouch(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is consumed; other events fall through to normal handling.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun onStoreSearch(search: StoreSearch) {
        // The same sections list arriving again means a redelivered result, for example after
        // returning from a detail screen, so the saved tab is restored on the next frame and the
        // pages are not rebuilt.
        if (sectionContext.sections == search.sections) {
            binding.searchBar.clearSearchFocus()
            adapter.notifyDataSetChanged()
            if (viewModel.savedPageIndex > 0) {
                // Posted so the page switch runs after notifyDataSetChanged has been laid out;
                // setting it directly could be overridden.
                // The tab strip does not follow the pager and the recreated view starts it on tab 0,
                // so it is moved to the saved tab as well.
                binding.viewPager.post {
                    binding.viewPager.currentItem = viewModel.savedPageIndex
                    binding.tabStripView.selectTab(viewModel.savedPageIndex)
                }
            }
            return
        }
        // Rebuild derived lists before refreshing pages, since every page reads from the shared
        // sectionContext.
        sectionContext.updateSections(search.sections)
        binding.tabStripView.selectTab(0)
        binding.viewPager.currentItem = 0
        allPage.refreshContent()
        vlivePage.refreshContent()
        stickerPage.refreshContent()
        lightStickPage.refreshContent()
        uiExceptionExecutor.dismiss()
        binding.loadingView.visibility = View.GONE

        adapter.notifyDataSetChanged()
        Tracker.sendEvent("Store_search_end")

    }

    private fun setLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            // Loading end also hides any previous error so it does not linger over fresh results.
            uiExceptionExecutor.dismiss()
        }
    }

    private fun executeExceptionUi(throwable: Throwable?) {
        uiExceptionExecutor.handleException(throwable)
    }

    /**
     * Retries the last submitted query; after onClose the query is null, so a retry does nothing.
     */
    fun onRetrySearch() {
        search(sectionContext.query)
    }

    override fun onQuerySubmitted(query: String) {
        // The query is stored before searching so that retry and view recreation can find it.
        sectionContext.query = query
        search(query)
        history.saveKeyword(query)
    }

    override fun onQueryChanged(query: String) {
        if (query.isBlank()) {
            showHistory()
        }
    }

    fun onBlindClick() {
        if (binding.viewPager.visibility == View.VISIBLE) {
            binding.blindView.visibility = View.GONE
        }
    }

    fun onSearchFocus() {
        Tracker.getInstance().sendStoreSearchFocus()
        binding.blindView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        showHistory()
        resetSearchView()
        sectionContext.query = null
    }

    override fun onPackSelected(packSeq: Int) {
        // Saves the current tab before navigating away so onStoreSearch can restore it on return.
        // Each click handler below does the same.
        viewModel.savedPageIndex = binding.viewPager.currentItem
        findNavController().navigate(
            R.id.stickerFragment,
            bundleOf("packSeq" to packSeq)
        )
    }

    override fun onStickerSelected(stickSeq: Int) {
        viewModel.savedPageIndex = binding.viewPager.currentItem
        findNavController().navigate(
            R.id.stickFragment,
            bundleOf("stickSeq" to stickSeq)
        )
    }

    override fun onProductSelected(productSeq: String?, representProdSeq: String?) {
        viewModel.savedPageIndex = binding.viewPager.currentItem
        findNavController().navigate(
            R.id.productFragment,
            bundleOf(
                "productId" to productSeq,
                "ticketId" to representProdSeq
            )
        )
    }

    override fun onChannelSelected(channelCode: String) {
        viewModel.savedPageIndex = binding.viewPager.currentItem
        findNavController().navigate(
            R.id.celebStoreFragment,
            bundleOf("channelCode" to channelCode)
        )
    }

    override fun onBundleSelected(fanshipSeq: Long) {
        viewModel.savedPageIndex = binding.viewPager.currentItem
        // Only fanshipSeq is passed; channelCode is not forwarded.
        findNavController().navigate(
            R.id.fanshipDetailFragment,
            bundleOf("bundleSeq" to fanshipSeq)
        )
    }

    override fun onSearchCleared() {
        binding.searchBar.clearSearchFocus()
    }

    override fun onSearchSubmit(query: String?) {
        binding.searchBar.setQuery(query)
    }

    override fun onHistoryItemRemove(position: Int) {}

    override fun onStoreClick() {}

    override fun onGlobalItemClick(type: GlobalStoreItemType, isFake: Boolean) {}

    override fun onStoreListChanged(storeList: List<CelebStoreList>) {}

    /**
     * Error views and child fragments are dropped before the view goes, because the pages and
     * history fragment outlive the view.
     */
    override fun onDestroyView() {
        allPage.clearErrorView()
        vlivePage.clearErrorView()
        lightStickPage.clearErrorView()
        stickerPage.clearErrorView()
        val fragments: List<Fragment> = childFragmentManager.fragments
        for (childFragment in fragments) {
            childFragmentManager.beginTransaction().remove(childFragment)
                .commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentStoreSearchBinding>()
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.storeSearchErrorFragment)
        setAdapterPages()
        initObservers()
        initViews()
        // A query that survived recreation means results were showing, so they are redisplayed and
        // the bar is collapsed after the first layout pass.
        if (sectionContext.query != null) {
            showResults()
            binding.searchBar.setRestarted(true)
            binding.root.post { binding.searchBar.clearSearchFocus() }
        }
        // Back performs the same teardown as closeSearch without collapsing the bar.
        addBackPressCallback {
            sectionContext.query = null
            sectionContext.sections = null
            val fm = parentFragmentManager
            val searchFragments = ArrayList<Fragment>()
            for (fragment in fm.fragments) {
                if (fragment is StoreSearchFragment) {
                    searchFragments.add(fragment)
                }
            }
            val transaction = fm.beginTransaction()
            for (fragment in searchFragments) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
            if (searchFragments.isEmpty()) {
            } else {
            }
        }
    }

    class SectionContext {
        var query: String? = null
        var sections: List<StoreSearchSection>? = null
        var specialSection: StoreSearchSection? = null
        var packageSection: StoreSearchSection? = null
        var episodeSection: StoreSearchSection? = null
        var stickerSection: StoreSearchSection? = null
        var lightStickSection: StoreSearchSection? = null
        var vliveSection: StoreSearchSection? = null
        var specialProducts: MutableList<StoreSearchPage.Special> = ArrayList()
        var packageProducts: MutableList<StoreSearchPage.Package> = ArrayList()
        var episodeProducts: MutableList<StoreSearchPage.Episode> = ArrayList()
        var stickers: MutableList<StoreSticker> = ArrayList()
        var lightSticks: MutableList<Stick> = ArrayList()
        var fanships: MutableList<Fanship> = ArrayList()
        /**
         * Resets every derived field before rebuilding, so a response that lacks a section leaves
         * that section null and its list empty, not stale from the previous query. Codes not
         * matched below, such as a VLIVE code, leave vliveSection and fanships untouched beyond
         * this reset.
         */
        fun updateSections(sections: List<StoreSearchSection>) {
            this.sections = sections
            specialSection = null
            packageSection = null
            episodeSection = null
            stickerSection = null
            lightStickSection = null
            vliveSection = null
            specialProducts.clear()
            packageProducts.clear()
            episodeProducts.clear()
            stickers.clear()
            lightSticks.clear()
            fanships.clear()
            for (section in sections) {
                if (section.code == StoreSearchSection.Code.SPECIAL) {
                    specialSection = section
                    // SPECIAL, PACKAGE and EPISODE sections must carry products; a null list
                    // throws here. Each product is wrapped in its page-specific type, so one
                    // product appears once per matching section.
                    for (product in section.products!!) {
                        specialProducts.add(StoreSearchPage.Special(product))
                    }
                } else if (section.code == StoreSearchSection.Code.PACKAGE) {
                    packageSection = section
                    for (product in section.products!!) {
                        packageProducts.add(StoreSearchPage.Package(product))
                    }
                } else if (section.code == StoreSearchSection.Code.EPISODE) {
                    episodeSection = section
                    for (product in section.products!!) {
                        episodeProducts.add(StoreSearchPage.Episode(product))
                    }
                } else if (section.code == StoreSearchSection.Code.STICKER) {
                    stickerSection = section
                    // Stickers are optional; a STICKER section with null stickers still sets
                    // stickerSection but adds nothing.
                    val stickers = section.stickers
                    if (stickers != null) {
                        this.stickers.addAll(stickers)
                    }
                } else if (section.code == StoreSearchSection.Code.LIGHT_STICK) {
                    lightStickSection = section
                    // Unlike stickers, a LIGHT_STICK section with null lightSticks throws.
                    lightSticks.addAll(section.lightSticks!!)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
        fun newInstance(): StoreSearchFragment {
            return StoreSearchFragment()
        }
    }
}
