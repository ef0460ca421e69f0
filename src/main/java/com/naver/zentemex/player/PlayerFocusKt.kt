package com.naver.zentemex.player

/**
 * @suppress
 * @hide
 */
fun Int.toPriorityString(): String {
    return when (this) {
        // MAX_PRIORITY is matched before the greater-than-MIN branch, so it keeps its own name.
        Int.MAX_VALUE -> {
            "EMPTY"
        }
        PlayerFocus.DEFAULT_PRIORITY -> {
            "MIN_PRIORITY"
        }
        PlayerFocus.HIGHEST_PRIORITY -> {
            "MAX_PRIORITY"
        }
        else -> {
            if (this > PlayerFocus.DEFAULT_PRIORITY) {
                // Shown relative to MIN_PRIORITY; MIN_PRIORITY + 3 prints "MIN_PRIORITY[3]".
                val offset = this - PlayerFocus.DEFAULT_PRIORITY
                "MIN_PRIORITY[$offset]"
            } else {
                priorityNames[this] ?: "$this"
            }
        }
    }
}
