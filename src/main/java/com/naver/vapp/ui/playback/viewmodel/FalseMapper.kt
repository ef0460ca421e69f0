package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Function

internal object FalseMapper : Function<Int, Boolean> {
    /**
     * Ignores the integer and always maps it to false.
     */
    override fun apply(it: Int) = false
}
