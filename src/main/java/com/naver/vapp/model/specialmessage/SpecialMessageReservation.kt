package com.naver.vapp.model.specialmessage

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * publishAt carries no default, so decoding fails when it is absent.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialMessageReservation(
    val publishAt: Long,
    val recipient: SpecialMessageRecipient
) : Parcelable
