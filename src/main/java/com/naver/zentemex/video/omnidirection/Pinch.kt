package com.naver.zentemex.video.omnidirection

/**
 * Pinch zoom settings; default is presumably meant to fall within min and max.
 */
data class Pinch(val enable: Boolean, val min: Float, val max: Float, val default: Float)
