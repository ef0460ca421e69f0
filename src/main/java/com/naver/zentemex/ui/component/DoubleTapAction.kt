package com.naver.zentemex.ui.component

/**
 * Side of the view that received a double tap.
 */
enum class DoubleTapAction {
    LEFT, RIGHT
}
