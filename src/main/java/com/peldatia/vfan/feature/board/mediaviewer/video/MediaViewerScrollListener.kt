package com.peldatia.vfan.feature.board.mediaviewer.video

/**
 * 포지션 설정에 대한 리스너 인터페이스
 */
interface MediaViewerScrollListener {
    fun onScrollPositionChanged(scrollPosition: Int)
    fun onScrollStateChanged(newState: Int)
    /**
     * Reports the position at which scrolling finished.
     */
    fun onScrollEnded(scrollPosition: Int)
}
