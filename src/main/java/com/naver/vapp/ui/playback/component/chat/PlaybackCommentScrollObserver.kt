package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

class PlaybackCommentScrollObserver(private val fragment: PlaybackCommentFragment) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        val itemCount = fragment.adapter.itemCount
        // Positions outside the current item range are ignored instead of scrolled to.
        if (integer!! < 0 || itemCount <= integer) {
            return
        }
        val list = fragment.binding.list
        val lm = list.layoutManager as LinearLayoutManager

        // After 300 ms, the target item is placed half the list height from the top.
        list.postDelayed({ lm.scrollToPositionWithOffset(integer, lm.height / 2) }, 300)
    }
}
