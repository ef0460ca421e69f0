package com.naver.vapp.ui.globaltab.discover.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.naver.vapp.base.extension.observeNetwork
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.chart.ChartBaseModel
import com.naver.vapp.model.common.ChartType
import com.naver.vapp.model.common.Empty
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.ui.error.NoChartDataException
import com.naver.vapp.ui.globaltab.discover.getLogDate
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class DiscoverChartChannelPage(
    context: Context,
    parent: Fragment,
    fm: FragmentManager,
    listener: OnChartEventListener,
    val onCreated: () -> Unit,
) : BaseChartChannelPage(context, parent, fm, listener) {

    private val lifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(parent.viewLifecycleOwner)
    private var chartDisposable: Disposable? = null

    private fun setupRecyclerView() {
        binder.refreshLayout.setOnRefreshListener { loadChart() }
    }

    @SuppressLint("SetTextI18n")
    private fun loadChart() {
        // period and country must be set before any load, or this throws.
        binder.periodTitleText.text = context.getString(this.periodType!!.resId)
        binder.countryTitleText.text = context.getString(this.countryType!!.txtResId)
        binder.errorDivider.visibility = View.GONE
        chartDisposable?.dispose()
        addDisposables(NetworkUtil.getInstance().observeNetwork()
            .doOnNext {
                // A pull-to-refresh already shows its own spinner, so the loading view is shown
                // only for other loads.
                if (!binder.refreshLayout.isRefreshing) {
                    binder.loadingView.visibility = View.VISIBLE
                }
            }
            .flatMap {
                requestVChartChannel(this.periodType!!, this.countryType!!)
            }
            .map {
                mutableListOf<ChartBaseModel<ChannelModel>>().apply {
                    add(it)
                }
            }
            .doOnNext {
                // An empty ranking list is treated as a failure. Clearing items here makes
                // onFilterScroll reload on its next call, because it treats items.size == 0 as "no
                // data".
                if (it[0].rankingList.isEmpty()) {
                    items.clear()
                    throw NoChartDataException()
                } else {
                    items.addAll(it)
                }
            }
            .subscribe({
                binder.errorFragment.visibility = View.GONE
                bindResult(it)
                // errorExecutor must be set by the time a result arrives.
                errorExecutor!!.dismiss()
                binder.refreshLayout.isRefreshing = false
                binder.loadingView.visibility = View.GONE
                listener.onDataLoaded()
                binder.filterLayout.translationY = 0F
            },
                {
                    listener.onDataLoaded()
                    binder.filterLayout.translationY = 0F
                    binder.errorFragment.visibility = View.VISIBLE
                    binder.refreshLayout.isRefreshing = false
                    binder.loadingView.visibility = View.GONE
                    // A NullPointerException from the response chain is shown as "no chart data"
                    // rather than as a generic error.
                    val e = if (it is NullPointerException) {
                        NoChartDataException()
                    } else it
                    binder.errorDivider.visibility = View.VISIBLE
                    errorExecutor!!.handleException(e)
                }).also { chartDisposable = it })
    }

    private fun requestVChartChannel(
        periodType: PeriodType,
        countryType: CountryType
    ): Observable<ChartBaseModel<ChannelModel>> {
        return ApiManager.from(context).contentService.vchartChannel(
            ChartType.CHANNEL.name,
            1,
            10,
            periodType.value,
            countryType.value
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .map {
                it.result
            }
    }

    override fun onCountrySelected(countryType: CountryType?) {
        // Reselecting the current country is ignored, which avoids a redundant request and
        // listener callback.
        if (this.countryType == countryType) {
            return
        }
        super.onCountrySelected(countryType)
        updateCountry(countryType)
    }

    override fun onPeriodSelected(periodType: PeriodType?) {
        // Reselecting the current period is ignored for the same reason.
        if (this.periodType == periodType) {
            return
        }
        super.onPeriodSelected(periodType)
        updatePeriod(periodType)
    }

    override fun updateCountry(countryType: CountryType?) {
        this.countryType = countryType
        // The listener requires a non-null country, so passing null throws here.
        listener.onCountryChanged(countryType!!)

        loadChart()
    }

    override fun updatePeriod(periodType: PeriodType?) {
        this.periodType = periodType
        // The listener requires a non-null period, so passing null throws here.
        listener.onPeriodChanged(periodType!!)
        loadChart()
    }

    override fun onCreate(binder: ChartPageListBinding) {
        super.onCreate(binder)

        // onCreated runs before the first load, so the callback sees the page before data arrives.
        onCreated()

        setupRecyclerView()

        loadChart()
    }

    fun reload() {
        loadChart()
    }

    fun onFilterScroll(
        periodType: PeriodType,
        countryType: CountryType,
        scrollHeight: Float
    ) {
        if (binder.refreshLayout.isRefreshing) {
            listener.onDataLoaded()
            binder.filterLayout.translationY = 0F
        }
        val isPeriodSame = (this.periodType != null) && (this.periodType == periodType)
        val isCountrySame = (this.countryType != null) && (this.countryType == countryType)
        // The filter and data are unchanged, so only the filter bar moves and nothing is reloaded.
        if (isPeriodSame && isCountrySame && items.size != 0) {
            val isReachedTop = handleScroll(
                linearLayoutManager,
                context,
                binder.recyclerView,
                scrollHeight
            )
            listener.setFilterAdjusting(this.isReachedTop)

            val filterHeight = if (isReachedTop) {
                maxScrollHeight.also {
                    binder.filterLayout.translationY = -it.toFloat()
                }
            } else {
                // The listener value is capped at maxScrollHeight. With a max of 200 and a scroll
                // of 250, the listener receives 200.
                scrollHeight.toInt()
                    .also {
                        if (it >= maxScrollHeight) {
                            listener.setFilterTranslation(maxScrollHeight)
                        } else {
                            listener.setFilterTranslation(it)
                        }
                    }
            }
            binder.filterLayout.translationY = -filterHeight.toFloat()
            return
        }

        // Any change of filter, or having no items, adopts the new selection and refetches.
        if ((this.periodType != periodType) || (this.countryType != countryType) || items.size == 0) {
            this.periodType = periodType
            this.countryType = countryType

            showPeriod(periodType)
            showCountry(countryType)

            loadChart()
        }
    }

    fun bindResult(result: MutableList<ChartBaseModel<ChannelModel>>) {
        // Items are filled here only when still empty. The load path has already added the result
        // in doOnNext.
        if (items.size == 0 && result[0].rankingList.isNotEmpty()) {
            items.addAll(result)
        }
        presenterAdapter.clear()
        presenterAdapter.addObject(EmptySpace(collapsedHeight))
        presenterAdapter.addObject(EmptySpace(expandedHeight))
        presenterAdapter.addObject(BoldSpace(8f))
        presenterAdapter.addAll(result[0].rankingList)
        presenterAdapter.addObject(Empty())
        presenterAdapter.addObject(
            RisingChannelsListPresenter.createModel(
                result[0].risingList
            )
        )
        // This cannot go out of bounds on the load path: the doOnNext check already rejected an
        // empty rankingList before bindResult runs.
        val ranking = result[0].rankingList[0]
        if (ranking.rawLogDate != null) {
            showLogDate(ranking.getLogDate(context))
        } else {
            showLogDate("")
        }
    }
}
