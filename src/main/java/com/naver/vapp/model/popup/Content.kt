package com.naver.vapp.model.popup

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a JSON object with none of these keys still parses.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Content(
	val noticeSeq: Long? = null,
	val locale: String? = null,
	val title: String? = null,
	val description: String? = null,
	val default: Boolean? = null
) : Parcelable
