package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.Attachments
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * A missing "postId" becomes "" and a missing "attachments" becomes null.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class CompletedEvent(
    val postId: String = "",
    val attachments: Attachments? = null
) : Parcelable
