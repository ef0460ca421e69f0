package com.naver.vapp.ui.globaltab.more.store

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The first visible adapter position and the offset of its view from the list's start padding,
 * in the form that LinearLayoutManager.scrollToPositionWithOffset takes back; (0, 0) when the
 * list has no linear layout manager or no visible item.
 */
fun RecyclerView.getFirstVisiblePositionWithOffset(): Pair<Int, Int> {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return Pair(0, 0)
    val position = layoutManager.findFirstVisibleItemPosition()
    if (position == RecyclerView.NO_POSITION) return Pair(0, 0)
    val view = layoutManager.findViewByPosition(position) ?: return Pair(position, 0)
    val offset = if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
        view.left - paddingLeft
    } else {
        view.top - paddingTop
    }
    return Pair(position, offset)
}
