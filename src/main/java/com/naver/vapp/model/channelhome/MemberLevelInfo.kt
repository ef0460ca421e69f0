package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a JSON object with none of these keys still decodes to an
 * instance.
 */
@Parcelize
@Keep
@JsonClass(generateAdapter = true)
data class MemberLevelInfo(
    val levelDescriptions: List<LevelDescription> = ArrayList(),
    val currentLevelName: String = "",
    val guideText: String = "",
    val possiblePropose: Boolean = false
) : Parcelable
