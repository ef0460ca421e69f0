package com.naver.vapp.ui.home.search.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailability
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.uke.support.PaginatedLoader

/**
 * Search result tab listing channels, paged through PaginatedLoader and reloaded on each new query
 * or pull-to-refresh.
 */
class SearchChannelsPage(private val context: Context,
                         searchResultViewModel: SearchResultViewModel,
                         fm: FragmentManager)
    : SearchPage(searchResultViewModel, fm) {

    override fun setupContent(fragmentManager: FragmentManager) {
        binder.pageOnlyErrorFragment.id = R.id.search_channels_error_fragment
        exceptionExecutor = UIExceptionExecutor(fragmentManager, binder.pageOnlyErrorFragment)
    }

    override fun getTitle() = context.getString(R.string.channels_eng)
    // =========================================================================================================
    // Lifecycle
    // =========================================================================================================

    override fun onCreate(binder: PageOnlyListBinding?) {
        // The binder must be set by super.onCreate before setUp touches the RecyclerView.
        super.onCreate(binder)

        setUp()
        // Reruns a query already held by the view model, for example one typed before this tab was
        // created.
        searchWithStoredQuery()
    }

    // =========================================================================================================
    // Set-Up
    // =========================================================================================================

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun setUp() {
        createLoader()
        initRecyclerView()
    }

    private fun searchWithStoredQuery() {
        if (!TextUtils.isEmpty(viewModel.query)) {
            submitQuery(viewModel.query)
        }
    }

    private lateinit var loader: PaginatedLoader<SearchChannelModel>

    private fun createLoader() {
        // The 5 is passed to PaginatedLoader.Builder as its paging setting.
        loader = PaginatedLoader.Builder<SearchChannelModel>(LinearLayoutManager(context), 5)
                .setLoadFunction { viewModel.searchChannels() }
                .setOnNext {
                    // An empty page is reported as "no results" through the error path rather than
                    // leaving a blank list.
                    if (it.isNullOrEmpty()) {
                        throw SearchNoResultException()
                    }
                    adapter.addAll(it)
                }
                .setOnMoreStart { adapter.add(More()) }
                .setOnMoreEnd {
                    // The More row added at page start is removed only if it is still last, so a
                    // real result is never dropped.
                    val lastIndex = adapter.lastIndex
                    if (adapter[lastIndex] is More) {
                        adapter.removeAt(lastIndex)
                    }
                }
                .build()

    }

    override fun submitQuery(query: String?) {
        super.submitQuery(query)
        // submitQuery can arrive before onCreate creates the loader; such calls only update the
        // base state, and onCreate searches later.
        if (::loader.isInitialized == false) {
            return
        }

        binder.run {
            // During pull-to-refresh the refresh spinner already shows progress, so the full
            // loading view is skipped.
            if (!pullToRefresh.isRefreshing) {
                loadingView.visibility = View.VISIBLE
            }
            
            // Loader and view-model paging are both reset so the first page starts from zero for
            // the new query.
            loader.reset()
            viewModel.resetPaging()

            NetworkUtil.getInstance()
                    .observeNetworkAvailability()
                    .flatMap {
                        loader.loadPage()
                    }
                    .subscribe({
                        // Old results are cleared only once the new first page arrives, so the
                        // list stays visible while loading.
                        adapter.clear()
                        exceptionExecutor?.dismiss()

                        loadingView.visibility = View.GONE
                        pullToRefresh.isRefreshing = false
                        if (it.isNullOrEmpty()) {
                            // Throwing inside onNext sends an empty result to the error path as a
                            // no-result exception; the list is already cleared by then.
                            throw SearchNoResultException()
                        }

                        adapter.addAll(it)
                    }, {
                        exceptionExecutor?.run{
                            dismiss()
                            handleException(it)
                        }

                        loadingView.visibility = View.GONE
                        pullToRefresh.isRefreshing = false
                    })
                    .bind(viewModel)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        binder.run {
            recyclerView.addOnScrollListener(loader)
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State) {
                    // Only the first row gets 24dp top space; every row gets 21dp below.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = DimenCalculator.dpToPxCached(24f)
                    }
                    outRect.bottom = DimenCalculator.dpToPxCached(21f)
                }
            })
            recyclerView.adapter = adapter
            // Any touch on the list clears the refresh event. Returning false lets scrolling and
            // clicks proceed normally.
            recyclerView.setOnTouchListener { _, _ ->
                viewModel.refreshEvent.clear()
                false
            }

            pullToRefresh.setOnRefreshListener {
                reloadSearch()
            }
        }
    }

    /**
     * A refresh reruns the stored query; with an empty query nothing loads.
     */
    private fun reloadSearch() {
        searchWithStoredQuery()
    }
}
