package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty JSON object yields empty strings and no video.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Notice(
    val postId: String = "",
    val title: String = "",
    val officialVideo: OfficialVideo? = null
) : Parcelable
