package com.naver.vapp.base.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An [InfiniteScrollListener] that uses a [LinearLayoutManager] to scroll through the paging logic.
 */
abstract class InfiniteScrollListener(
    val linearLayoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    /**
     * The total number of items in the dataset after the last load.
     */
    private var previousTotal = 0

    /**
     * True if we are still waiting for the last set of data to load.
     */
    private var loading = true

    /**
     * The minimum amount of items to have below your current scroll position
     * before loading more.
     */
    private val visibleThreshold = 5
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var currentPage = 0

    /**
     * Call this when the list is replaced, so paging restarts from page 0.
     */
    fun reset() {
        previousTotal = 0
        loading = true
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        currentPage = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager.itemCount
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        // An empty list also clears loading, so the end check can request a first page.
        if (loading && (totalItemCount > previousTotal || totalItemCount == 0)) {
            loading = false
            previousTotal = totalItemCount
        }

        // End has been reached
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // Starts at 0, so the first request asks for page 1.
            currentPage++

            // Load more to the recyclerView after the UI updated
            recyclerView.post(loadMoreRunnable)

            // Blocks further requests until the item count grows past previousTotal.
            loading = true
        }
    }

    abstract fun onLoadMore(currentPage: Int)

    /**
     * Runnable that requests the next page
     */
    private val loadMoreRunnable: Runnable =
        Runnable { onLoadMore(currentPage) }
}
