package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

object Over60PercentMapper : Function<Float, Boolean> {

    /**
     * Strictly greater: exactly 0.6 maps to false, 0.61 to true.
     */
    override fun apply(it: Float): Boolean = it > 0.6f
}
