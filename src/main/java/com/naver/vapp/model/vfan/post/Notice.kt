package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable with null defaults, so an empty JSON object yields a Notice of three
 * nulls.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class Notice(
    var expireAt: Long? = null,
    var timezone: String? = null,
    var reservation: Reservation? = null,
) : Parcelable
