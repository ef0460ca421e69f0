package com.naver.vapp.model.vfan.post.event

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 구버전 API에서 쓰는 모델. use EventApplicant
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
@Deprecated(message = "구버전 API에서 쓰는 모델. use EventApplicant")
data class EventComments(
    val totalCount: Long = 0L,

    val users: List<EventComment>,

    val nextParam: NextParam
) : Parcelable,
    EventItem
