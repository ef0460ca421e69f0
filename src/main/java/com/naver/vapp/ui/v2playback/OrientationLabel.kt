package com.naver.vapp.ui.v2playback

import io.reactivex.functions.Function

/**
 * Maps true to "portrait" and false to "landscape" for labels.
 */
object OrientationLabel : Function<Boolean, String> {
    override fun apply(t: Boolean): String {
        return if (t) "portrait" else "landscape"
    }
}
