package com.naver.vapp.model.end

import androidx.annotation.Keep
import com.naver.vapp.model.RealLightStick
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.NoticeModel
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.EncodingStatus
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, and the defaults apply to any field missing from the JSON,
 * so a missing liveStatus reads as ENDED. The nullable fields stay null when absent, and callers
 * must handle that.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EndLiveStatusModel(
    val videoSeq: Long = 0L,
    val title: String = "",
    val liveStatus: LiveStatusType = LiveStatusType.ENDED,
    val onAirStartAt: String = "",
    val likeCount: Long = 0L,
    val commentCount: Long = 0L,
    val watchedCount: Long = 0L,
    val lightSticks: List<Stick>? = null,
    val exposeStatus: ExposeStatusType? = null,
    val encodingStatus: EncodingStatus? = null,
    val notice: NoticeModel? = null,
    val publicYn: Boolean = false,
    val advertiseItemId: String? = null,
    val realLightStick: RealLightStick? = null,
    val lipStatus: String? = null
)
