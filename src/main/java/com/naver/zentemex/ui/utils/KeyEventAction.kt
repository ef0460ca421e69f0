package com.naver.zentemex.ui.utils

/**
 * Result of resolveKeyAction. UNKNOWN means no action applies to the key.
 */
enum class KeyEventAction {
    UNKNOWN,
    SHOW,
    PLAY,
    PAUSE,
    FAST_FORWARD,
    REWIND
}
