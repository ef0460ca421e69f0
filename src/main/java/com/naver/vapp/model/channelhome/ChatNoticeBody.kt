package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Wraps the notice in a body object, so its JSON is nested as {"notice": {...}} and an absent key
 * leaves notice null.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ChatNoticeBody(

    var notice: ChatNotice? = null
) : Parcelable
