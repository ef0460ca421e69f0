package com.naver.vapp.base.util

import com.naver.vapp.model.upload.AudioDownloadResult

/**
 * Carries the playback position alongside the status, so listeners need not query the player.
 */
data class AudioPlayerEvent(
    val audioInfo: AudioDownloadResult.AudioInfo,
    val status: AudioPlayerStatus,
    val currentPosition: Long
)
