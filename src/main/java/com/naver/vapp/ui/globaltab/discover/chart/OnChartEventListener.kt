package com.naver.vapp.ui.globaltab.discover.chart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Callbacks from a chart page to its host for filter state, filter position and scroll events.
 */
interface OnChartEventListener {
    fun getFilterHeight(): Int

    fun onCountryChanged(countryType: CountryType)

    fun onPeriodChanged(periodType: PeriodType)

    /**
     * Receives a scroll offset already capped by the page at its maximum scroll height.
     */
    fun setFilterTranslation(scrollPosition: Int)

    fun setFilterAdjusting(isAdjusting: Boolean)

    fun onScrolled(recyclerView: RecyclerView, filterView: View?, pullToRefresh: SwipeRefreshLayout, dx: Int, dy: Int)

    fun onScrollStateChanged(recyclerView: RecyclerView, filterView: View, newState: Int)

    /**
     * Called after both successful and failed loads.
     */
    fun onDataLoaded()
}
