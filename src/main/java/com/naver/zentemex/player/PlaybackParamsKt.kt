@file:JvmName("PlaybackParamsKt")

package com.naver.zentemex.player

/**
 * The default PlaybackParams values
 * @see com.naver.zentemex.player.PlaybackParams.DEFAULT
 */
fun defaultParams() = PlaybackParams.DEFAULT.copy()

/**
 * Copies [playbackParams] (or the default values when it is null) with short buffer
 * and quality switch durations and a bandwidth fraction of 0.6.
 * @see defaultParams
 * @see com.naver.zentemex.player.PlaybackParams.DEFAULT
 */
fun withDefaults(playbackParams: PlaybackParams? = null) = (playbackParams ?: PlaybackParams.DEFAULT).copy(
    minBufferMs = 10000,
    maxBufferMs = 10000,
    bufferForPlaybackMs = 1000,
    bufferForPlaybackAfterRebufferMs = 1000,
    minDurationForQualityIncreaseMs = 1000,
    maxDurationForQualityDecreaseMs = 1000,
    bandwidthFraction = 0.6f
)
