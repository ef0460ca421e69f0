package com.peldatia.vfan.feature.board.mediaviewer

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.peldatia.vfan.feature.board.mediaviewer.video.OnSnapChangedListener

/**
 * Turns RecyclerView scroll events into page callbacks, taking the current page from the view the
 * snap helper would snap to.
 */
class SnapPagerScrollListener(private val snapHelper: PagerSnapHelper, private val snapListener: OnSnapChangedListener) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION
    private var lastScrollState: Int = 0

    private fun findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Repeated events with the same state are ignored, so the snap position is only recomputed
        // on a real state change.
        if (newState != lastScrollState) {
            updateSnapPosition(findSnapPosition(recyclerView))
        }
        snapListener.onScrollStateChanged(newState)

        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // snapPosition starts as NO_POSITION, so the first scroll reports a snap before any settle
        // happens.
        if (snapPosition == RecyclerView.NO_POSITION) {
            updateSnapPosition(findSnapPosition(recyclerView))
        }

        // The second argument is the view nearest the snap point right now, which can differ from
        // snapPosition mid-drag.
        snapListener.onPageScrolled(snapPosition, findSnapPosition(recyclerView))
    }

    private fun updateSnapPosition(newSnapPosition: Int) {
        // NO_POSITION counts as a value too. On the first change, oldPosition is NO_POSITION, and
        // losing the snap view reports NO_POSITION as the new page.
        if (snapPosition != newSnapPosition) {
            snapListener.onSnapChanged(snapPosition, newSnapPosition)
            snapListener.onSnapped(newSnapPosition)

            snapPosition = newSnapPosition
        }
    }

}
