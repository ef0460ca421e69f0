package com.naver.vapp.model.specialmessage

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty, so JSON with either key absent still parses.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialMessageLink(val text: String = "", val url: String = ""): Parcelable
