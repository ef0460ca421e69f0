package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming the class that the adapter reflects on.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Reservation(
    var publishAt: Long,
    var timezone: String? = null
) : Parcelable
