package com.peldatia.vfan.feature.board.mediaviewer.video

/**
 * Positions are adapter positions, or RecyclerView.NO_POSITION when no snap view is found.
 */
interface OnSnapChangedListener {
    fun onScrollStateChanged(newState: Int)
    fun onPageScrolled(currentSnapPosition: Int, nextSnapPosition: Int)
    fun onSnapped(position: Int)
    fun onSnapChanged(oldPosition: Int, newPosition: Int)
}
