package com.naver.vapp.ui.globaltab.discover.chart

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.naver.vapp.R
import com.naver.vapp.base.extension.networkStateToBoolean
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.common.ChartType
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.NoChartDataException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.discover.getLogDate
import com.naver.vapp.ui.uke.support.PaginatedLoader
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.disposables.Disposable
import java.util.Locale

class DiscoverChartPremiumPage(
    val parent: Fragment,
    fm: FragmentManager,
    val listener: OnChartEventListener,
    val onCreated: () -> Unit
) : ChartPage(parent, fm) {

    private lateinit var binder: ChartPageListBinding
    private val videoList = ArrayList<VideoModel>()
    private var layoutManager: LinearLayoutManager? = null
    private val lifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(parent.viewLifecycleOwner)
    private lateinit var loader: PaginatedLoader<RankingModel<VideoModel>>
    private var chartDisposable: Disposable? = null

    init {
        addEmptySpacePresenter()
        addPremiumPresenters()
    }

    override fun getTitle(): String =
        context.getString(R.string.premium_chart).uppercase(Locale.getDefault())

    /**
     * The binding is set before onCreated runs, and init must build the loader before
     * loadChartData calls reset on it.
     */
    override fun onCreate(binder: ChartPageListBinding) {
        this.binder = binder
        onCreated()
        errorExecutor = UIExceptionExecutor(fragmentManager, binder.errorFragment)
        init()
        loadChartData()
    }

    private fun init() {
        layoutManager = LinearLayoutManager(context)
        videoList.clear()

        // The period and country must be set before a page loads; the load function fails on a
        // null value.
        loader = PaginatedLoader.Builder<RankingModel<VideoModel>>(layoutManager, 1)
            .setLoadFunction { page ->
                contentService.vchartVideo(
                    ChartType.PREMIUM.name,
                    page.pageNo,
                    page.pageCount,
                    this.periodType!!.value,
                    this.countryType!!.value
                )
                    .subscribeOn(RxSchedulers.computationScheduler)
                    .observeOn(RxSchedulers.mainScheduler)
                    .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .map(ChartRankingMapper)
            }
            .setOnNext { videos ->
                videoList.addAll(toVideoModels(videos))
                // further pages are only shown while the chart holds at most 100 entries
                if (videoList.size <= 100) {
                    presenterAdapter.addAll(toVideoModels(videos))
                    presenterAdapter.addObject(EmptySpace(18f))
                }
            }
            .setOnMoreStart {
                // The trailing spacer is swapped for the More row so the spinner sits directly
                // after the last item; the size check avoids reading an empty adapter.
                if (presenterAdapter.size() > 0 && presenterAdapter.getObject(presenterAdapter.itemCount - 1) is EmptySpace) {
                    presenterAdapter.remove(presenterAdapter.itemCount - 1)
                }
                presenterAdapter.addObject(More())
            }
            .setOnMoreEnd {
                // The last row is removed only if it is still the More row, so another trailing
                // row is never dropped.
                val idx = presenterAdapter.itemCount - 1
                if (presenterAdapter.getObject(idx) is More) {
                    presenterAdapter.remove(idx)
                }
            }
            .build()

        binder.recyclerView.layoutManager = layoutManager
        binder.recyclerView.adapter = presenterAdapter
        binder.recyclerView.addOnScrollListener(loader)
        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                listener.onScrolled(view, binder.filterLayout, binder.refreshLayout, dx, dy)
            }
        })
        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(recyclerView, binder.filterLayout, newState)
            }
        })

        binder.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Once the filter is at least 98dp tall, a touch on the list cancels an
                // in-progress refresh; the zero check excludes an unmeasured filter.
                if (listener.getFilterHeight() >= dpToPxInt(98) && listener.getFilterHeight() != 0) {
                    binder.refreshLayout.isRefreshing = false
                }
                return false
            }
            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // The refresh spinner starts 154dp down so it shows below the filter header instead of
        // behind it.
        binder.refreshLayout.setProgressViewOffset(
            false,
            dpToPxInt(154),
            dpToPxInt(154) + binder.refreshLayout.progressViewEndOffset
        )

        binder.refreshLayout.setOnRefreshListener { loadChartData() }

        binder.periodSpinner.setOnClickListener {
            changePeriod(this.periodType)
        }

        binder.countrySpinner.setOnClickListener {
            changeCountry(this.countryType)
        }
        bindCountrySpinner(binder, context)
        bindPeriodSpinner(binder, context)

    }

    /**
     * The title labels are read from period and country, so both must be non-null before any load.
     */
    private fun loadChartData() {
        binder.periodTitleText.setText(context.getString(this.periodType!!.resId))
        binder.countryTitleText.setText(context.getString(this.countryType!!.txtResId))
        binder.errorDivider.visibility = View.GONE

        chartDisposable?.dispose()
        addDisposables(
            NetworkUtil.observeNetworkState()
                .networkStateToBoolean()
                .doOnNext {
                    // Pull-to-refresh already shows its own spinner, so the full loading view
                    // appears only for non-pull loads.
                    if (!binder.refreshLayout.isRefreshing) {
                        binder.loadingView.visibility = View.VISIBLE
                    }
                    // Each network state emission restarts from page one: the list and loader are
                    // cleared before the first page is requested.
                    videoList.clear()
                    loader.reset()
                }
                .flatMap {
                    loader.loadPage()
                }
                .subscribe({
                    binder.errorFragment.visibility = View.GONE
                    videoList.addAll(toVideoModels(it))
                    // The header spacers (collapsed, expanded, bold) are rebuilt on every full
                    // load so the rows sit below the overlaid filter.
                    presenterAdapter.clear()
                    presenterAdapter.addObject(EmptySpace(collapsedHeight))
                    presenterAdapter.addObject(EmptySpace(expandedHeight))
                    presenterAdapter.addObject(BoldSpace(8f))
                    presenterAdapter.addAll(videoList)
                    presenterAdapter.addObject(EmptySpace(18f))

                    binder.refreshLayout.isRefreshing = false
                    binder.loadingView.visibility = View.GONE
                    errorExecutor!!.dismiss()
                    // Only the first entry's log date drives the rank date label; it is skipped
                    // when that entry has no raw date.
                    if (it[0].rawLogDate != null) setRankDate(it[0].getLogDate(context))
                    listener.onDataLoaded()
                    binder.filterLayout.translationY = 0f
                }, {
                    binder.refreshLayout.isRefreshing = false
                    listener.onDataLoaded()
                    binder.filterLayout.translationY = 0f
                    var throwable: Throwable = it
                    // A NullPointerException while building the list is shown as the no-data error
                    // rather than a generic failure.
                    if (it is NullPointerException) {
                        throwable = NoChartDataException()
                    }
                    binder.errorFragment.visibility = View.VISIBLE
                    binder.loadingView.visibility = View.GONE
                    binder.errorDivider.visibility = View.VISIBLE
                    errorExecutor!!.handleException(throwable)
                }).also { chartDisposable = it }
        )
    }

    /**
     * The country is stored before the listener is told and a reload starts, so the reload uses
     * the new country.
     */
    private fun changeCountry(countryType: CountryType?) {
        this.countryType = countryType
        listener.onCountryChanged(countryType!!)
        loadChartData()
    }

    private fun changePeriod(periodType: PeriodType?) {
        this.periodType = periodType
        listener.onPeriodChanged(periodType!!)
        loadChartData()
    }

    private fun updateCountryTitle(countryType: CountryType) {
        binder.countryTitleText.setText(context.getString(countryType.txtResId))
    }

    private fun updatePeriodTitle(periodType: PeriodType) {
        binder.periodTitleText.setText(context.getString(periodType.resId))
    }

    override fun onCountrySelected(type: CountryType?) {
        super.onCountrySelected(type)
        changeCountry(type)
    }

    override fun onPeriodSelected(type: PeriodType?) {
        super.onPeriodSelected(type)
        changePeriod(type)
    }

    /**
     * Sets the filter and titles without loading; a caller wanting new data must call refreshChart
     * or scroll.
     */
    fun applyFilter(periodType: PeriodType, countryType: CountryType) {
        this.periodType = periodType
        this.countryType = countryType
        updatePeriodTitle(periodType)
        updateCountryTitle(countryType)
    }

    fun refreshChart() {
        loadChartData()
    }

    fun updateFilterOnScroll(periodType: PeriodType, countryType: CountryType, scrollHeight: Float) {
        if (binder.refreshLayout.isRefreshing) {
            listener.onDataLoaded()
            binder.filterLayout.translationY = 0f
        }
        // A null current period counts as changed, so a page with no filter yet always reloads.
        val isPeriodTypeChanged: Boolean = !(this.periodType != null && this.periodType == periodType)
        val isCountryTypeChanged: Boolean = !(this.countryType != null && this.countryType == countryType)
        
        // An empty list also forces a reload, so a page that failed or never loaded retries on the
        // next scroll update instead of only moving the filter.
        if (isPeriodTypeChanged || isCountryTypeChanged || videoList.size == 0) {
            this.periodType = periodType
            this.countryType = countryType
            updatePeriodTitle(periodType)
            updateCountryTitle(countryType)
            loadChartData()
        } else {
            // The top-reached flag from handleScroll decides whether the filter pins at
            // maxScrollHeight or follows the scroll.
            val isReachedTop = handleScroll(layoutManager!!, context, binder.recyclerView, scrollHeight)
            listener.setFilterAdjusting(this.isReachedTop)
            if (isReachedTop) {
                listener.setFilterTranslation(maxScrollHeight)
                binder.filterLayout.translationY = - maxScrollHeight.toFloat()
            } else {
                // The reported translation is capped at maxScrollHeight, but the view itself still
                // moves by the full scroll height.
                val scrollHeightInt = scrollHeight.toInt()
                if (scrollHeightInt >= maxScrollHeight) {
                    listener.setFilterTranslation(maxScrollHeight)
                } else {
                    listener.setFilterTranslation(scrollHeightInt)
                }
                binder.filterLayout.translationY = - scrollHeightInt.toFloat()
            }
        }
    }

    fun setRankDate(logDate: String) {
        binder.rankDateText.text = logDate
    }

    fun setFilterTranslation(scrollHeight: Float) {
        binder.filterLayout.translationY = -scrollHeight
    }

    fun stopScroll() {
        binder.recyclerView.stopScroll()
    }
}
