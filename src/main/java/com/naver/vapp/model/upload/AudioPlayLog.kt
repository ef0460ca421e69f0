package com.naver.vapp.model.upload

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Defaults here must stay in step with the fallbacks in AudioPlayLogJsonAdapter.fromJson.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AudioPlayLog(
    val sid: String = "33",
    val aid: String,
    val q: String = "aac_96k"
) : Parcelable
