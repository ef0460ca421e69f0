package com.naver.vapp.ui.globaltab.discover.chart

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.naver.support.presenteradapter.PagerPageAdapter
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentDiscoverChartBinding
import com.naver.vapp.shared.extension.dpToPxInt

open class BaseChartFragment : BaseFragment(R.layout.fragment_discover_chart), OnChartEventListener {
    companion object {
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2
    }
    var selectedTab: ChartTab.Code? = null
    var country: CountryType
    var period: PeriodType

    lateinit var binder: FragmentDiscoverChartBinding
    private var filterHidden = false
    private var tabHidden = false
    var scrollOffset = 0f
    var pagerAdapter: PagerPageAdapter? = null
    private var adjusting = false

    init {
        country = CountryType.GLOBAL
        period = PeriodType.DAILY
    }

    /**
     * 필터 스크롤 상태 전파
     */
    override fun setFilterTranslation(scrollPosition: Int) {
        // Every page reads the shared offset through getFilterHeight; notifyDataSetChanged asks
        // the pager adapter to refresh its pages with it.
        scrollOffset = scrollPosition.toFloat()
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 스크롤 중에 자동으로 탭이 hide show 되는 현상 방지
     */
    override fun setFilterAdjusting(isAdjusting: Boolean) {
        // While this is true, onScrolled does nothing. The next scroll state change sets it back
        // to false.
        adjusting = isAdjusting
    }

    /**
     * 하위 CHART PAGE 에서 필터의 높이를 정할때 사용
     */
    override fun getFilterHeight(): Int {
        // A negative offset is clamped to 0 and also saved back, so callers never get a negative
        // filter height.
        if (scrollOffset < 0) {
            scrollOffset = 0f
        }
        return scrollOffset.toInt()
    }

    /**
     * 모든 Period 에서 서로 공유하는 함수
     */
    override fun onScrolled(
        recyclerView: RecyclerView,
        filterView: View?,
        pullToRefresh: SwipeRefreshLayout,
        dx: Int,
        dy: Int
    ) {
        if (adjusting) {
            return
        }
        // Near the top with the filter hidden, with the tab hidden, or during a refresh, the
        // header is pinned back to its rest position rather than following the scroll.
        if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST && filterHidden ||tabHidden||pullToRefresh.isRefreshing) { // 탭숨김여부 || 리프레시 처리
            resetTranslation(filterView)
            return
        }
        // Showing the first item while the title is still shifted by more than 48dp is an
        // out-of-step state, so the header is reset.
        if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST && binder.chartTitle.translationY > dpToPxInt(48)) {
            resetTranslation(filterView)
            return
        }
        val parentHeight: Int = binder.chartTitle.measuredHeight
        val offset = dpToPxInt(98)
        var target = scrollOffset + dy
        // Scrolling up near the top with under 48dp left snaps the offset to 0. smoothScrollBy(0,
        // 0) does not move the list.
        if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST && target < dpToPxInt(48) && dy < 0) { // 스크롤 맨위로갔을때
            scrollOffset = 0f
            target = 0f
            recyclerView.smoothScrollBy(0, 0)
        }
        if (target < 0) {
            target = 0f
        }
        // The header moves between 0 and 98dp. For example, offset 90 plus dy 20 stays at 98.
        if (target > offset) {
            target = offset.toFloat()
        }
        scrollOffset = target
        // The tab bar never moves further than the title's measured height, even when the filter
        // and title keep going up to 98dp.
        if (scrollOffset > parentHeight) {
            binder.chartTab.translationY = -parentHeight.toFloat()
        } else {
            binder.chartTab.translationY = -scrollOffset
        }
        filterView?.translationY = -scrollOffset
        binder.chartTitle.translationY = -scrollOffset
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, filterView: View, newState: Int) {
        adjusting = false
        // If the list cannot scroll in either direction, its content fits the screen, so the
        // header is kept at rest.
        if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            resetTranslation(filterView)
            return
        }
        // 스크롤 down > up(필터 나타나게)
        if (scrollOffset < dpToPxInt(48)) {
            if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST && filterHidden && newState == RecyclerView.SCROLL_STATE_IDLE && !tabHidden) {
                filterHidden = false
            }
        }
        if (tabHidden && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            tabHidden = false
        } else if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() != TAB_FIRST && scrollOffset > 0) { // 드래그 업 다운이 있고 첫번째 화면이 아닐때 필터 스크롤에 대한 처리
            tabHidden = false
        }
        if (tabHidden && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST) {
                // 첫 아이템이 맨 위에 붙어 있을 때만 유지
                tabHidden = recyclerView.layoutManager?.getChildAt(0)?.top == 0
            }
        }
        // 맨 위 근처에서 플링되면 필터를 초기 위치로 유지
        if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() == TAB_FIRST && scrollOffset < dpToPxInt(48) && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // A fling near the top sets tabHidden, and onScrolled then holds the header at rest
            // while the fling runs.
            tabHidden = true
        }
    }

    /**
     * 스크롤 리셋
     *
     * @param filterView
     */
    private fun resetTranslation(filterView: View?) {
        // With no filter view, nothing is reset, not even scrollOffset.
        if (filterView != null) {
            scrollOffset = 0f
            filterView.translationY = 0f
            binder.chartTitle.translationY = 0f
            binder.chartTab.translationY = 0f
        }
    }

    override fun onPeriodChanged(periodType: PeriodType) {
        period = periodType
    }

    override fun onCountryChanged(countryType: CountryType) {
        country = countryType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = getBinding<FragmentDiscoverChartBinding>()
        filterHidden = false
        binder.backIcon.setOnClickListener { popBackStackOnce() }
        tabHidden = false
        adjusting = false
    }

    override fun onDataLoaded() {
        // New data starts at the top, so the offset and the title and tab positions return to 0.
        // The page's own filter view is not reset here.
        scrollOffset = 0f
        binder.chartTitle.translationY = 0f
        binder.chartTab.translationY = 0f
    }
}
