package com.naver.vapp.ui.globaltab.more.store.search.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentStoreSearchBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.store.main.StoreSearch
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.StoreSearchSection.Code
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchHistoryFragment
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Episode
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Package
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Special
import com.naver.vapp.ui.home.search.SearchBar
import java.net.URLEncoder

class StoreSearchFragmentV2 : BaseFragment(R.layout.fragment_store_search), StoreSearchEventListener,
    SearchBar.OnSearchBarListener {

    companion object {
        private const val pageSize = 10
        fun create() =
            StoreSearchFragmentV2()
    }

    private lateinit var binding: FragmentStoreSearchBinding
    lateinit var viewModel: GlobalStoreViewModel
    private lateinit var searchAdapter: SearchPageAdapter
    private val sectionContext: StoreSearchFragment.SectionContext =
        StoreSearchFragment.SectionContext()

    private val history: StoreSearchHistoryFragment by lazy {
        StoreSearchHistoryFragment(this, this)
    }

    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentStoreSearchBinding>()
        uiExceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            binding.storeSearchErrorFragment
        )
        setAdapterPages()
        initObservers()
        setupViews()
        // A query that survived in sectionContext means this view is being recreated over existing
        // results. The saved results are shown instead of history, and the keyboard is hidden
        // after layout because hiding it right away would not take effect.
        if (sectionContext.query != null) {
            showSearchResults()
            binding.searchBar.setRestarted(true)
            binding.root.post {
                binding.searchBar.hideSoftInput()
            }
        }

        addBackPressCallback {
            closeSearch()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.searchBar.hideSoftInput()
    }

    override fun onDestroyView() {
        // Each child is removed in its own transaction, allowing state loss, so teardown also
        // works after the state has been saved.
        childFragmentManager.fragments.forEach {
            val tx = childFragmentManager.beginTransaction()
            tx.remove(it).commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // An adapter already on the pager means the views were set up earlier, so the history
        // fragment and listeners are not added twice.
        if (binding.viewPager.adapter != null) return
        showHistoryFragment()
        setupSearchBar()
        // A touch down on the root pops the child back stack, which holds the history fragment
        // added in showHistoryFragment.
        binding.root.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                childFragmentManager.popBackStack()
                true
            } else {
                false
            }
        }
        setupViewPager()
        setupBlindClick()
    }

    private fun clearSearchBar() {
        binding.searchBar.clear()
    }

    private fun setupViewPager() {
        // Keeping up to four pages on each side alive avoids rebuilding the result tabs on swipe.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = searchAdapter
        binding.tabStripView.setTabStrings(StoreSearchPageBaseFragment.SearchType.values().map { it.title }, 0)
        binding.tabStripView.onClickTab = { binding.viewPager.currentItem = it }
        binding.tabStripView.setOnTouchListener { _, _ ->
            // While the blind overlay is visible, touches on the tab strip only close the keyboard
            // and are consumed.
            return@setOnTouchListener if (binding.blindView.visibility == View.VISIBLE) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
        binding.viewPager.setOnDispatchTouchEventListener {
            return@setOnDispatchTouchEventListener if (binding.blindView.visibility == View.VISIBLE) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    private fun setupSearchBar() {
        binding.searchBar.setListener(this)
        binding.searchBar.setHint(R.string.store_search_hint)
        clearSearchBar()
    }

    private fun setLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            uiExceptionExecutor.dismiss()
        }
    }

    private fun executeExceptionUi(it: Throwable?) {
        uiExceptionExecutor.handleException(it)
    }

    private fun initObservers() {
        viewModel.searchResult.observe(viewLifecycleOwner) {
            onStoreSearch(it)
        }
        viewModel.searchLoading.observe(viewLifecycleOwner) {
            setLoadingView(it)
        }
        viewModel.searchErrorEvent.observe(viewLifecycleOwner) {
            executeExceptionUi(it)
        }
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            searchSavedQuery()
        })
    }

    private fun onStoreSearch(result: StoreSearch) {
        // Same section list as last time means returning to existing results (for example after
        // navigating back), so the saved tab is restored. The restore is posted to run after the
        // adapter refresh. The code below still runs and resets the pager to tab 0, so the posted
        // call is what finally selects the saved page.
        if (sectionContext.sections == result.sections) {
            binding.searchBar.hideSoftInput()
            searchAdapter.notifyDataSetChanged()
            if (viewModel.getSavedPageIndex() > 0) {
                binding.viewPager.post {
                    binding.viewPager.setCurrentItem(viewModel.getSavedPageIndex(), false)
                }
            }
        }
        // Rebuilding the per-tab lists happens before notifyDataSetChanged so the pages read the
        // new lists, not stale or half-cleared ones.
        sectionContext.updateSections(result.sections)
        binding.tabStripView.selectTab(0)
        binding.viewPager.setCurrentItem(0)
        uiExceptionExecutor.dismiss()
        binding.loadingView.visibility = View.GONE
        searchAdapter.notifyDataSetChanged()
    }

    fun searchSavedQuery() {
        searchQuery(sectionContext.query)
    }

    private fun searchQuery(query: String?) {
        // A null or blank query does nothing, so retry or submit with an empty bar shows no
        // results panel.
        if (query.isNullOrBlank()) {
            return
        }

        showSearchResults()
        // The query is sent URL-encoded as UTF-8, so the view model receives the encoded form, not
        // the raw text. The search always asks for tab ALL, page 1, pageSize items.
        val encoded = URLEncoder.encode(query, "utf-8")
        viewModel.searchStoreAsync(
            Tab.Code.ALL,
            encoded,
            null,
            1,
            pageSize
        )
    }

    override fun onPackSelected(packSeq: Int) {
        // The current tab is saved before leaving so onStoreSearch can restore it when the same
        // results come back.
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().navigate(
            R.id.action_to_pack,
            bundleOf("packSeq" to packSeq)
        )
    }

    private fun setAdapterPages() {
        // The adapter is kept across view recreation so its pages keep sharing the same
        // sectionContext.
        if (::searchAdapter.isInitialized) return
        searchAdapter = SearchPageAdapter(
            childFragmentManager,
            this,
            sectionContext,
            viewModel
        )
    }

    private fun showSearchResults() {
        binding.storeSearchHistoryFragment.visibility = View.GONE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabStripView.visibility = View.VISIBLE
    }

    private fun showHistoryPanel() {
        binding.storeSearchHistoryFragment.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.tabStripView.visibility = View.GONE
    }

    private fun showHistoryFragment() {
        // A commit after the state has been saved throws. The error is logged and history is
        // simply not shown.
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                binding.storeSearchHistoryFragment.id,
                history, null
            ).addToBackStack(null).commit()
        } catch (exception: Exception) {
            LogManager.e("FragmentTransactionError", "StoreSearchFragment.onViewCreated", exception)
        }
    }

    private fun setupBlindClick() {
        binding.blindView.setOnClickListener {
            // With no results on screen the blind closes search entirely. Otherwise it only
            // dismisses the keyboard and itself.
            if (binding.viewPager.visibility != View.VISIBLE) {
                closeSearch()
            } else {
                hideKeyboard()
                binding.blindView.visibility = View.GONE
            }
        }
    }

    fun hideBlind() {
        // The blind stays when history is showing, because there it acts as the way out of search.
        if (binding.viewPager.visibility == View.VISIBLE) {
            binding.blindView.visibility = View.GONE
        }
    }

    fun showBlind() {
        binding.blindView.visibility = View.VISIBLE
    }

    override fun onProductSelected(productId: String?, packageProductId: String?) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().navigate(
            R.id.action_to_product,
            bundleOf("productId" to productId, "ticketId" to packageProductId)
        )
    }

    override fun onGlobalItemClick(type: GlobalStoreItemType, isFake: Boolean) {
    }

    override fun onSearchSubmit(query: String?) {
        binding.searchBar.setQuery(query)
    }

    /**
     * Query and sections are reset before removal so a later instance does not restore these
     * results.
     */
    fun closeSearch() {
        hideKeyboard()
        binding.searchBar.setText("")
        sectionContext.query = null
        sectionContext.clearSections()

        val searchFragments = mutableListOf<StoreSearchFragmentV2>()
        val fragmentManager = parentFragmentManager
        // Every instance of this fragment in the parent manager is removed, not just this one.
        fragmentManager.fragments.forEach { fragment ->
            if (fragment is StoreSearchFragmentV2) {
                searchFragments.add(fragment)
            }
        }

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        searchFragments.forEach { fragment ->
            transaction.remove(fragment)
        }
        transaction.commitAllowingStateLoss()

        if (searchFragments.isEmpty()) {
            return
        }
    }

    override fun onBundleSelected(bundleSeq: Long) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().navigate(
            R.id.action_to_bundle,
            bundleOf("bundleSeq" to bundleSeq)
        )
    }

    override fun onChannelSelected(channelCode: String) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().navigate(
            R.id.action_to_channel_store,
            bundleOf("channelCode" to channelCode)
        )
    }

    override fun onStickerSelected(stickSeq: Int) {
        viewModel.setSavedPageIndex(binding.viewPager.currentItem)
        findNavController().navigate(
            R.id.action_to_stick,
            bundleOf("stickSeq" to stickSeq)
        )
    }

    override fun onQuerySubmitted(query: String) {
        // The query is stored first so retry and view recreation can repeat it.
        sectionContext.query = query
        searchQuery(query)
        history.saveKeyword(query)
    }

    override fun onFocusChanged(hasFocus: Boolean) {
    }

    override fun onQueryChanged(query: String) {
        // Emptying the text swaps back to history but keeps the last results in sectionContext.
        if (query.isBlank()) {
            showHistoryPanel()
        }
    }

    override fun onSearchCleared() {
        showHistoryPanel()
        clearSearchBar()
        // Dropping the query makes a recreated view start on history rather than results.
        sectionContext.query = null
    }

    override fun onStoreClick() {
    }

    override fun onHistoryItemRemove(position: Int) {
    }

    override fun onStoreListChanged(storeList: List<CelebStoreList>) {
    }

    fun hideKeyboard() {
        binding.searchBar.hideSoftInput()
    }

    class SectionContext {
        var sections: List<StoreSearchSection>? = null
        var specialSection: StoreSearchSection? = null
        var packageSection: StoreSearchSection? = null
        var episodeSection: StoreSearchSection? = null
        var stickerSection: StoreSearchSection? = null
        var lightStickSection: StoreSearchSection? = null
        var summarySection: StoreSearchSection? = null

        var query: String? = null
        var specials = mutableListOf<Special>()
        var packages = mutableListOf<Package>()
        var episodes = mutableListOf<Episode>()
        var stickers = mutableListOf<StoreSticker>()
        var sticks = mutableListOf<Stick>()
        var fanships = mutableListOf<Fanship>()

        /**
         * Unlike updateSections, this also sets sections to null, so the next result never counts
         * as unchanged in onStoreSearch. It does not touch query.
         */
        fun clear() {
            this.sections = null
            this.specialSection = null
            this.packageSection = null
            this.episodeSection = null
            this.stickerSection = null
            this.lightStickSection = null
            this.summarySection = null

            this.specials.clear()
            this.packages.clear()
            this.episodes.clear()
            this.stickers.clear()
            this.sticks.clear()
            this.fanships.clear()
        }

        /**
         * Replaces all section references and item lists with the contents of the given list.
         * Codes other than the five handled ones are ignored, and with duplicate codes the last
         * section wins the reference while the items of all of them are appended. The fanships
         * list is cleared but never filled here.
         */
        fun updateSections(sections: List<StoreSearchSection>) {
            this.sections = sections

            specialSection = null
            packageSection = null
            episodeSection = null
            stickerSection = null
            lightStickSection = null
            summarySection = null

            specials.clear()
            packages.clear()
            episodes.clear()
            stickers.clear()
            sticks.clear()
            fanships.clear()

            // 섹션 정리.
            // 섹션 리스트를 정리하는 과정에서
            // Special / Package / Episode 등의 탭에서 사용할 데이터를 각 리스트에 모아 놓는다.
            sections.forEach {
                when (it.code) {
                    Code.SPECIAL -> {
                        specialSection = it
                        // A SPECIAL, PACKAGE or EPISODE section with null products throws here.
                        // STICKER tolerates null stickers, and LIGHT_STICK does not tolerate null
                        // lightSticks.
                        it.products!!.forEach { product ->
                            specials.add(
                                Special(product)
                            )
                        }
                    }
                    Code.PACKAGE -> {
                        packageSection = it
                        it.products!!.forEach { product ->
                            packages.add(
                                Package(product)
                            )
                        }
                    }
                    Code.EPISODE -> {
                        episodeSection = it
                        it.products!!.forEach { product ->
                            episodes.add(
                                Episode(product)
                            )
                        }
                    }
                    Code.STICKER -> {
                        stickerSection = it
                        if (it.stickers != null) {
                            stickers.addAll(it.stickers!!)
                        }
                    }
                    Code.LIGHT_STICK -> {
                        lightStickSection = it
                        sticks.addAll(it.lightSticks!!)
                    }
                    else -> Unit
                }
            }
        }
    }
}
