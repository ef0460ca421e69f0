package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.ui.post.comment.LoadingItem

class ScheduleDetailScrollListener(private val view: RecyclerView, private val fragment: ScheduleDetailFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = view.layoutManager as LinearLayoutManager
        // The waiting flag keeps repeated scroll events from adding several loading rows or
        // requests for the same page.
        if (fragment.pendingCommentScroll || !fragment.commentViewModel.hasNextPage) return
        val findLastVisibleItemPosition = manager.findLastVisibleItemPosition()
        val adapter = view.adapter!!

        // Request the next page once the last five items come into view
        if (findLastVisibleItemPosition >= adapter.itemCount - 5) {
            // Set before the request so scroll events fired during loading return early.
            fragment.pendingCommentScroll = true
            fragment.groupAdapter.add(LoadingItem())
            fragment.commentViewModel.loadNextComments()
        }
    }
}
