package com.naver.vapp.ui.playback.widget

enum class VideoMotionState {
    /**
     * Not reduced to the small screen COLLAPSED describes.
     */
    EXPANDED,

    /**
     * 작은 화면으로 크기 변경된 상태.
     */
    COLLAPSED,

    /**
     * 드래그 동작 시작.
     */
    DRAGGING
}
