package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields are optional, so a chat item may carry audio, a photo, both or neither.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatParam(
    val audio: ChatAudio? = null,
    val photo: ChatPhoto? = null
) : Parcelable
