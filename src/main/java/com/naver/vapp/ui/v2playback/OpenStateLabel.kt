package com.naver.vapp.ui.v2playback

import io.reactivex.functions.Function

/**
 * Any positive count reads as "opened"; zero or negative reads "closed".
 */
object OpenStateLabel : Function<Int, String> {
    override fun apply(t: Int): String {
        return if (t > 0) "opened" else "closed"
    }

}
