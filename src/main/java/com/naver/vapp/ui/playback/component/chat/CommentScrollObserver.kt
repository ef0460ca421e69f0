package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class CommentScrollObserver(private val fragment: VodChatFragment) : Observer<Int> {

    override fun onChanged(it: Int) {
        val adapterCount = fragment.adapter.itemCount
        // Negative or out-of-range positions are ignored.
        if (it >= 0 && adapterCount > it) {
            val manager = fragment.binding.chatList.layoutManager as LinearLayoutManager
            val runnable = ScrollToCommentRunnable(manager, this, it)
            // Delayed by 200 ms so the list has time to lay out before scrolling.
            fragment.binding.chatList.postDelayed(runnable, 200)
        }
    }
}
