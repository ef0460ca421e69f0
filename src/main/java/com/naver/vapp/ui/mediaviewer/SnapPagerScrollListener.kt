package com.naver.vapp.ui.mediaviewer

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.base.playback.nplayer.OnSnapChangedListener

/**
 * SnapHelper 가 적용된 RecyclerView 에 스크롤 변화를 감지 및 리스너 콜백
 */
class SnapPagerScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val snapListener: OnSnapChangedListener
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Returns NO_POSITION when there is no layout manager or no snap view, such as with an empty
     * list.
     */
    private fun findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val findSnapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(findSnapView)
    }

    /**
     * onHiddenPositionChanged gets the old position first, and may get NO_POSITION on the first
     * snap; snapPosition changes only after both callbacks.
     */
    private fun updateSnapPosition(newSnapPosition: Int) {
        if (snapPosition != newSnapPosition) {
            snapListener.onHiddenPositionChanged(snapPosition, newSnapPosition)
            snapListener.onSnapped(newSnapPosition)
            snapPosition = newSnapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Snap position is checked only when the scroll state changes, so one settled page reports
        // onSnapped once.
        if (newState != scrollState) {
            updateSnapPosition(findSnapPosition(recyclerView))
            scrollState = newState
        }
        snapListener.onSnapStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Scroll events fix the first position while nothing has snapped yet, e.g. after the first
        // layout.
        if (snapPosition == RecyclerView.NO_POSITION) {
            updateSnapPosition(findSnapPosition(recyclerView))
        }
        // Passes the last settled position and the live snap view position, which differ
        // mid-swipe.
        snapListener.onSnapPositionChanged(snapPosition, findSnapPosition(recyclerView))
    }
}
