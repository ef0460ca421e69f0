package com.naver.zentemex.api.playinfo.dash

/**
 * An nvod:Thumbnail: the image [source] shown for the media time [targetTime] (ms).
 */
data class Thumbnail(
    val targetTime: Long,
    val source: Source
)
