package com.naver.vapp.ui.globaltab.more.store.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.R
import com.naver.vapp.databinding.PageOnlyListBinding
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import com.naver.vapp.ui.uke.support.PaginatedLoader

import io.reactivex.Observable

internal class StoreSearchFanshipPage(
    context: Context,
    sectionContext: StoreSearchFragment.SectionContext,
    fm: FragmentManager,
    viewModel: StoreMainViewModel,
    listener: StoreSearchEventListener
) : StoreSearchPage(context, sectionContext, fm, viewModel, listener) {

    /**
     * This stays null until onCreate builds the loader, and loadFanships does nothing before then.
     */
    private var loader: PaginatedLoader<Fanship>? = null

    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        super.applyItemOffsets(outRect, view, parent)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Only the first adapter position gets an extra 24dp top gap. NO_POSITION is skipped
        // because a view being removed has no adapter position.
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPx(24f)
        }
    }

    override fun getTitle(): String {
        return context.getString(R.string.fanship)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(binder: PageOnlyListBinding) {
        super.onCreate(binder)
        binder.pageOnlyErrorFragment.apply {
            id = R.id.store_search_fanship_error_fragment
            errorExecutor = UIExceptionExecutor(fm, this)
        }

        val layoutManager = LinearLayoutManager(context)
        // The loader is bound to the same layout manager the list uses, and it requests pages of
        // 10.
        val paginatedLoader = PaginatedLoader.Builder<Fanship>(layoutManager, 5)
            .setPageCount(10)
            .setLoadFunction { page ->
                // 첫 페이지는 이미 검색된 결과를 사용한다
                when {
                    // Page 1 reuses the fanships already fetched by the search and makes no
                    // network call. Later pages query the FANSHIP tab with the page number and
                    // limit.
                    page.pageNo == 1 -> Observable.just(sectionContext.fanships)
                    else -> viewModel.observeStoreSearchList(Tab.Code.MEMBERSHIP, sectionContext.query, null, null, page.pageNo, page.pageCount)
                }
            }
            .setOnNext { adapter.addAll(it) }
            .setOnMoreStart { adapter.add(More()) }
            .setOnMoreEnd {
                // The More row is removed only if it is still the last item. This check runs on
                // itemCount - 1, which is -1 on an empty adapter.
                val last = adapter.itemCount - 1
                if (adapter.get(last) is More) {
                    adapter.remove(last)
                }
            }
            .build()
        this.loader = paginatedLoader

        binder.recyclerView.also {
            it.addOnScrollListener(paginatedLoader)
            it.layoutManager = layoutManager
            it.adapter = adapter
            // Returning false lets the RecyclerView still handle scrolling after the listener is
            // notified.
            it.setOnTouchListener { _, _ ->
                listener.onSearchCleared()
                return@setOnTouchListener false
            }
        }

        if (sectionContext.fanships.size > 0) {
            loadFanships()
        }
    }

    public override fun onDestory() {

    }

    override fun refreshContent() {
        loadFanships()
    }

    @SuppressLint("CheckResult")
    private fun loadFanships() {
        loader?.also {
            adapter.clear()
            // The adapter and the loader are both cleared before loading, so a refresh starts
            // again from page 1 without duplicate rows.
            it.reset()
            it.loadPage().doOnNext {
                    // An empty first page is turned into an error, so it goes to the error handler
                    // and shows the no-result screen.
                    if (it.size == 0) throw SearchNoResultException()
                }.subscribe({
                    adapter.addAll(it)
                    errorExecutor?.dismiss()
                }, {
                    errorExecutor?.handleException(it)
                })
        }
    }
}
