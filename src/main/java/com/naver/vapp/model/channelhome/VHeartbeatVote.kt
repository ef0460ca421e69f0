package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter uses the declared defaults for the string and map fields when JSON
 * omits them, while voteSeq and the three Yn flags have none and must be present.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class VHeartbeatVote(
    val voteSeq: Int,
    val publisher: String = "",
    val eventLabel: String = "",
    val landingUrl: String = "",
    val startYmdt: String = "",
    val endYmdt: String = "",
    val voteCountExposureYn: Boolean,
    val voteResultExposureYn: Boolean,
    val voteCountSortYn: Boolean,
    val mobileBackgroundImage: String = "",
    val voteTitles: Map<String, String> = mapOf(),
    val voteDescriptions: Map<String, String> = mapOf()
) : Parcelable
