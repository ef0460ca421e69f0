@file:JvmName("AnalyticsPropertiesKt")

package com.naver.zentemex.analytics

fun PageMode.toViewMode() = when (this) {
    PageMode.FEED -> ViewMode.FEED
    PageMode.END -> ViewMode.END
}

/**
 * Only POPUP maps to a screen mode; every other play type yields null.
 */
fun PlayType.toScreenMode() = if (this == PlayType.POPUP) {
    ScreenMode.POPUP
} else {
    null
}
