package com.naver.zentemex.api.playinfo.dash

data class SeekingThumbnail(
        val type: String? = null,
        val page: Page? = null,
        val piece: Piece? = null,
        val source: Source? = null
) {
    /**
     * Null checks come first so the later comparisons can read page and piece directly. Any zero
     * or negative count, size or interval makes the thumbnail invalid.
     */
    val valid get() = page != null && piece != null && source != null
            && page.totalPieceSize > 0 && page.column > 0 && page.row > 0
            && piece.width > 0 && piece.height > 0 && piece.interval > 0
}
