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
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel
import com.naver.vapp.ui.uke.support.PaginatedLoader

import io.reactivex.Observable

import java.util.Locale

class StoreSearchStickerPage(context: Context,
                             sectionContext: StoreSearchFragment.SectionContext,
                             fm: FragmentManager,
                             viewModel: StoreMainViewModel,
                             listener: StoreSearchEventListener) : StoreSearchPage(context, sectionContext, fm, viewModel, listener) {

    private var stickerLoader: PaginatedLoader<StoreSticker>? = null

    override fun getTitle(): String = context.getString(R.string.stickers_eng).toUpperCase(Locale.getDefault())

    override fun onDestory() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(binder: PageOnlyListBinding) {
        super.onCreate(binder)

        // This page uses its own error container id, so its error fragment does not collide with
        // the light stick page's.
        binder.pageOnlyErrorFragment.id = R.id.store_search_sticker_error_fragment
        errorExecutor = UIExceptionExecutor(fm, binder.pageOnlyErrorFragment)

        val layoutManager = LinearLayoutManager(context)
        // Appends a More placeholder while a page loads; the finish runnable removes it only if it
        // is still the last row.
        val emptyMoreObserver = Runnable { adapter.add(More()) }
        val removeMoreObserver = Runnable {
            val position = adapter.itemCount - 1
            if (adapter.get(position) is More) {
                adapter.remove(position)
            }
        }

        // Page 1 reuses the stickers already held in the section context. Later pages are fetched
        // through the view model for the same query, using that page's index and size, with 10
        // items per page.
        stickerLoader = PaginatedLoader.Builder<StoreSticker>(layoutManager, 5)
                .setPageCount(10)
                .setLoadFunction { page ->
                    if (page.pageNo == 1) {
                        Observable.just(sectionContext.stickers)
                    } else {
                        viewModel.observeStoreSearchList(Tab.Code.STICKER,
                                sectionContext.query,
                                null, StoreSearchSection.Code.STICKER, page.pageNo, page.pageCount)
                    }
                }
                .setOnNext { stickers -> adapter.addAll(stickers) }
                .setOnMoreStart(emptyMoreObserver)
                .setOnMoreEnd(removeMoreObserver)
                .build()

        binder.recyclerView.addOnScrollListener(stickerLoader!!)
        binder.recyclerView.layoutManager = layoutManager
        binder.recyclerView.adapter = adapter
        binder.recyclerView.setOnTouchListener { _, _ ->
            listener.onSearchCleared()
            false
        }
        // No first load happens when the section context has no stickers; nothing is shown and no
        // error is raised.
        if (sectionContext.stickers.size > 0) {
            loadStickers()
        }
    }

    override fun refreshContent() = loadStickers()

    @SuppressLint("CheckResult")
    private fun loadStickers() {
        stickerLoader?.apply {
            // The adapter is cleared and the loader reset before reloading, so a refresh replaces
            // the list instead of appending to it.
            adapter.clear()
            reset()
            loadPage()
                    .doOnNext {
                        // An empty first page raises SearchNoResultException, so the error
                        // callback shows the no-result view instead of an empty list.
                        if (it.size == 0) {
                            // 0개일때 SearchNoResultException을 발생시키자
                            throw SearchNoResultException()
                        }
                    }
                    .subscribe({ stickers ->
                        adapter.addAll(stickers)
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

        // Only the first row gets extra top spacing; other offsets come from the superclass.
        if (position == 0) {
            outRect.top = DimenCalculator.dpToPx(14f)
        }
    }
}
