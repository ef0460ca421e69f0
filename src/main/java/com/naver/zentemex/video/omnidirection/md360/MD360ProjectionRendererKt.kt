@file:JvmName("MD360ProjectionRendererKt")

package com.naver.zentemex.video.omnidirection.md360

/**
 * Pitch bound in degrees, kept short of -90 to stay off the pole.
 */
private const val PITCH_LIMIT = -88.0f
