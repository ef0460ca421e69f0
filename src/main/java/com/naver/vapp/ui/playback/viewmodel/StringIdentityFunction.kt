package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function

/**
 * String을 그대로 내보낸다.
 */
class StringIdentityFunction : Function<String, String> {
    /**
     * Passes the string through unchanged, so the output always equals the input.
     */
    override fun apply(source: String): String = source
}
