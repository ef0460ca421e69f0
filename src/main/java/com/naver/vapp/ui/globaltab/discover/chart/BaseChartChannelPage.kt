package com.naver.vapp.ui.globaltab.discover.chart

import android.content.Context
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.chart.ChartBaseModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.error.UIExceptionExecutor

/**
 * A page's views exist only after onCreate assigns binder, so every method that touches binder
 * needs onCreate to have run first.
 */
open class BaseChartChannelPage(
    context: Context,
    parent: Fragment,
    fm: FragmentManager,
    var listener: OnChartEventListener
) : ChartPage(parent, fm) {

    lateinit var binder: ChartPageListBinding
    lateinit var linearLayoutManager: LinearLayoutManager
    var parent: Fragment? = parent

    val items: MutableList<ChartBaseModel<ChannelModel>> = ArrayList()

    init {
        // Presenters are registered at construction, before the adapter is attached to the
        // RecyclerView in setupRecyclerView.
        addEmptySpacePresenter()
        addRisingPresenters()
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        binder.recyclerView.layoutManager = linearLayoutManager
        binder.recyclerView.adapter = presenterAdapter

        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll deltas go to the shared listener, which moves the filter, title and tab
                // views together for all pages.
                listener.onScrolled(recyclerView, binder.filterLayout, binder.refreshLayout, dx, dy)
            }
        })

        binder.recyclerView.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Once the filter has moved up by 98dp or more, a touch in the list turns off the
                // refresh indicator. Returning false always lets the list handle the touch itself.
                if (listener.getFilterHeight() >= dpToPxInt(98) && listener.getFilterHeight() != 0) { // isSwipeRefresh > 맨위로 스크롤 안됐을때
                    binder.refreshLayout.isRefreshing = false
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(recyclerView, binder.filterLayout, newState)
            }
        })

        // The refresh spinner starts 154dp down so it appears below the overlaid filter. The end
        // keeps the layout's own travel distance from that start.
        val start = dpToPxInt(154)
        val end = start + binder.refreshLayout.progressViewEndOffset
        binder.refreshLayout.setProgressViewOffset(false, start, end)
        bindCountrySpinner(binder, context)
        bindPeriodSpinner(binder, context)
    }

    open fun updateCountry(countryType: CountryType?) {
        this.countryType = countryType
    }

    open fun updatePeriod(periodType: PeriodType?) {
        this.periodType = periodType
    }

    fun setFilterTranslation(scrollHeight: Float) {
        binder.filterLayout.setTranslationY(-scrollHeight)
    }

    fun stopRecyclerScroll() {
        binder.recyclerView.stopScroll()
    }

    fun setFilter(periodType: PeriodType, countryType: CountryType) {
        this.periodType = periodType
        this.countryType = countryType
        showPeriod(periodType)
        showCountry(countryType)
    }

    override fun onCreate(binder: ChartPageListBinding) {
        this.binder = binder
        // The error container gets a fixed id before the executor is built on it, because fragment
        // transactions find their container by id.
        binder.errorFragment.id = R.id.channel_chart_error_container
        errorExecutor = UIExceptionExecutor(fragmentManager, binder.errorFragment)
        // This must follow the binder assignment; setupRecyclerView reads binder straight away.
        setupRecyclerView()
    }

    override fun getTitle(): String {
        return context.getString(R.string.channels_eng)
    }

    fun showLogDate(logDate: String) {
        binder.rankDateText.text = logDate
    }

    fun showCountry(countryType: CountryType) {
        binder.countryTitleText.text = context.getString(countryType.txtResId)
    }

    fun showPeriod(periodType: PeriodType) {
        binder.periodTitleText.text = context.getString(periodType.resId)
    }
}
