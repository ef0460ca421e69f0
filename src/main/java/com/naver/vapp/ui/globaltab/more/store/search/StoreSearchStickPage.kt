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
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import com.naver.vapp.ui.uke.support.PaginatedLoader

import io.reactivex.Observable

class StoreSearchStickPage(
    context: Context,
    sectionContext: StoreSearchFragment.SectionContext,
    fm: FragmentManager,
    viewModel: StoreMainViewModel,
    listener: StoreSearchEventListener
) : StoreSearchPage(context, sectionContext, fm, viewModel, listener) {
    private var stickLoader: PaginatedLoader<Stick>? = null

    override fun getTitle(): String = context.getString(R.string.lightstick)

    override fun onDestory() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(binder: PageOnlyListBinding) {
        super.onCreate(binder)

        // Each page gets its own error container id, so the fragment manager can tell this page's
        // error fragment apart from the sticker page's.
        binder.pageOnlyErrorFragment.id = R.id.store_search_stick_error_fragment
        errorExecutor = UIExceptionExecutor(fm, binder.pageOnlyErrorFragment)

        val layoutManager = LinearLayoutManager(context)
        // Appends a More placeholder while a page loads; the finish runnable removes it again.
        val emptyMoreObserver = Runnable { adapter.add(More()) }
        val removeMoreObserver = Runnable {
            // Checks only the last row, so a More that is not at the end is left in place.
            val position = adapter.itemCount - 1
            if (adapter.get(position) is More) {
                adapter.remove(position)
            }
        }

        // Only page 1 carries data: it replays the light sticks already held in the section
        // context, and every later page is an empty list, so paging stops after the first page.
        stickLoader = PaginatedLoader.Builder<Stick>(layoutManager, 5)
            .setPageCount(10)
            .setLoadFunction { page ->
                if (page.pageNo == 1) {
                    Observable.just(sectionContext.lightSticks)
                } else {
                    Observable.just(arrayListOf<Stick>())
                }
            }
            .setOnNext { sticks -> adapter.addAll(sticks) }
            .setOnMoreStart(emptyMoreObserver)
            .setOnMoreEnd(removeMoreObserver)
            .build()

        binder.recyclerView.addOnScrollListener(stickLoader!!)
        binder.recyclerView.layoutManager = layoutManager
        binder.recyclerView.adapter = adapter
        binder.recyclerView.setOnTouchListener { _, _ ->
            listener.onSearchCleared()
            false
        }

        // With no light sticks in the section context nothing is loaded, and the list stays empty
        // with no error shown.
        if (sectionContext.lightSticks.size > 0) {
            loadSticks()
        }
    }

    override fun refreshContent() = loadSticks()

    private fun loadSticks() {
        stickLoader?.apply {
            // The adapter is cleared and the loader reset first, so a refresh starts again from
            // page 1 instead of appending to the old rows.
            adapter.clear()
            reset()
            loadPage()
                .doOnNext {
                    // An empty first page is turned into SearchNoResultException, which reaches
                    // the error callback and shows the no-result error view.
                    if (it.size == 0) {
                        // 0개일때 SearchNoResultException을 발생시키자
                        throw SearchNoResultException()
                    }
                }
                .subscribe({ sticks ->
                    adapter.addAll(sticks)
                    errorExecutor?.dismiss()
                }, {
                    errorExecutor?.handleException(it)
                })
        }
    }

    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        super.applyItemOffsets(outRect, view, parent)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Only the first row gets 14dp of top spacing; every row gets 12dp at the bottom.
        outRect.top = if (position == 0) DimenCalculator.dpToPx(14f) else 0
        outRect.bottom = DimenCalculator.dpToPx(12f)
    }
}
