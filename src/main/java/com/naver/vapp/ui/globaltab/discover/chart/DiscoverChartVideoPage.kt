package com.naver.vapp.ui.globaltab.discover.chart

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.naver.vapp.base.extension.networkStateChanges
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.common.ChartType
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.NoChartDataException
import com.naver.vapp.ui.globaltab.discover.getLogDate
import com.naver.vapp.ui.uke.support.PaginatedLoader
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.disposables.Disposable

/**
 * A chart page listing ranked videos for the selected period and country; it reloads whenever
 * either filter changes or a pull-to-refresh happens.
 */
class DiscoverChartVideoPage(
    context: Context,
    val parentFragment: Fragment,
    fm: FragmentManager,
    listener: OnChartEventListener,
    val onCreated: () -> Unit
) : BaseChartVideoPage(context, parentFragment, fm, listener) {

    private var chartDisposable: Disposable? = null

    private fun init() {
        val lifeCycleProvider = AndroidLifecycle.createLifecycleProvider(parentFragment.viewLifecycleOwner)

        loader = (
            PaginatedLoader.Builder<RankingModel<VideoModel>>(this.linearLayoutManager, 1)
                .setLoadFunction { page ->
                    contentService.vchartVideo(
                        ChartType.VIDEO.name,
                        page.pageNo,
                        page.pageCount,
                        this.periodType!!.value,
                        this.countryType!!.value
                    )
                        .subscribeOn(
                            io.reactivex.schedulers.Schedulers.io()
                        )
                        .observeOn(
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                        )
                        .compose(lifeCycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .map { response -> response.result.rankingList }
                }
                .setOnNext { list ->
                    this.videos.addAll(this.toVideoModels(list))
                    // only the first 100 videos are shown in the list
                    if (videos.size <= 100) {
                        // Once the accumulated count passes 100, later pages still go into videos
                        // but are no longer appended to the adapter.
                        this.presenterAdapter.addAll(this.toVideoModels(list))
                        // Each appended page gets its own footer spacer, which setOnMoreStart
                        // removes before the next page loads.
                        presenterAdapter.addObject(EmptySpace(18f))
                    }
                }
                .setOnMoreStart {
                    // The trailing 18f footer spacer is removed so the More indicator sits
                    // directly after the last video.
                    if (this.presenterAdapter.size() > 0 &&
                        this.presenterAdapter.getObject(this.presenterAdapter.itemCount - 1) is EmptySpace
                    ) {
                        this.presenterAdapter.remove(this.presenterAdapter.itemCount - 1)
                    }
                    this.presenterAdapter.addObject(More())
                }
                .setOnMoreEnd {
                    // Only a More item at the very end is removed; if something else is last, the
                    // adapter is left unchanged.
                    val position = this.presenterAdapter.itemCount - 1
                    if (this.presenterAdapter.getObject(position) is More) {
                        this.presenterAdapter.remove(position)
                    }
                }
                .build()
        )
        // The loader acts as the scroll listener, so it needs scroll events to trigger further
        // pages.
        binder.recyclerView.addOnScrollListener(this.loader!!)

        binder.refreshLayout.setOnRefreshListener {
            loadChart()
        }

        binder.periodSpinner.setOnClickListener {
            updatePeriod(this.periodType)
        }
        binder.countrySpinner.setOnClickListener {
            updateCountry(this.countryType)
        }

        this.bindCountrySpinner(this.binder, context)
        this.bindPeriodSpinner(this.binder, context)
    }

    private fun loadChart() {
        binder.periodTitleText.text = context.getString(this.periodType!!.resId)
        binder.countryTitleText.text = context.getString(this.countryType!!.txtResId)
        binder.errorDivider.visibility = View.GONE
        chartDisposable?.dispose()
        this.addDisposables(
            NetworkUtil.getInstance().networkStateChanges()
                .doOnNext {
                    // The full-page spinner is shown only when the pull-to-refresh indicator is
                    // not already showing progress.
                    if (!binder.refreshLayout.isRefreshing) {
                        binder.loadingView.visibility = View.VISIBLE
                    }
                    // Every network state emission restarts from the first page, so accumulated
                    // videos and loader paging state are dropped before loading again.
                    videos.clear()
                    this.loader!!.reset()
                }
                .switchMap { this.loader!!.loadPage() }
                .subscribe({ list ->
                    binder.errorFragment.visibility = View.GONE
                    videos.addAll(toVideoModels(list))
                    // The list is rebuilt from scratch: two header spacers sized to the collapsed
                    // and expanded filter, a divider, the videos, then an 18f footer spacer.
                    presenterAdapter.clear()
                    presenterAdapter.addObject(EmptySpace(collapsedHeight))
                    presenterAdapter.addObject(EmptySpace(expandedHeight))
                    presenterAdapter.addObject(BoldSpace(8f))
                    presenterAdapter.addAll(videos)
                    presenterAdapter.addObject(EmptySpace(18f))
                    binder.refreshLayout.isRefreshing = false
                    binder.loadingView.visibility = View.GONE

                    errorExecutor!!.dismiss()
                    // This reads the first element, so an empty ranking list fails here and is
                    // routed to the error handler below.
                    showRankDate(list[0].getLogDate(context))
                    listener.onDataLoaded()
                    binder.filterLayout.translationY = 0f
                }) { throwable ->
                    listener.onDataLoaded()
                    binder.filterLayout.translationY = 0f
                    binder.refreshLayout.isRefreshing = false
                    // a missing result body or an empty ranking list is reported as "no chart data"
                    val error = when (throwable) {
                        is NullPointerException, is IndexOutOfBoundsException -> {
                            NoChartDataException()
                        }
                        else -> {
                            throwable
                        }
                    }
                    binder.errorFragment.visibility = View.VISIBLE
                    binder.loadingView.visibility = View.GONE
                    binder.errorDivider.visibility = View.VISIBLE

                    errorExecutor!!.handleException(error)
                }.also { chartDisposable = it }
        )
    }

    override fun onCountrySelected(countryType: CountryType?) {
        // Selecting the current value again does nothing, so no reload and no listener callback
        // happen.
        if (this.countryType == countryType) return

        super.onCountrySelected(countryType)

        updateCountry(countryType)
    }

    override fun onPeriodSelected(periodType: PeriodType?) {
        if (this.periodType == periodType) return

        super.onPeriodSelected(periodType)

        updatePeriod(periodType)
    }

    override fun updateCountry(countryType: CountryType?) {
        this.countryType = countryType
        // A null selection throws here; the country field has already been overwritten at that
        // point.
        listener.onCountryChanged(countryType!!)
        loadChart()
    }

    override fun updatePeriod(periodType: PeriodType?) {
        this.periodType = periodType
        // A null selection throws here after the period field has already been overwritten.
        listener.onPeriodChanged(periodType!!)
        loadChart()
    }

    override fun onCreate(binder: ChartPageListBinding) {
        super.onCreate(binder)
        // onCreated runs before init, so it happens before the loader and listeners are set up.
        onCreated()
        init()
        loadChart()
    }

    fun reload() {
        loadChart()
    }

    fun updateFilterWithScroll(periodType: PeriodType, countryType: CountryType, scrollHeight: Float) {
        // While a refresh is in progress, the filter is snapped back to its resting position.
        if (binder.refreshLayout.isRefreshing) {
            listener.onDataLoaded()
            binder.filterLayout.translationY = 0f
        }
        val changePeriod = (this.periodType == null || (this.periodType != periodType))
        val changeCountry = (this.countryType == null || (this.countryType != countryType))

        // With unchanged filters and data already loaded, this only syncs the filter offset to the
        // scroll position. Example: with a max of 120 and a scrollHeight of 150, the listener gets
        // 120 but the view moves by -150.
        if (!changePeriod && !changeCountry && videos.size != 0) {
            val scrolled = handleScroll(linearLayoutManager, context, binder.recyclerView, scrollHeight)
            listener.setFilterAdjusting(isReachedTop)
            if (scrolled) {
                listener.setFilterTranslation(maxScrollHeight)
                binder.filterLayout.translationY = -maxScrollHeight.toFloat()
            } else {
                val scrollPosition = scrollHeight.toInt()
                if (scrollPosition >= maxScrollHeight) {
                    listener.setFilterTranslation(maxScrollHeight)
                } else {
                    listener.setFilterTranslation(scrollPosition)
                }
                binder.filterLayout.translationY = -scrollPosition.toFloat()
            }
            return
        }

        // Reached when a filter differs, a filter is unset, or nothing has loaded yet; the filters
        // are adopted and shown before reloading.
        if (this.periodType != periodType || this.countryType != countryType || videos.size == 0) {
            this.periodType = periodType
            this.countryType = countryType
            this.showPeriod(periodType)
            this.showCountry(countryType)
            loadChart()
        }
    }
}
