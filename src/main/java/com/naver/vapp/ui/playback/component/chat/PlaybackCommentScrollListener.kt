package com.naver.vapp.ui.playback.component.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.ui.post.comment.LoadingItem

class PlaybackCommentScrollListener(
    private val list: RecyclerView,
    private val fragment: PlaybackCommentFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = list.layoutManager as LinearLayoutManager
        // The isLoadingMore flag stops repeated scroll events from requesting the same page twice.
        if (fragment.isLoadingMore || !fragment.viewModel.hasNextPage) {
            return
        }

        val lastVisiblePosition = manager.findLastVisibleItemPosition()
        // Loads the next page once the last visible item is within five of the end, e.g. position
        // 15 of 20 items.
        if (lastVisiblePosition >= list.adapter!!.itemCount - 5) {
            // Set before adding the loading row so a scroll during the request exits early.
            fragment.isLoadingMore = true
            fragment.adapter.add(LoadingItem())
            fragment.viewModel.loadNextComments()
        }
    }
}
