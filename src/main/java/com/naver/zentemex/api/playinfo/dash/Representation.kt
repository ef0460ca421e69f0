package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.ContentProtection
import com.naver.zentemex.player.quality.Track

/**
 * Only id and track are required. The segmentBase, segmentTemplate and other fields stay null when
 * unset, and presentationTimeOffsetUs defaults to zero microseconds.
 */
class Representation(
    val id: String,
    val baseURL: BaseURL? = null,
    val track: Track,
    val contentProtections: List<ContentProtection>? = null,
    val presentationTimeOffsetUs: Long = 0,
    val inbandEventStreams: List<Descriptor>? = null,
    val segmentBase: SegmentBase? = null,
    val segmentTemplate: SegmentTemplate? = null,
    val manifestUrl: String? = null
) {
    companion object {
        /**
         * Sentinel meaning no revision id has been assigned.
         */
        const val REVISION_ID_DEFAULT = -1L
    }
}
