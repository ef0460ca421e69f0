package com.naver.vapp.model.schedule

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi fills the defaults for absent keys, so a missing unitType becomes NONE and a missing
 * amount becomes -1.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class Alarm(
    var unitType: UnitType? = UnitType.NONE,
    var amount: Int = -1,
    val isCustomAlarm: Boolean = false
) : Parcelable
