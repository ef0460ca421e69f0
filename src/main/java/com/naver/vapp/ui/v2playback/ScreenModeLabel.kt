package com.naver.vapp.ui.v2playback

import io.reactivex.functions.Function

/**
 * Maps true to "maximized" and false to "minimized" for labels.
 */
object ScreenModeLabel : Function<Boolean, String> {
    override fun apply(t: Boolean): String {
        return if (t) "maximized" else "minimized"
    }
}
