package com.naver.vapp.ui.post.base

import androidx.recyclerview.widget.LinearLayoutManager

class PostFragmentHighlightScroll(
    private val manager: LinearLayoutManager,
    private val observer: PostFragmentCommentScrollObserver,
    private val position: Int,
) : Runnable {
    override fun run() {
        // An offset of half the list height puts the target item's top at the vertical middle of
        // the list.
        manager.scrollToPositionWithOffset(position, manager.height / 2)
    }

}
