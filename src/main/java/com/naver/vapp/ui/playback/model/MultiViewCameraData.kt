package com.naver.vapp.ui.playback.model

/**
 * Pairs a video sequence with the name of the camera treated as main for multi-view playback.
 */
data class MultiViewCameraData(
    val videoSeq: Long,
    val mainCameraName: String
)
