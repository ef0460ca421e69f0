package com.naver.vapp.ui.globaltab.more.store.search.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentStoreSearchBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchHistoryFragment
import com.naver.vapp.ui.home.search.SearchBar
import java.net.URLEncoder

class StoreSearchFragment :
    BaseFragment(R.layout.fragment_store_search),
    StoreSearchEventListener,
    SearchBar.OnSearchBarListener {

    lateinit var viewModel: GlobalStoreViewModel

    private val sectionContext = SectionContext()
    private lateinit var searchAdapter: SearchPageAdapter
    private var savedPagerPosition = 0

    private val historyFragment by lazy {
        StoreSearchHistoryFragment(this, this)
    }
    private lateinit var binding: FragmentStoreSearchBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private var savedTabVisibility: Int = View.INVISIBLE

    override fun onPackSelected(packSeq: Int) {
        // The current page is stored in the view model before navigating so onStoreSearch can
        // return to it when the same result is delivered again.
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().safeNavigate2(R.id.storePackFragment, bundleOf("packSeq" to packSeq))
    }

    override fun onBundleSelected(bundleSeq: Long) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().safeNavigate2(R.id.storeBundleFragment, bundleOf("bundleSeq" to bundleSeq))
    }

    override fun onProductSelected(productId: String?, ticketId: String?) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().safeNavigate2(R.id.storeProductFragment, bundleOf("productId" to productId, "ticketId" to ticketId))
    }

    override fun onChannelSelected(channelCode: String) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().safeNavigate2(R.id.channelStoreFragment, bundleOf("channelCode" to channelCode))
    }

    override fun onFocusChanged(hasFocus: Boolean) {

    }

    /**
     * Besides clearing the query and sections, this removes every StoreSearchFragment from the
     * parent manager, including this one.
     */
    fun resetSearch() {
        onSearchCleared()
        binding.searchBar.setSearchText("")
        sectionContext.query = null
        sectionContext.clearSections()
        val fragmentManager = parentFragmentManager
        val list = fragmentManager.fragments
            .filterIsInstance<StoreSearchFragment>()
        fragmentManager.beginTransaction().apply {
            for (fragment in list) {
                remove(fragment)
            }
        }.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        showHistoryView()
        resetSearchBar()
        sectionContext.query = null
    }

    override fun onSearchCleared() {
        binding.searchBar.clearSearchFocus()
    }

    override fun onStoreClick() {

    }

    override fun onGlobalItemClick(type: GlobalStoreItemType, isFake: Boolean) {

    }

    override fun onStoreListChanged(storeList: List<CelebStoreList>) {

    }

    override fun onStickerSelected(stickSeq: Int) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().safeNavigate2(R.id.lightStickFragment, bundleOf("stickSeq" to stickSeq))
    }

    /**
     * Repeats the last submitted query; a null or blank query does nothing.
     */
    override fun onPageShown() {
        executeSearch(sectionContext.query)
    }

    override fun onSearchSubmit(query: String?) {
        binding.searchBar.setQuery(query)
    }

    private fun selectPage(page: Int) {
        binding.tabStripView.selectTab(page)
        binding.viewPager.currentItem = page
    }

    override fun onHistoryItemRemove(page: Int) {
        selectPage(page)
    }

    override fun onQuerySubmitted(query: String) {
        sectionContext.query = query
        executeSearch(query)
        historyFragment.saveKeyword(query)
    }

    /**
     * Only a blank query switches back to history; typing does not search until submit.
     */
    override fun onQueryChanged(query: String) {
        if (query.isBlank()) {
            showHistoryView()
        }
    }

    /**
     * Child pages and the history fragment are removed one transaction each, with state loss
     * allowed since this can run after state is saved.
     */
    override fun onDestroyView() {
        childFragmentManager.fragments.forEach {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Posted so empty pages reload after the pager has been laid out again.
        binding.root.post {
            searchAdapter.reloadEmptyPages()
        }
        binding.tabStripView.run {
            visibility = savedTabVisibility
            selectTab(savedPagerPosition)
        }
    }

    /**
     * Tab visibility and pager position are kept across stop/start because the views can be
     * rebuilt or reset in between; onStart restores both.
     */
    override fun onStop() {
        super.onStop()
        savedTabVisibility = binding.tabStripView.visibility
        binding.searchBar.clearSearchFocus()
        savedPagerPosition = binding.viewPager.currentItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentStoreSearchBinding>().apply {
            uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, storeSearchErrorFragment)
        }
        ensureSearchAdapter()

        observeViewModel()
        setupViews()

        // A non-null query means this view is being recreated over an earlier search, so the
        // result pages are shown instead of history and the search bar is told it was restored.
        if (sectionContext.query != null) {
            // Show previous result view
            showResultView()

            // trigger restored
            binding.searchBar.setRestarted(true)
            // Focus is cleared after the current layout pass so the restored search bar does not
            // reopen the keyboard.
            binding.root.post {
                binding.searchBar.clearSearchFocus()
            }
        }

        addBackPressCallback {
            resetSearch()
        }
    }

    private fun observeViewModel() {
        viewModel.searchResult.observe(viewLifecycleOwner, ::onStoreSearch)
        viewModel.searchLoading.observe(viewLifecycleOwner, ::setLoadingView)
        viewModel.searchErrorEvent.observe(viewLifecycleOwner, ::executeExceptionUi)
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            onPageShown()
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // The view pager keeps its adapter when the view is reused; in that case history, search
        // bar, tabs and touch handling are already set up and must not be attached twice.
        if (binding.viewPager.adapter != null) {
            return
        }

        attachHistoryFragment()
        setupSearchBar()

        binding.root.setOnTouchListener { v, event ->
            onBlindTouch(v, event)
        }
        setupTabLayout()
        setupViewPager()

        bindBlindClick()
    }

    private fun resetSearchBar() {
        binding.searchBar.requestSearchFocus()
    }

    private fun bindBlindClick() {
        binding.blindView.setOnClickListener {
            // With no results visible, tapping the blind resets the whole search; otherwise it
            // only closes the keyboard and hides the blind over the results.
            if (!binding.viewPager.isVisible) {
                resetSearch()
            } else {
                onSearchCleared()
                binding.blindView.isVisible = false
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            // A limit of 4 keeps the neighbouring result pages alive while switching tabs.
            offscreenPageLimit = 4
            adapter = searchAdapter

            // While the blind overlay is shown, the first touch on the pager only clears search
            // focus and is consumed, so the page under it never receives it.
            setOnDispatchTouchEventListener {
                if (binding.blindView.isVisible) {
                    onSearchCleared()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupTabLayout() {
        // Tab titles come from SearchType order, while the initial tab index comes from the
        // position of the view model's item type in GlobalStoreItemType, so both enums must keep
        // matching order.
        val tabTitles = StoreSearchPageBaseFragment.SearchType.values().map { it.title }
        binding.tabStripView.run {
            setTabStrings(
                tabTitles,
                GlobalStoreItemType.values().indexOf(viewModel.itemType)
            )
            onClickTab = {
                this@StoreSearchFragment.binding.viewPager.currentItem = it
            }
        }
    }

    private fun setupSearchBar() {
        binding.searchBar.apply {
            setListener(this@StoreSearchFragment)
            setHint(R.string.store_search_hint)

            resetSearchBar()
        }
    }

    /**
     * Added to the back stack so onBlindTouch can dismiss it with popBackStack; a failed commit is
     * logged instead of crashing view creation.
     */
    private fun attachHistoryFragment() {
        try {
            childFragmentManager.beginTransaction()
                .replace(binding.storeSearchHistoryFragment.id, historyFragment)
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            LogManager.e("FragmentTransactionError", "StoreSearchFragment.onViewCreated", e)
        }
    }

    // UI 처리
    private fun executeExceptionUi(it: Throwable?) {
        uiExceptionExecutor.handleException(it)
    }

    private fun onStoreSearch(result: StoreSearch) {
        // When the same section list arrives again (a restored result), the pager is refreshed and
        // the saved page is restored after layout; the code below is skipped so the pager is not
        // reset to page 0.
        if (sectionContext.sections == result.sections) {
            binding.searchBar.clearSearchFocus()

            searchAdapter.notifyDataSetChanged()

            if (viewModel.getSavedPageIndex() > 0) {
                binding.viewPager.post {
                    binding.viewPager.setCurrentItem(viewModel.getSavedPageIndex(), false)
                }
            }
            return
        }

        // Rebuilds every per-type list from scratch; section codes other than the five handled
        // ones are kept only in the raw sections list.
        sectionContext.updateSections(result.sections)

        binding.tabStripView.run {
            selectTab(0)
        }
        binding.viewPager.currentItem = 0
        uiExceptionExecutor.dismiss()
        binding.loadingView.isVisible = false
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * Any touch-down on the root pops the child back stack, which holds the history fragment added
     * in attachHistoryFragment; the event is consumed.
     */
    private fun onBlindTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                childFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }

    /**
     * The query is URL-encoded as UTF-8 before the request; the first page of size pageSize is
     * always requested for the ALL tab.
     */
    private fun executeSearch(query: String?) {
        if (query.isNullOrBlank()) {
            return
        }

        showResultView()
        viewModel.searchStoreAsync(Tab.Code.ALL, URLEncoder.encode(query, "utf-8"), null, 1, pageSize)
    }

    private fun showResultView() {
        binding.run {
            storeSearchHistoryFragment.isVisible = false
            viewPager.isVisible = true
            tabStripView.isVisible = true
        }
    }

    private fun showHistoryView() {
        binding.run {
            storeSearchHistoryFragment.isVisible = true
            viewPager.isVisible = false
            tabStripView.visibility = View.INVISIBLE
        }
    }

    /**
     * The blind is hidden only while results are shown; over the history view it stays.
     */
    fun hideBlindIfVisible() {
        if (binding.viewPager.isVisible) {
            binding.blindView.isVisible = false
        }
    }

    fun showBlind() {
        binding.blindView.isVisible = true
    }

    /**
     * The adapter outlives the view, so a recreated view reuses it and the same SectionContext
     * instead of building new pages.
     */
    private fun ensureSearchAdapter() {
        if (::searchAdapter.isInitialized) {
            return
        }
        searchAdapter = SearchPageAdapter(
            childFragmentManager,
            this,
            sectionContext,
            viewModel
        )
    }

    /**
     * The error view is dismissed when loading ends, so a late error event is what brings it back.
     */
    private fun setLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.isVisible = true
        } else {
            binding.loadingView.isVisible = false
            uiExceptionExecutor.dismiss()
        }
    }

    /**
     * Holds the current query and the last result split by section code; it is shared with the
     * page adapter, which reads these lists.
     */
    class SectionContext {
        var query: String? = null

        var sections: List<StoreSearchSection>? = null
        var specialSection: StoreSearchSection? = null
        var packageSection: StoreSearchSection? = null
        var episodeSection: StoreSearchSection? = null
        var stickerSection: StoreSearchSection? = null
        var lightStickSection: StoreSearchSection? = null
        var featuredSection: StoreSearchSection? = null

        var specialItems: MutableList<StoreSearchPageBaseFragment.Special> = arrayListOf()
        var packageItems: MutableList<StoreSearchPageBaseFragment.Package> = arrayListOf()
        var episodeItems: MutableList<StoreSearchPageBaseFragment.Episode> = arrayListOf()
        var stickerItems: MutableList<StoreSticker> = arrayListOf()
        var lightSticks: MutableList<Stick> = arrayListOf()
        var fanships: MutableList<Fanship> = arrayListOf()

        /**
         * Unlike updateSections, this also drops the raw sections list, so the next result never
         * compares equal to an earlier one.
         */
        fun clearSections() {
            sections = null

            specialSection = null
            packageSection = null
            episodeSection = null
            stickerSection = null
            lightStickSection = null
            featuredSection = null

            specialItems.clear()
            packageItems.clear()
            episodeItems.clear()
            stickerItems.clear()
            lightSticks.clear()
            fanships.clear()
        }

        /**
         * Clears all derived sections and item lists before refilling them, so a section missing
         * from the new result never keeps items from the previous query.
         */
        fun updateSections(sections: List<StoreSearchSection>) {
            this.sections = sections
            specialSection = null
            packageSection = null
            episodeSection = null
            stickerSection = null
            lightStickSection = null
            featuredSection = null

            specialItems.clear()
            packageItems.clear()
            episodeItems.clear()
            stickerItems.clear()
            lightSticks.clear()
            fanships.clear()

            // A PACKAGE, SPECIAL or EPISODE section with null products, or a LIGHT_STICK section
            // with null lightSticks, throws here; a null sticker list is skipped instead.
            sections.forEach {
                if (it.code == StoreSearchSection.Code.SPECIAL) {
                    this.specialSection = it
                    it.products!!.forEach { item ->
                        specialItems.add(StoreSearchPageBaseFragment.Special(item))
                    }
                } else if (it.code == StoreSearchSection.Code.PACKAGE) {
                    this.packageSection = it
                    it.products!!.forEach { item ->
                        packageItems.add(StoreSearchPageBaseFragment.Package(item))
                    }
                } else if (it.code == StoreSearchSection.Code.EPISODE) {
                    this.episodeSection = it
                    it.products!!.forEach { item ->
                        episodeItems.add(StoreSearchPageBaseFragment.Episode(item))
                    }
                } else if (it.code == StoreSearchSection.Code.STICKER) {
                    this.stickerSection = it
                    it.stickers?.let { stickers ->
                        stickerItems.addAll(stickers)
                    }
                } else if (it.code == StoreSearchSection.Code.LIGHT_STICK) {
                    this.lightStickSection = it
                    lightSticks.addAll(it.lightSticks!!)
                }
            }
        }
    }

    companion object {

        private const val pageSize = 10

        fun newInstance(): StoreSearchFragment {
            return StoreSearchFragment()
        }
    }
}
