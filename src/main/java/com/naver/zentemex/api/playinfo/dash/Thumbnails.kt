package com.naver.zentemex.api.playinfo.dash

/**
 * The nvod:Thumbnails block of the video meta: the seeking sprite and the thumbnail sets.
 */
data class Thumbnails(
    val seekingThumbnail: SeekingThumbnail? = null,
    val thumbnailSets: List<ThumbnailSet>? = null
)
