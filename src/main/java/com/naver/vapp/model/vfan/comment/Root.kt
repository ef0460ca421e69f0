package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an empty JSON object decodes to a Root with neither data nor
 * type.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Root(
    val data: RootData? = null,
    val type: CommentDataType? = null
) : Parcelable
