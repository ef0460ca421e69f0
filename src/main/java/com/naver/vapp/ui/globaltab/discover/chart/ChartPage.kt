package com.naver.vapp.ui.globaltab.discover.chart

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PagerPage
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.selector.SelectorFragment
import com.naver.vapp.databinding.ChartPageListBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.common.Empty
import com.naver.vapp.model.common.RankingModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.naver.vapp.ui.home.GlobalEvent
import com.naver.vapp.ui.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base for the chart pager pages. Subclasses choose their presenters and take the binding in
 * onCreate.
 */
abstract class ChartPage(
    val fragment: Fragment,
    var fragmentManager: FragmentManager
) : PagerPage<ChartPageListBinding> {

    /**
     * requireContext throws unless the fragment is attached, so a page may only be built from an
     * attached fragment.
     */
    val context: Context = fragment.requireContext()
    val disposables = CompositeDisposable()

    var countryType: CountryType? = null
    var periodType: PeriodType? = null
    val contentService: RxContent = ApiManager.from(context).contentService
    val presenterAdapter = PresenterAdapter()

    var selectorFragment: SelectorFragment? = null

    /**
     * All spinners share one bottom sheet. Each spinner click swaps in its own selection listener
     * before showing its items, so the latest click decides which handler runs.
     */
    private val bottomSheet: VBottomSheetDialogFragment by lazy {
        VBottomSheetDialogFragment(fragment.childFragmentManager)
    }

    /**
     * This is null when the host fragment is not a DiscoverChartFragment. In that case the spinner
     * click sets the listener but shows nothing.
     */
    private val countryItems: List<BottomViewItem<*>>?
        get() = (fragment as? DiscoverChartFragment)?.countryMenuItems

    private val periodItems: List<BottomViewItem<*>>?
        get() = (fragment as? DiscoverChartFragment)?.periodMenuItems

    val expandedHeight = 106F

    val collapsedHeight = 40F

    var isReachedTop: Boolean = false

    /**
     * The scroll bounds are converted to pixels once, when the page is built. handleScroll clamps
     * to maxScrollHeight.
     */
    var maxScrollHeight: Int = 98.dpToPxInt()

    var minScrollHeight: Int = 48.dpToPxInt()

    var errorExecutor: UIExceptionExecutor? = null

    init {
        presenterAdapter.addPresenter(BindingPresenter(BoldSpace::class.java, R.layout.account_blank_card))
        presenterAdapter.addPresenter(BindingPresenter(More::class.java, R.layout.view_more))
    }

    fun addEmptySpacePresenter() {
        presenterAdapter.addPresenter(EmptySpacePresenter())
    }

    open fun addPremiumPresenters() {
        presenterAdapter.addPresenter(ChartPremiumTopRankPresenter())
        presenterAdapter.addPresenter(ChartPremiumLowRankPresenter())
    }

    fun addVideoPresenters() {
        presenterAdapter.addPresenter(ChartVideoTopRankPresenter())
        presenterAdapter.addPresenter(ChartVideoLowRankPresenter())
    }

    fun addRisingPresenters() {
        presenterAdapter.addPresenter(BindingPresenter(RankingModel::class.java, R.layout.view_channel_chart_list, this))
        presenterAdapter.addPresenter(BindingPresenter(Empty::class.java, R.layout.chart_page_empty))
        presenterAdapter.addPresenter(RisingChannelsListPresenter())
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.chart_page_list
    }

    open fun bindCountrySpinner(binder: ChartPageListBinding, context: Context) {
        binder.countrySpinner.setOnClickListener {
            bottomSheet.setOnItemSelected {
                // The index is mapped with CountryType.indexOf, which may give null, so the
                // handler takes a nullable value.
                onCountrySelected(CountryType.indexOf(it))
                (fragment as? DiscoverChartFragment)?.updateCountrySelection(it)
            }
            countryItems?.let { bottomSheet.showItems(it) }
        }
    }

    open fun onCountrySelected(country: CountryType?) {}

    open fun bindPeriodSpinner(binder: ChartPageListBinding, context: Context) {
        binder.periodSpinner.setOnClickListener {
            bottomSheet.setOnItemSelected {
                onPeriodSelected(PeriodType.indexOf(it))
                (fragment as? DiscoverChartFragment)?.updatePeriodSelection(it)
            }
            periodItems?.let { bottomSheet.showItems(it) }
        }
    }

    open fun onPeriodSelected(period: PeriodType?) {}

    open fun onChannelClick(view: View, model: ChannelModel) {
        ChannelCode.toChannelCode(model.channelSeq)?.let {
            getGlobalEvent()?.postDiscoverClick(DiscoverClickEvent.ChannelClickEvent(it))
        }
    }

    // Scrolls the list while the first item is visible; returns true once the height reaches the maximum.
    open fun handleScroll(
        linearLayoutManager: LinearLayoutManager,
        context: Context,
        recyclerView: RecyclerView?,
        scrollHeight: Float
    ): Boolean {
        var height = scrollHeight
        // The list scrolls only while its first item is visible. Otherwise the method returns
        // false and nothing changes.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && recyclerView != null) {
            // The height is clamped to the range 0..maxScrollHeight. For example, -5 becomes 0,
            // and 200dp-worth becomes maxScrollHeight.
            if (height > maxScrollHeight) {
                height = maxScrollHeight.toFloat()
            }
            if (height < 0) {
                height = 0F
            }
            // At the maximum, the list scrolls by the full maxScrollHeight and the page is marked
            // as reached top. isReachedTop is never reset here.
            if (height >= maxScrollHeight) {
                recyclerView.smoothScrollBy(0, maxScrollHeight)
                isReachedTop = true
                return true
            } else {
                recyclerView.smoothScrollBy(0, height.toInt())
            }
        }
        return false
    }

    fun clearError() {
        errorExecutor?.dismiss()
    }

    /**
     * This changes the rank on each contentInfo it returns, and does not copy it.
     */
    open fun toVideoModels(rankingVideoModels: List<RankingModel<VideoModel>>): MutableList<VideoModel> {
        return rankingVideoModels.map {
            it.contentInfo.also { videoModel ->
                videoModel.rank = it.rank
            }
        }.toMutableList()
    }

    open fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    /**
     * The disposables are disposed, not cleared, so anything added later is disposed at once.
     */
    override fun onDestory() {
        disposables.dispose()
        clearError()
    }

    /**
     * This returns null when the context does not lead to a HomeActivity, so click events are
     * dropped there.
     */
    fun getGlobalEvent(): GlobalEvent? {
        return context.findActivity()?.let {
            if (it is HomeActivity) {
                it.globalEvent
            } else {
                null
            }
        }
    }
}
