package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty strings, so a JSON object without them still parses.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileEditModel(
    val nickname: String = "",
    val profileImageUrl: String = ""
) : Parcelable
