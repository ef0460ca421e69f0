package com.naver.vapp.model.schedule

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * notificationSending has no default, so JSON without it cannot be read.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class ScheduleDeleteParam(
    val notificationSending: Boolean
) : Parcelable
