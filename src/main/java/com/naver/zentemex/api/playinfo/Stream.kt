package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * One stream of a play-info response (e.g. HLS or SHLS): its master source, the request keys
 * sent as headers, and its videos.
 */
class Stream(
    @Expose val type: String? = null,
    @Expose val source: String = "",
    @Expose val sourceFrom: String? = null,
    @Expose val keys: List<Key>? = null,
    @Expose val videos: List<Video>? = null,
    @Expose val dimension: String? = null,
    @Expose val dimensionRendering: DimensionRendering? = null
)
