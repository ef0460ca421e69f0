package com.naver.vapp.model.schedule

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * name has no default, so callers must pass it explicitly, even when it is null.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Location(
    var name: String?
) : Parcelable
