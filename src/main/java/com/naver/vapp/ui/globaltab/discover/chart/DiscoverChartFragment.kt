package com.naver.vapp.ui.globaltab.discover.chart

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.analytics.tracking.GaTracker
import com.naver.support.presenteradapter.PagerPageAdapter
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.isSupportMoment
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiscoverChartFragment : Hilt_DiscoverChartFragment() {

    private var chartType: Int = -1
    private var currentPosition: Int = VIDEO
    private lateinit var videoPage: DiscoverChartVideoPage
    private lateinit var channelPage: DiscoverChartChannelPage
    private lateinit var premiumPage: DiscoverChartPremiumPage

    @Inject
    lateinit var navigator: Navigator

    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }

    /**
     * Built lazily because it needs a Context; the first entry starts out selected, matching the
     * initial (0,0) selection.
     */
    val countryMenuItems: MutableList<BottomViewItem<*>> by lazy {
        ArrayList<BottomViewItem<*>>().also { list ->
            CountryType.values().indices.forEach { pos ->
                list.add(
                    SampleBodyItem(
                        Body(
                            0,
                            description = requireContext().getString(CountryType.indexOf(pos).txtResId),
                            selected = (pos == 0)
                        )
                    )
                )
            }
        }
    }

    // first: previously selected position, second: currently selected position
    private var selectedCountry : Pair<Int, Int> = Pair(0,0)
    /**
     * Built lazily like the country list; the first period starts out selected.
     */
    val periodMenuItems: MutableList<BottomViewItem<*>> by lazy {
        ArrayList<BottomViewItem<*>>().also { list ->
            PeriodType.values().indices.forEach { pos ->
                list.add(
                    SampleBodyItem(
                        Body(
                            0,
                            description = requireContext().getString(PeriodType.indexOf(pos).resId),
                            selected = (pos == 0)
                        )
                    )
                )
            }
        }
    }

    // first: previously selected position, second: currently selected position
    private var selectedPeriod : Pair<Int, Int> = Pair(0,0)
    private fun showMoreMenu(item: VideoModel) {
        val isMomentSupported = V.Config.supportsFeatureV &&
            item
                .isSupportMoment
        // Without moment support the first menu item is left out
        val menuItems = DiscoverFragment.getBottomMenuItems(requireContext()).let { menuItems ->
            if (isMomentSupported) {
                menuItems
            } else {
                // Drops index 0 by position, so this relies on the moment entry being first in the
                // shared menu list.
                ArrayList<BottomViewItem<*>>().apply {
                    menuItems.forEachIndexed { index, bottomViewItem ->
                        run {
                            if (index != 0) {
                                add(bottomViewItem)
                            }
                        }
                    }
                }
            }
        }

        // The click handler matches on the icon rather than the position, because the position
        // shifts when the moment item is dropped.
        bottomSheet.setOnItemClickListener { position ->
            (menuItems[position] as SampleBodyItem).let {
                when (it.body.icon) {
                    R.drawable.ic_more_moment -> {
                        BottomSheetUtil.showMomentMoreMenu(
                            navigator,
                            item.toVideo()
                        )
                    }
                    R.drawable.ic_more_share -> {
                        BottomSheetUtil.showShareDialogForVideo(
                            requireContext(),
                            item.toVideo()
                        )
                    }
                }
            }
        }

        bottomSheet.showItems(menuItems)
    }

    private fun observeViewModel() {
        globalViewModel.refreshEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                onPageShown()
            }
        )

        globalEvent.discoverClickEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                handleClickEvent(it)
            }
        )
    }

    private fun navigateToChannel(channelCode: String) {
        // Clears error state on all pages before leaving for the channel screen.
        videoPage.clearError()
        channelPage.clearError()
        premiumPage.clearError()
        navigator.openChannel(channelCode, "")
    }
    private fun loadTabData(selectedTab: ChartTab.Code) {
        when (selectedTab) {
            ChartTab.Code.VIDEO -> {
                videoPage.updateFilterWithScroll(period, country, scrollOffset)
            }
            ChartTab.Code.CHANNEL -> {
                channelPage.onFilterScroll(period, country, scrollOffset)
            }
            ChartTab.Code.PREMIUM -> {
                premiumPage.updateFilterOnScroll(period, country, scrollOffset)
            }
            else -> {
            }
        }
    }

    private fun handleClickEvent(it: DiscoverClickEvent) {
        when (it) {
            is DiscoverClickEvent.VideoItemClickEvent -> {
                navigator.openVideo(it.data.toVideo())
            }
            is DiscoverClickEvent.MoreClickEvent -> {
                showMoreMenu(it.data)
            }
            is DiscoverClickEvent.ChannelClickEvent -> {
                navigateToChannel(it.data)
            }
            else -> {
            }
        }
    }

    override fun onPageShown() {
        // The pager position picks the page to refresh; a position outside 0..2 refreshes none.
        when (currentPosition) {
            VIDEO -> videoPage.reload()
            CHANNEL -> channelPage.reload()
            PREMIUM -> premiumPage.refreshChart()
        }
        // Pages are reloaded before the base class handles the page being shown.
        super.onPageShown()
    }

    fun updateCountrySelection(selectedPosition: Int) {
        // Shifts the old "current" into "previous", e.g. (0,0) then choosing 2 gives (0,2), then
        // choosing 1 gives (2,1), so only position 2 is unmarked.
        selectedCountry = selectedCountry.copy(first = selectedCountry.second, second = selectedPosition)
        val noSelectedPosition = selectedCountry.first

        // The previous selection is rebuilt without the selected flag before the new one is
        // marked; when the same position is picked twice, the second replacement wins and the item
        // stays selected.
        countryMenuItems.removeAt(noSelectedPosition)
        countryMenuItems.add(noSelectedPosition, SampleBodyItem(Body(0, description = requireContext().getString(CountryType.indexOf(noSelectedPosition).txtResId))))
        countryMenuItems.removeAt(selectedPosition)
        countryMenuItems.add(selectedPosition, SampleBodyItem(Body(0, description = requireContext().getString(CountryType.indexOf(selectedPosition).txtResId), selected = true)))
    }

    fun updatePeriodSelection(selectedPosition: Int) {
        // Same shift as the country pair: the position being left becomes first and is the one
        // rebuilt as unselected.
        selectedPeriod = selectedPeriod.copy(first = selectedPeriod.second, second = selectedPosition)
        val noSelectedPosition = selectedPeriod.first

        periodMenuItems.removeAt(noSelectedPosition)
        periodMenuItems.add(noSelectedPosition, SampleBodyItem(Body(0, description = requireContext().getString(PeriodType.indexOf(noSelectedPosition).resId))))
        periodMenuItems.removeAt(selectedPosition)
        periodMenuItems.add(selectedPosition, SampleBodyItem(Body(0, description = requireContext().getString(PeriodType.indexOf(selectedPosition).resId), selected = true)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pages are torn down after the base view teardown, since they were created in
        // onViewCreated and live only as long as the view.
        videoPage.onDestory()
        channelPage.onDestory()
        premiumPage.onDestory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.titleTextView.text = getString(R.string.discover_chart_title)

        arguments?.let {
            // Missing "CHART" reads as 0, which selects the video page rather than leaving the
            // default of -1.
            chartType = it.getInt("CHART")
            val periodString = it.getString("PERIOD") ?: ""
            if (periodString.isNotEmpty()) {
                // Any non-empty value other than "Weekly" falls back to daily.
                val perioType = if (periodString == "Weekly") {PeriodType.WEEKLY} else {PeriodType.DAILY}
                period = perioType
            }

        }

        // Each page receives a callback that reapplies the current period and country from this
        // fragment, so filter changes always read shared state at call time.
        videoPage = DiscoverChartVideoPage(
            requireContext(),
            this,
            childFragmentManager,
            this,
            { videoPage.applyFilter(period, country) }
        )

        channelPage = DiscoverChartChannelPage(
            requireContext(),
            this,
            childFragmentManager,
            this,
            { channelPage.setFilter(period, country) }
        )

        premiumPage = DiscoverChartPremiumPage(
            this,
            childFragmentManager,
            this,
            { premiumPage.applyFilter(period, country) }
        )

        pagerAdapter = PagerPageAdapter()
        pagerAdapter?.addPage(videoPage)
        pagerAdapter?.addPage(channelPage)
        pagerAdapter?.addPage(premiumPage)

        // Keeps all three chart pages alive off-screen, so switching tabs never rebuilds a page
        // and each keeps its scroll and filter state.
        binder.viewPager.offscreenPageLimit = CHART_COUNT
        binder.viewPager.adapter = pagerAdapter
        binder.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (position == VIDEO) {
                    // Returns before the filter is moved and the other pages are stopped, so
                    // reselecting the current tab does no reload and logs no screen event.
                    if (selectedTab == ChartTab.Code.VIDEO) return
                    videoPage.translateFilter(scrollOffset)
                    channelPage.stopRecyclerScroll()
                    premiumPage.stopScroll()
                    selectedTab = ChartTab.Code.VIDEO
                    GaTracker.logScreenEvent("Charts_videos")
                } else if (position == CHANNEL) {
                    if (selectedTab == ChartTab.Code.CHANNEL) return
                    channelPage.setFilterTranslation(scrollOffset)
                    videoPage.stopScroll()
                    premiumPage.stopScroll()
                    selectedTab = ChartTab.Code.CHANNEL
                    GaTracker.logScreenEvent("Charts_channels")
                } else if (position == PREMIUM) {
                    if (selectedTab == ChartTab.Code.PREMIUM) return
                    premiumPage.setFilterTranslation(scrollOffset)
                    videoPage.stopScroll()
                    channelPage.stopRecyclerScroll()
                    selectedTab = ChartTab.Code.PREMIUM
                    GaTracker.logScreenEvent("Charts_premium")
                }
                // Reached only after a real tab change, so the newly shown page picks up the
                // shared period, country and scroll offset.
                selectedTab?.let { loadTabData(it) }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binder.chartTabContents.setViewPager(binder.viewPager)
        // Set after the tab layout is attached so the tabs follow the initial page; -1 keeps the
        // first page.
        if (chartType != -1) {
            currentPosition = chartType
            // The pages bind their views at the pager's first layout, so the page is picked after it.
            binder.viewPager.post { binder.viewPager.currentItem = chartType }
        }

        observeViewModel()
    }

    companion object {
        private const val CHART_COUNT = 3

        // Pager positions of the chart pages
        private const val VIDEO = 0
        private const val CHANNEL = 1
        private const val PREMIUM = 2
    }
}
