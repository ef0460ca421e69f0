package com.naver.vapp.ui.globaltab.discover.chart

import android.content.Context
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.PaginatedLoader

/**
 * Chart page that lists ranked videos. It registers the empty-space and video presenters at
 * construction, but the view pieces exist only after onCreate has run.
 */
open class BaseChartVideoPage(
    context: Context,
    parent: Fragment,
    fm: FragmentManager,
    var listener: OnChartEventListener
) : ChartPage(parent, fm) {

    var loader: PaginatedLoader<RankingModel<VideoModel>>? = null
    lateinit var binder: ChartPageListBinding
    lateinit var linearLayoutManager: LinearLayoutManager

    val videos = mutableListOf<VideoModel>()

    /**
     * These presenters join the BoldSpace and More presenters already registered by ChartPage's
     * init, which runs first.
     */
    init {
        addEmptySpacePresenter()
        addVideoPresenters()
    }

    private fun setupRecyclerView() {
        // The layout manager is created in onCreate just before this call, so this must not run
        // earlier.
        binder.recyclerView.layoutManager = linearLayoutManager
        binder.recyclerView.adapter = presenterAdapter
        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener.onScrolled(recyclerView, binder.filterLayout, binder.refreshLayout, dx, dy)
            }
        })
        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(recyclerView, binder.filterLayout, newState)
            }
        })
        // Whenever the filter height reported by the listener is non-zero, any touch on the list
        // cancels the refresh spinner. Returning false means the touch is never intercepted, so
        // the list still scrolls.
        binder.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (listener.getFilterHeight() != 0) {
                    binder.refreshLayout.isRefreshing = false
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        // The spinner starts 154dp down, below the chart filter, and its end offset is shifted by
        // the same 154dp so the pull distance stays the same.
        binder.refreshLayout.setProgressViewOffset(
            false,
            154.dpToPxInt(),
            154.dpToPxInt() + binder.refreshLayout.progressViewEndOffset
        )

        bindCountrySpinner(binder, context)
        bindPeriodSpinner(binder, context)
    }

    /**
     * Stores both filters and updates their labels. The update methods below only store a value
     * and change no text.
     */
    fun applyFilter(periodType: PeriodType, countryType: CountryType) {
        this.periodType = periodType
        this.countryType = countryType
        showPeriod(periodType)
        showCountry(countryType)
    }

    open fun updateCountry(countryType: CountryType?) {
        this.countryType = countryType
    }

    open fun updatePeriod(periodType: PeriodType?) {
        this.periodType = periodType
    }

    /**
     * The binder and layout manager are lateinit, so onCreate must run before any other method
     * that reads them.
     */
    override fun onCreate(binder: ChartPageListBinding) {
        this.binder = binder
        // The error container gets a fixed view id so the executor's fragment manager can find it.
        this.binder.errorFragment.id = R.id.chart_page_error_container
        errorExecutor = UIExceptionExecutor(fragmentManager, this.binder.errorFragment)
        linearLayoutManager = LinearLayoutManager(context)
        setupRecyclerView()
    }

    /**
     * The filter bar moves up by exactly the scrolled height, for example 40f moves it 40px.
     */
    fun translateFilter(scrollHeight: Float) {
        binder.filterLayout.translationY = -scrollHeight
    }

    override fun getTitle(): String = context.getString(R.string.videos_eng)

    fun showCountry(countryType: CountryType) {
        binder.countryTitleText.text = context.getString(countryType.txtResId)
    }

    fun showPeriod(periodType: PeriodType) {
        binder.periodTitleText.text = context.getString(periodType.resId)
    }

    fun showRankDate(logDate: String?) {
        binder.rankDateText.text = logDate
    }

    fun stopScroll() {
        binder.recyclerView.stopScroll()
    }
}
