package com.naver.zentemex

import android.net.Uri

/**
 * Seek thumbnails packed in sprite sheets: each sheet in [uri] holds [rowCount] x [columnCount]
 * tiles of [thumbnailWidth] x [thumbnailHeight] pixels, one tile every [interval] ms of the video,
 * [thumbnailCount] tiles in all.
 */
class MediaSprite(
    val uri: Array<Uri>,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val thumbnailCount: Int,
    val rowCount: Int,
    val columnCount: Int,
    val interval: Int
) {
    val urls: Array<Uri> get() = uri
    val uris: Array<Uri> get() = uri
    val tileWidth: Int get() = thumbnailWidth
    val tileHeight: Int get() = thumbnailHeight
    val rows: Int get() = rowCount
    val columns: Int get() = columnCount
    val intervalMs: Int get() = interval
}
