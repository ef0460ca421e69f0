package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.WinType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter fills omitted JSON fields with these defaults; timestamps left at
 * Long.MIN_VALUE mean the field was absent, so check for it before date math. An explicit JSON
 * null still overrides the enum defaults, hence the nullable types.
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class Event(
    var eventSeq: Long,
    var title: String? = null,
    var winType: WinType? = WinType.UNKNOWN,
    var winnerCount: Long = 0,
    var waitingCount: Long = 0,
    var showApplicants: Boolean = false,
    var showWinnerCount: Boolean = false,
    var useQR: Boolean = false,
    var timezone: String? = null,
    var applyStartAt: Long = Long.MIN_VALUE,
    var applyEndAt: Long = Long.MIN_VALUE,
    var announceAt: Long = Long.MIN_VALUE,
    var eventAt: Long = Long.MIN_VALUE,
    var applyTimeStatus: PostEventApplyTimeStatus? = PostEventApplyTimeStatus.UNKNOWN,
    var announceStatus: PostEventAnnounceStatus? = PostEventAnnounceStatus.UNKNOWN,
    var photoCount: Long = 0,
    var videoCount: Long = 0,
) : Parcelable
