package com.naver.vapp.ui.playback.viewmodel

import com.airbnb.lottie.LottieComposition

/**
 * Carries a Lottie composition and its playback speed as a LottieEffect.
 */
data class SpecialPressEffect(override val lottieComposition: LottieComposition, override val speed: Float) : LottieEffect
