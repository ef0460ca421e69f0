package com.naver.vapp.ui.post.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.ui.post.comment.LoadingItem

class PostFragmentListScrollListener(private val view: RecyclerView, private val fragment: PostFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val listManager = view.layoutManager as LinearLayoutManager

        // refreshPending stops the next page from being requested again on every scroll event
        // while a load is in flight.
        if (!fragment.refreshPending && fragment.commentViewModel.hasNextPage) {
            val lastVisibleItemPosition = listManager.findLastVisibleItemPosition()
            val adapter = view.adapter!!

            // Prefetch starts once the last visible item is within five of the end. For example,
            // with 40 items it starts at position 35.
            if (lastVisibleItemPosition >= adapter.itemCount - 5) {
                fragment.refreshPending = true
                fragment.adapter.L(LoadingItem())
                fragment.commentViewModel.loadNextComments()
            }
        }

        // The app bar stays visible while a page loads. Otherwise it shows only after scrolling
        // past highlightPosition.
        if (fragment.refreshPending) {
            fragment.appBarVisible = true
        } else {
            val firstVisibleItemPosition = listManager.findFirstVisibleItemPosition()
            fragment.appBarVisible = firstVisibleItemPosition > fragment.highlightPosition
        }
    }
}
