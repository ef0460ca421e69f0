package com.naver.vapp.ui.home.search.result

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PagerPage
import com.naver.support.presenteradapter.ViewModelPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.vapp.R
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.naver.vapp.ui.uke.EmptySpacePresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter

/**
 * Base for one search result tab. The adapter is built in init, before onCreate binds the layout,
 * so adapter exists even when binder does not yet.
 */
abstract class SearchPage(val viewModel: SearchResultViewModel, private val fm: FragmentManager) : PagerPage<PageOnlyListBinding> {
    var adapter: ZenroRex
    /**
     * Set only in onCreate when a non-null binding arrives; scrollToTop and getScrollOffset throw
     * if called before that.
     */
    lateinit var binder: PageOnlyListBinding
    var exceptionExecutor: UIExceptionExecutor? = null

    abstract fun setupContent(fragmentManager: FragmentManager)

    val query2: String
        get() = viewModel.query

    private fun trackChannelClick(channelCode: String) {
        BALog().setSceneId("global_search_results")
            .setAction(BAAction.CLICK)
            .setClassifier("click_channel")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    /**
     * A null query is ignored, and an equal query is not written back, so viewModel.query is only
     * assigned on a real change.
     */
    open fun submitQuery(query: String?) {
        query?.run {
            if (!TextUtils.equals(query2, this)) {
                viewModel.query = query
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.Ub
    }

    /**
     * setupContent runs only after binder is assigned, so subclasses may use binder there. A null
     * binding skips both.
     */
    override fun onCreate(binder: PageOnlyListBinding?) {
        binder?.run {
            this@SearchPage.binder = this
            setupContent(fm)
        }
    }

    /**
     * Dismisses any shown exception UI when the page goes away; nothing happens if none was set.
     */
    override fun onDestory() {
        exceptionExecutor?.dismiss()
    }

    fun hasExceptionExecutorResult(): Boolean {
        return exceptionExecutor?.uiException != null
    }

    fun scrollToTop() {
        // Stopping the fling first keeps an ongoing scroll from moving the list off position 0
        // again.
        binder.recyclerView.stopScroll()
        binder.recyclerView.layoutManager!!.scrollToPosition(0)
    }

    fun getScrollOffset(): Int {
        return binder.recyclerView.computeVerticalScrollOffset()
    }

    init {
        adapter = ZenroRex.Builder()
            .addPresenter(EmptySpacePresenter())
            .addViewModelOfType(VideoModel::class.java, R.layout.oi) {
                DeprecatedVideoViewModel().apply {
                    setGeneralClickListener(object : OnVideoItemClickListener {
                        override fun onItemClick(event: DiscoverClickEvent) {
                            // Only video item clicks are forwarded; other DiscoverClickEvent kinds
                            // are dropped.
                            if (event is DiscoverClickEvent.VideoItemClickEvent) {
                                viewModel.videoEvent.value = event.data
                            }
                        }
                    })
                }
            }
            .addPresenter(
                UkeLegacyPresenter.of(
                    ViewModelPresenter(
                        SearchChannelModel::class.java,
                        R.layout.hi,
                        SearchChannelUkeViewModel::class.java,
                        object : SearchChannelDelegate {
                            override val query: String
                                get() = viewModel.query

                            // The navigation event is posted before the click is logged; both use
                            // the same channelCode.
                            override fun onChannelSelected(model: SearchChannelModel) {
                                viewModel.goToChannelEvent.value =
                                    GoToChannelModel(model.channelName, model.channelCode)
                                trackChannelClick(model.channelCode)
                            }
                        }
                    )
                )
            )

            .addPresenter(UkeLegacyPresenter.of(BindingPresenter(More::class.java, R.layout.Jg)))
            .addViewModelInstanceOfType(SearchVideoFilterUkeItem::class.java, R.layout.R8, viewModel)
            .build()
    }
}
