package com.naver.vapp.ui.playback

import io.reactivex.functions.Function

object Over87PercentMapper : Function<Float, Boolean> {

    /**
     * Inclusive bound: exactly 0.87 maps to true, 0.869 to false.
     */
    override fun apply(it: Float): Boolean = it >= 0.87f
}
