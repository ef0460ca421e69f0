package com.naver.vapp.model.specialmessage

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only "type" has a default, so channelSeq and parameter must both be present in JSON.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialMessageRecipient(
    val type: RecipientType = RecipientType.UNKNOWN,
    val channelSeq: Long,
    val parameter: Long
): Parcelable
