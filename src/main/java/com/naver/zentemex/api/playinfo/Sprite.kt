package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * A thumbnail sprite; "#" in [source] stands for the page number.
 * {
"source": string,
"totalPage": int,
"thumbnailWidth": int,
"thumbnailHeight": int,
"allThumbnailCount": int,
"rowCount": int,
"columnCount": int,
"interval": int
}
 */
class Sprite(
    @Expose val source: String,
    @Expose val totalPage: Int,
    @Expose val thumbnailWidth: Int,
    @Expose val thumbnailHeight: Int,
    @Expose val allThumbnailCount: Int,
    @Expose val rowCount: Int,
    @Expose val columnCount: Int,
    @Expose val interval: Int
)
