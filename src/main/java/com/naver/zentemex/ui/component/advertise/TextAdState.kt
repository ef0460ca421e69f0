package com.naver.zentemex.ui.component.advertise

/**
 * Banner view state; NONE means never shown since the last reset.
 */
enum class TextAdState {
    NONE,
    OPENED,
    FOLDED,
    CLOSED
}
