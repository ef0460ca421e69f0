package com.naver.zentemex.videoadvertise

/**
 * One ad event; getAdInfo returns null when the event has no ad attached.
 */
interface AdEvent {
    val type: AdEventType

    val adInfo: AdInfo?

    val adMeta: Any?

    val adData: Map<String, String>

    val payload: Any?
        get() = adMeta

    val parameters: Map<String, String>
        get() = adData

    /**
     * Types cover ad lifecycle, tracking, notice display and host state changes.
     */
    enum class AdEventType {
        ALL_ADS_COMPLETED,
        LOG,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        IMPRESSION,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPED,
        START,
        ICON_CLICKED,
        THIRD_QUARTILE,
        LOADED,
        PROGRESS,
        SHOW_AD_BREAK_NOTICE,
        HIDE_AD_BREAK_NOTICE,
        SCHEDULED,
        AD_META_LOADED,
        STREAM_AD_CLICKED,
        TOUCH_EVENT,
        HOST_SUSPENDED,
        HOST_RESTORED,
        HOST_PAUSED,
        HOST_RESUMED;
    }

    /**
     * Functional interface, so a Kotlin lambda can act as the listener.
     */
    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }
}
