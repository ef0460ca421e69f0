package com.naver.vapp.ui.playback.component.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.ui.post.comment.LoadingItem

class ChatListScrollListener(
    private val list: RecyclerView,
    private val fragment: VodChatFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Pages in more comments as the list nears its end.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = list.layoutManager as LinearLayoutManager
        // The loading flag blocks further page requests until the current one finishes.
        if (!fragment.isLoading && fragment.commentViewModel.hasNextPage) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Start loading the next page when scrolled close to the end of the list
            if (lastVisibleItemPosition >= list.adapter!!.itemCount - 5) {
                fragment.isLoading = true
                // A loading row is appended at the bottom while the next page is fetched.
                fragment.adapter.add(LoadingItem())
                fragment.commentViewModel.loadNextComments()
            }
        }
    }
}
