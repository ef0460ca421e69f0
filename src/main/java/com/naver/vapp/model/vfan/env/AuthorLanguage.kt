package com.naver.vapp.model.vfan.env

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * languageCode may be absent or null, while languageLabel must always be present and non-null.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class AuthorLanguage(
    val languageCode: String?,
    val languageLabel: String
) : Parcelable
