package com.naver.vapp.model.play

import com.squareup.moshi.JsonClass

/**
 * Bitrate 모델
 */
@JsonClass(generateAdapter = true)
data class BitrateModel(
    val video: Double = 0.0,
    val audio: Double = 0.0
)
