package com.naver.vapp.ui.playback.viewmodel

import com.airbnb.lottie.LottieComposition

/**
 * Data class equality compares composition and speed, so equal pairs count as the same effect.
 */
data class NormalEffect(
    override val lottieComposition: LottieComposition,
    override val speed: Float,
) : LottieEffect
