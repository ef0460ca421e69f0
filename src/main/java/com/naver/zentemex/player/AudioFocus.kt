package com.naver.zentemex.player

/**
 * Values outside zero to four keep their number in the name.
 */
fun Int.audioFocusName(): String = when (this) {
    0 -> "NO_FOCUS"
    1 -> "HAS_FOCUS"
    2 -> "LOST_FOCUS"
    3 -> "LOSS_TRANSIENT"
    4 -> "LOSS_TRANSIENT_DUCK"
    else -> "UNKNOWN[$this]"
}
