package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * hasPreview is a String while isPreview is a Boolean. Any flag may be null, so treat null as
 * unset rather than false. The list itself may be null.
 */
class Videos(
        @Expose val type: String?,
        @Expose val hasPreview: String?,
        @Expose val isPreview: Boolean?,
        @Expose val canAutoPlay: Boolean?,
        @Expose val isMultiTrack: Boolean?,
        @Expose val dimension: String?,
        @Expose val dimensionRendering: DimensionRendering?,
        @Expose val list: List<Video>?,
        @Expose val isLikePreview: Boolean? = null
)
