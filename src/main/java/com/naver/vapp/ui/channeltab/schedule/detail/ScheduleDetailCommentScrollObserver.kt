package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class ScheduleDetailCommentScrollObserver(private val fragment: ScheduleDetailFragment) :
    Observer<Int> {

    /**
     * The incoming index counts comments only; adding the header count turns it into an adapter
     * position.
     */
    override fun onChanged(integer: Int?) {
        val it = integer!! + fragment.postCommentViewModel.getPostCount()
        val listSize = fragment.groupAdapter.itemCount
        // Positions outside the current list are ignored rather than scrolled to.
        if (it < 0 || listSize <= it) return

        val list = fragment.binding.list
        val manager = list.layoutManager as LinearLayoutManager
        // Delays 300 ms before scrolling, and the offset of half the list height puts the target
        // comment near the middle.
        fragment.binding.list.postDelayed({
            manager.scrollToPositionWithOffset(it, manager.height / 2)
        }, 300)
    }
}
