package com.naver.zentemex.api.playinfo.dash

/**
 * An nvod:ThumbnailSet: [size] thumbnails of one [type].
 */
data class ThumbnailSet(
    val type: String? = null,
    val size: Int = 0,
    val thumbnails: List<Thumbnail> = emptyList()
)
