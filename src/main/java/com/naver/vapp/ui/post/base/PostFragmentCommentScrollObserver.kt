package com.naver.vapp.ui.post.base

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class PostFragmentCommentScrollObserver(private val fragment: PostFragment) : Observer<Int> {
    override fun onChanged(integer: Int) {
        // convert the comment index into a position in the list adapter
        val realPosition = integer + fragment.postCommentViewModel.commentStartPosition()
        val adapterSize = fragment.adapter.itemCount
        // Negative positions and positions at or beyond itemCount are dropped without scrolling.
        if (realPosition >= 0 && adapterSize > realPosition) {
            val list = fragment.binding.list
            val listManager = list.layoutManager as LinearLayoutManager
            // The scroll is posted to run 300 ms later rather than right away.
            fragment.binding.list.postDelayed(
                PostFragmentHighlightScroll(listManager, this, realPosition),
                300
            )
        }
    }
}
