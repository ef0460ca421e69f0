package com.naver.vapp.ui.globaltab.more.store.search.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.common.More
import com.naver.vapp.ui.globaltab.more.store.search.StoreSearchEventListener
import com.naver.vapp.ui.uke.support.PaginatedLoader
import io.reactivex.Observable

/**
 * 검색 결과를 "스틱" 탭에서 요청하는 프래그먼트 입니다.
 */
class StoreSearchStickPageFragment(eventListener: StoreSearchEventListener) : StoreSearchPageBaseFragment(eventListener) {

    /**
     * Set from each page delivered to the loader's onNext; nothing in this class reads it back.
     */
    private var stickCount = 0

    /**
     * Null until onViewCreated builds it, so loadSticks does nothing when called before the view
     * exists.
     */
    private var loader: PaginatedLoader<Stick>? = null

    /**
     * Restarts from page one: clears the adapter and resets the loader so a new search never
     * appends to the previous result.
     */
    private fun loadSticks() {
        this.loader?.let { loader ->
            adapter.clear()
            loader.reset()
            // An empty first page throws SearchNoResultException in doOnNext, so the empty state
            // is shown through the error callback instead of an empty list.
            loader.loadPage().doOnNext(StickPageEmptyResultChecker).subscribe({ loaded ->
                val count = loaded.size
                loaded.forEachIndexed { i, item ->
                    addSpace(6f, WHITE_COLOR)
                    adapter.add(item)
                    addSpace(6f, WHITE_COLOR)
                    // Dividers go only between items; for 3 sticks the list is space, stick,
                    // space, divider, repeated, with no trailing divider.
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
        // Skips loading when the activity is gone, so nothing is added to a detached adapter.
        if (isActivityGone) return
        loadSticks()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setPadding(0, 0, 0, dpToPxInt(50))

        val layoutManager = LinearLayoutManager(context)

        // Builds a loader with a 5-item threshold and 10 items per page.
        loader = PaginatedLoader.Builder<Stick>(layoutManager, 5)
                .setPageCount(10)
                .setLoadFunction {
                    // Sticks come only from the bound section context; every page after the first
                    // is empty, which ends paging.
                    if (it.pageNo == 1 && sectionContext != null) {
                        return@setLoadFunction Observable.just(sectionContext!!.lightSticks)
                    }
                    return@setLoadFunction Observable.just(arrayListOf())
                }
                .setOnNext {
                    // Later pages put the divider before each item, continuing the list that
                    // loadSticks left without a trailing divider.
                    stickCount = it.size
                    it.forEach { stick ->
                        addDivider()
                        addSpace(6f, WHITE_COLOR)
                        adapter.add(stick)
                        addSpace(6f, WHITE_COLOR)
                    }
                }
                .setOnMoreStart {
                    adapter.add(More())
                }
                .setOnMoreEnd {
                    // Removes the More row only if it is still last, so a real item is never
                    // dropped.
                    val lastPositionIndex = adapter.itemCount - 1
                    if (adapter.get(lastPositionIndex) is More) {
                        adapter.remove(lastPositionIndex)
                    }
                }
                .build()

        with(binding.recyclerView) {
            addOnScrollListener(loader!!)
            setLayoutManager(layoutManager)
            adapter = this@StoreSearchStickPageFragment.adapter
        }

        // Any touch on the list clears the search; returning false lets the list still scroll.
        binding.recyclerView.setOnTouchListener { _, _ ->
            eventListener.onSearchCleared()
            false
        }
        // Loads here only when a context with sticks was bound before the view existed; otherwise
        // bindSectionContext triggers the load.
        val lightSticks = sectionContext?.lightSticks
        if (lightSticks != null && lightSticks.isNotEmpty()) {
            loadSticks()
        }
    }
}
