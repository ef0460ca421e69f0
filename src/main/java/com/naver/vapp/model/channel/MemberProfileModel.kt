package com.naver.vapp.model.channel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only memberId has no default, so the generated adapter throws when it is absent from JSON; every
 * other field falls back to empty or zero.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MemberProfileModel(

    @Json(name = "memberId")
    val memberId: String,

    @Json(name = "profileImageUrl")
    val profileImageUrl: String = "",

    @Json(name = "nickname")
    val nickname: String = "",

    @Json(name = "joined")
    val joined: Boolean = false,

    @Json(name = "joinedDate")
    val joinedDate: Long = 0

) : Parcelable
