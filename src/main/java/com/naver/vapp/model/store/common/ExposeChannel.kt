package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * channelCode must be present and non-null in JSON; name may be absent or null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ExposeChannel (
    var channelCode : String,
    var name : String?
) : Parcelable
