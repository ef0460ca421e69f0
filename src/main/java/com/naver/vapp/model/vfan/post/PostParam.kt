package com.naver.vapp.model.vfan.post

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keeping the class matters because its constructor is looked up by reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PostParam(
    val reportedStatus: Boolean = true
)
