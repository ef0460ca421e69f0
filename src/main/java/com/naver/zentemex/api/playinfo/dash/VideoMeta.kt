package com.naver.zentemex.api.playinfo.dash

/**
 * Passes the descriptor identity fields to Descriptor; every attached section is optional and null
 * when absent.
 */
class VideoMeta(
        schemeIdUri: String,
        value: String? = null,
        id: String? = null,
        val endCredits: EndCredits? = null,
        val summary: Summary? = null,
        val thumbnails: Thumbnails? = null,
        val advertise: Advertise? = null,
        val trackingSet: TrackingSet? = null,
        val subtitleSet: SubtitleSet? = null,
        val metaPolicySet: MetaPolicySet? = null
) : Descriptor(schemeIdUri, value, id)
