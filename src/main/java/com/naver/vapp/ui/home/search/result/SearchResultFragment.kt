package com.naver.vapp.ui.home.search.result

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.presenteradapter.PagerPage
import com.naver.support.presenteradapter.PagerPageAdapter
import com.naver.vapp.R
import com.naver.vapp.base.widget.PagerTabStripView
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentSearchResultBinding
import com.naver.vapp.model.search.SearchVideoSortType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultFragment :
    Hilt_SearchResultFragment(
        R.layout.fragment_search_result
    ) {

    private val resultViewModel: SearchResultViewModel by navGraphViewModels(R.id.search_nav_graph) { defaultViewModelProviderFactory }
    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    lateinit var binding: FragmentSearchResultBinding

    private lateinit var adapter: PagerPageAdapter
    lateinit var videosPage: SearchVideosPage
    lateinit var channelsPage: SearchChannelsPage

    private fun setupPages() {
        videosPage = SearchVideosPage(requireContext(), resultViewModel, childFragmentManager)
        channelsPage = SearchChannelsPage(requireContext(), resultViewModel, childFragmentManager)

        adapter = PagerPageAdapter()
        adapter.addPage(videosPage)
        adapter.addPage(channelsPage)

        with(binding.viewPager) {
            // With two pages, a limit of 2 keeps both pages alive, so swiping never rebuilds a
            // page and drops its loaded results.
            offscreenPageLimit = 2
            setAdapter(this@SearchResultFragment.adapter)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // The end-screen event is logged before the view model's page type changes, then
                // the tab-click event follows; both depend on the page at the new position.
                override fun onPageSelected(position: Int) {
                    this@SearchResultFragment.adapter.getPage(position)?.let { currentPage ->
                        logSearchEnd(currentPage)
                        resultViewModel.pageType = position
                        logTabClick(currentPage)
                    }
                }
            })
        }

        with(binding.tabStrip) {
            ContextCompat.getColor(requireContext(), R.color.tab_text_color).let {
                // Both the normal and selected colors use the same tab text color; only the third
                // color is black.
                setColors(it, it, Color.BLACK)
            }
            setViewPager(binding.viewPager)
            setOnDispatchTouchEventListener(object :
                PagerTabStripView.OnDispatchTouchEventListener {
                override fun handleTouchEvent(event: MotionEvent): Boolean {
                    // Touching the tabs deactivates the search input; the touch itself is not consumed
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        searchViewModel().setShow(false)
                    }
                    return false
                }
            })
        }
    }

    private fun observeViewModel() {
        searchViewModel().getQuery().observe(
            viewLifecycleOwner,
            Observer { query ->
                performSearch(query = query)
            }
        )
        resultViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            searchViewModel().setShow(false)
        })
        resultViewModel.goToChannelEvent.observe(
            viewLifecycleOwner,
            Observer { model ->
                resultViewModel.endReached = true
                searchViewModel().goToChannelEvent.value = model
            }
        )
        resultViewModel.videoEvent.observe(viewLifecycleOwner, Observer {
            searchViewModel().videoClickEvent.value = it
        })
        resultViewModel.resetEvent.observe(viewLifecycleOwner, Observer {
            showFilterList()
        })
        searchViewModel().retryEvent.observe(viewLifecycleOwner, Observer {
            performSearch(searchViewModel().getQuery().value)
        })
    }

    private fun performSearch(query: String?) {
        GaTracker.getEvent().trackSearchQuery(query)
        // An empty or absent keyword is still counted as a video end screen, matching the video
        // tab being shown by default.
        if (searchViewModel().getQuery().value.isNullOrEmpty()) {
            GaTracker.logScreenEvent("Search_end_video")
        }

        resultViewModel.query = query.orEmpty()
        // Only fall back to the default tab when the user hasn't navigated away from the results yet
        if (!resultViewModel.endReached) {
            resultViewModel.applyDefaultPageType(searchViewModel().pageType)
        }
        // Tab selection runs before paging is reset, so onPageSelected fires for the new tab
        // first; the reset and submitQuery below then apply to every page, visible or not.
        binding.viewPager.setCurrentItem(resultViewModel.pageType)

        // Paging is reset before the query is submitted so no page appends results for the new
        // query onto offsets left from the old one.
        resultViewModel.resetPaging()
        adapter.getPages(SearchPage::class.java).forEach { page ->
            page.submitQuery(query)
        }
    }

    /**
     * Only pages that ended in an error resubmit, and they use the keyword rather than
     * resultViewModel.query, so pages that loaded keep their results.
     */
    override fun reloadSearchPages() {
        adapter.getPages(SearchPage::class.java).forEach { page ->
            if (page.hasExceptionExecutorResult()) {
                page.submitQuery(searchViewModel().getQuery().value)
            }
        }
    }

    private fun logSearchEnd(page: PagerPage<*>) {
        // Pages that are not SearchPage instances log nothing, and so do SearchPage types other
        // than the video and channel pages.
        if (page !is SearchPage) return
        when (page) {
            is SearchVideosPage -> GaTracker.logScreenEvent("Search_end_video")
            is SearchChannelsPage -> GaTracker.logScreenEvent("Search_end_channel")
            else -> return
        }
    }

    private fun logSceneEnter() {
        BALog()
            .setSceneId("global_search_results")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("global_search_results")
            .saveAndSend()
    }

    private fun logSortType(type: SearchVideoSortType) {
        BALog()
            .setSceneId("global_search_results")
            .setAction(BAAction.CLICK)
            .setClassifier("search_videosorting")
            .putExtra(
                "sort_type",
                when (type) {
                    // Each sort type has its own analytics value, and the when has no else, so
                    // adding a SearchVideoSortType will not compile until it is mapped here.
                    SearchVideoSortType.ONAIR_DESC -> "recent"
                    SearchVideoSortType.ACCURACY -> "accurate"
                }
            )
            .saveAndSend()
    }

    private fun logTabClick(page: PagerPage<*>) {
        BALog()
            .setSceneId("global_search_results")
            .setAction(BAAction.CLICK)
            .setClassifier("click_results_tab")
            .putExtra(
                "tab_type",
                when (page) {
                    is SearchVideosPage -> "VID"
                    else -> "CH"
                }
            )
            .saveAndSend()
    }

    private fun showFilterList() {
        val sampleBodyItems = arrayOf(
            SampleBodyItem(
                Body(description = getString(R.string.search_sort_recent), selected = resultViewModel.currentFilter.value == SearchVideoSortType.ONAIR_DESC)
            ),
            SampleBodyItem(
                Body(description = getString(R.string.search_sort_accuracy), selected = resultViewModel.currentFilter.value == SearchVideoSortType.ACCURACY)
            )
        )
        // The item index matches the declaration order of SearchVideoSortType
        bottomSheetView.setOnItemSelected { index ->
            val selectedSortType = SearchVideoSortType.values()[index]
            // The filter is stored before performSearch so the new query is requested with the
            // chosen sort order.
            resultViewModel.currentFilter.value = selectedSortType
            performSearch(query = resultViewModel.query)
            logSortType(selectedSortType)
            bottomSheetView.dismiss()
        }
        bottomSheetView.showItems(sampleBodyItems.toList())
    }

    fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // The view pager is synced to the stored page type before the end screen is logged, so
            // the event names the tab actually shown.
            binding.viewPager.setCurrentItem(resultViewModel.pageType)
            logSearchEnd(adapter.getPage(binding.viewPager.currentItem))
            logSceneEnter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both pages are torn down with the view because setupPages creates fresh instances the
        // next time a view is created.
        channelsPage.onDestory()
        videosPage.onDestory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before setupPages and observeViewModel, since both read it right
        // away.
        binding = dataBinding() as FragmentSearchResultBinding
        setupPages()
        observeViewModel()
    }
}
