package com.naver.vapp.model.message

import com.squareup.moshi.JsonClass

/**
 * A missing newCount defaults to 0, and the generated adapter keeps that default.
 */
@JsonClass(generateAdapter = true)
data class NotiCountModel(
    val newCount: Int = 0
)
