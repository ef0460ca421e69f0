package com.naver.vapp.ui.playback.component.chat

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToCommentRunnable(
    private val manager: LinearLayoutManager,
    private val observer: CommentScrollObserver,
    private val position: Int
) : Runnable {
    override fun run() {
        // The offset of half the list height places the target item near the vertical middle.
        manager.scrollToPositionWithOffset(position, manager.height / 2)
    }
}
