package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.analytics.trackings.TrackingEventType
import com.naver.zentemex.analytics.trackings.TrackingTriggerType

/**
 * 트래킹 정보를 정의합니다.
 */
data class MediaTracking(

    /**
     * 미디어 트래킹 이벤트 타입입니다.
     *
     * @see [TrackingEventType]
     */
    val event: TrackingEventType,

    /**
     * 트래킹 펄스를 수신할 콘텐츠 재생 시점입니다.
     */
    val offsetMs: Long,

    /**
     * Url to track at the offset
     */
    val uri: Uri?,

    val triggerType: TrackingTriggerType = TrackingTriggerType.ELAPSED_TIME
)
