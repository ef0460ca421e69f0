package com.naver.vapp.ui.playback.viewmodel

import com.airbnb.lottie.LottieComposition

/**
 * Shared shape for effects played from a Lottie composition at a given speed.
 */
interface LottieEffect {
    val lottieComposition: LottieComposition
    val speed: Float
}
