package com.naver.zentemex.video.omnidirection

import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaStereoMode
import com.naver.zentemex.video.DisplayMode

/**
 * Immutable bundle of projection settings passed to ProjectionRenderer.init.
 */
data class ProjectionConfig(
    val stereoMode: MediaStereoMode,
    val projection: MediaProjectionType,
    val interaction: InteractionSensor,
    val pinch: Pinch,
    val displayMode: DisplayMode
)
