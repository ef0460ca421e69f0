package com.naver.vapp.ui.globaltab.more.store.search.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.model.store.main.StoreSearchSection
import com.naver.vapp.model.store.main.Tab
import com.naver.vapp.model.store.sticker.StoreSticker
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.uke.support.PaginatedLoader
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 검색 결과를 "스티커" 탭에서 요청하는 프래그먼트 입니다.
 */
class StoreSearchStickerPageFragment(eventListener: StoreSearchEventListener) : StoreSearchPageBaseFragment(eventListener) {

    private var stickerCount = 0

    private var loader: PaginatedLoader<StoreSticker>? = null

    /**
     * Rebuilds the list from page one; the subscription result is not kept, so it is not disposed
     * with the view.
     */
    @SuppressLint("CheckResult")
    private fun loadStickers() {
        this.loader?.let { loader ->
            adapter.clear()
            loader.reset()
            // An empty first page raises SearchNoResultException, routing it to the error handler
            // for the empty state.
            loader.loadPage().doOnNext(StickerPageEmptyResultChecker).subscribe({ loaded ->
                val count = loaded.size
                loaded.forEachIndexed { i, item ->
                    addSpace(6f, WHITE_COLOR)
                    adapter.add(item)
                    addSpace(6f, WHITE_COLOR)
                    // Dividers go only between items, none after the last.
                    if (i != count - 1) {
                        addDivider()
                    }
                }
                errorExecutor?.dismiss()
            }, { errorExecutor?.handleException(it) })
        }
    }

    override fun bindSectionContext(sectionContext: StoreSearchFragment.SectionContext) {
        super.bindSectionContext(sectionContext)
        // Avoids touching the adapter once the activity is gone.
        if (isActivityGone) return
        loadStickers()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setPadding(0, 0, 0, dpToPxInt(50))

        val layoutManager = LinearLayoutManager(context)

        loader = PaginatedLoader.Builder<StoreSticker>(layoutManager, 5)
                .setPageCount(10)
                .setLoadFunction(object : Function<PaginatedLoader.Page<Any>, ObservableSource<List<StoreSticker>>> {
                    override fun apply(page: PaginatedLoader.Page<Any>): ObservableSource<List<StoreSticker>> {
                        // The first page reuses stickerItems already in the section context; later
                        // pages call searchStore with the page number and size, e.g. page 2 with
                        // 10 items.
                        return if (page.pageNo == 1 && sectionContext != null) {
                            Observable.just(sectionContext!!.stickerItems)
                        } else {
                            // Assumes a bound section context; with none this throws on the null
                            // assertion.
                            viewModel.getStoreSearchJob(Tab.Code.STICKER, sectionContext!!.query, null, StoreSearchSection.Code.STICKER, page.pageNo, page.pageCount)
                        }
                    }
                })
                .setOnNext { sticker ->
                    stickerCount = sticker.size
                    // Pages after the first lead each item with a divider, because loadStickers
                    // leaves no trailing one.
                    sticker.forEach {
                        addDivider()
                        addSpace(6f, WHITE_COLOR)
                        adapter.add(it)
                        addSpace(6f, WHITE_COLOR)
                    }
                }
                .setOnMoreStart {
                    adapter.add(More())
                }
                .setOnMoreEnd {
                    // Only removes the last row when it is the More marker.
                    val lastPositionIndex = adapter.itemCount - 1
                    if (adapter.get(lastPositionIndex) is More) {
                        adapter.remove(lastPositionIndex)
                    }
                }
                .build()

        with(binding.recyclerView) {
            addOnScrollListener(loader!!)
            setLayoutManager(layoutManager)
            adapter = this@StoreSearchStickerPageFragment.adapter
        }
        // Touching the list clears the search; false keeps normal scrolling.
        binding.recyclerView.setOnTouchListener { _, _ ->
            eventListener.onSearchCleared()
            false
        }
        // Loads now only if stickers were bound before the view was created; an empty or missing
        // list waits for bindSectionContext.
        if (sectionContext != null && sectionContext!!.stickerItems != null && !sectionContext!!.stickerItems!!.isEmpty()) {
            loadStickers()
        }
    }

}
