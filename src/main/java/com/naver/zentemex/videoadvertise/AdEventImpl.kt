package com.naver.zentemex.videoadvertise

/**
 * Optional fields default to null, and adData defaults to an empty map.
 */
internal data class AdEventImpl(
        override val type: AdEvent.AdEventType,
        override val adInfo: AdInfo? = null,
        override val adMeta: Any? = null,
        override val adData: Map<String, String> = emptyMap()
) : AdEvent
