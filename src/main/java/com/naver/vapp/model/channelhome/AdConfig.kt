package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both properties have defaults, so a missing key in JSON falls back to them through the adapter's
 * mask.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class AdConfig(
    val cpId: String = "",
    val exposurePreAd: Boolean = true
) : Parcelable
