package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * [AdEvent]
 *
 * The Interface of Ad events that can be delivered through [AdEvent.AdEventListener].
 */
interface AdEvent {
    val type: AdEventType
    /**
     * Values are looked up by the AdDataKey constants; a key may be absent for a given event type.
     */
    val adData: Map<String, String>
    /**
     * Untyped, so callers must check the type before using it.
     */
    val adMeta: Any?

    enum class AdEventType {
        LOADED,
        STARTED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        PROGRESS,
        PAUSED,
        RESUMED,
        SKIPPED,
        CLICKED,
        HANDLE_CLICK,
        COMPLETED,
        ALL_ADS_COMPLETED
    }

    /**
     * A fun interface, so a Kotlin lambda can serve as the listener.
     */
    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }
}
