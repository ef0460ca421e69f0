package com.naver.vapp.ui.playback.viewmodel

import com.airbnb.lottie.LottieComposition

/**
 * Separate type from NormalEffect so callers can tell a long-press effect apart despite identical
 * fields.
 */
data class LongPressEffect(
    override val lottieComposition: LottieComposition,
    override val speed: Float,
) : LottieEffect
