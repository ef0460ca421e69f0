package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.analytics.qoe.Policy
import com.naver.zentemex.metadata.MetaPolicy

/**
 * The APIs a media reports to while it plays (play count, play time, watching, tracking events),
 * each under a key in [details], and the server stage they belong to.
 */
data class MediaApi(
    val stage: Stage = Stage.RELEASE,
    val details: Map<String, Detail> = emptyMap(),
    val trackings: List<MediaTracking>? = null,
    val region: String? = null,
    /** The QoE policy (quality and error reports) the media was issued with, null for none. */
    val qualityMetricPolicy: Policy? = null,
    /** The meta platform policies of the media, null for none. */
    val metaPolicy: List<MetaPolicy>? = null
) {
    /** Live: the watching log API. */
    val watchingDetail: Detail? get() = details[KEY_WATCHING]

    /** Live: the live status polling API. */
    val statusDetail: Detail? get() = details[KEY_STATUS]

    companion object {
        const val KEY_WATCHING = "watching"
        const val KEY_STATUS = "status"
    }

    /** The server stage that API calls go to. */
    enum class Stage {
        RELEASE,
        CANDIDATE,
        DEVELOPMENT
    }

    /**
     * One API: where to call it, how to sign it ([hmacProvider], read on each call), and what to
     * send with it.
     */
    data class Detail(
        val uri: Uri = Uri.EMPTY,
        val hmacProvider: () -> String? = { null },
        val headers: Map<String, String>? = null,
        val body: Map<String, Any?>? = null,
        val callbackData: Map<String, String>? = null,
        val contentId: String? = null,
        val delay: Long = 0L,
        /** Extra parameters that go with the call, e.g. the player type of the watching log. */
        val params: Map<String, String>? = null
    ) {
        /** Signed with a fixed HMAC key. */
        constructor(
            uri: Uri,
            hmacKey: String?,
            headers: Map<String, String>? = null,
            body: Map<String, Any?>? = null
        ) : this(uri, { hmacKey }, headers, body)
    }
}
