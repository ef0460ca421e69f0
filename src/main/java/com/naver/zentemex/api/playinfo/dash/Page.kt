package com.naver.zentemex.api.playinfo.dash

/**
 * Thumbnail sheet layout; all fields default to zero when the manifest omits them.
 */
data class Page(
    val total: Long = 0,
    val row: Int = 0,
    val column: Int = 0,
    val totalPieceSize: Long = 0
)
