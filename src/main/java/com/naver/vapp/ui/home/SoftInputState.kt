package com.naver.vapp.ui.home

/**
 * Which input panel is open below the text field; only one can be shown at a time.
 */
enum class SoftInputState {
    SHOW_KEYBOARD,
    SHOW_STICKER,
    SHOW_NOTHING
}
