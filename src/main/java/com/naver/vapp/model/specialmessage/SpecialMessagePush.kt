package com.naver.vapp.model.specialmessage

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing "text" field decodes to an empty string rather than failing.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialMessagePush(val text: String = ""): Parcelable
