package com.naver.zentemex.api.playinfo.dash

internal class ParsePage(private val owner: ParseSeekingThumbnail) {
    operator fun invoke(): Page {
        // Missing attributes default to zero, so callers must treat zero as absent.
        val total = mpdParser.parseLong(owner.parser, "total", 0L)
        val row = mpdParser.parseInt(owner.parser, "row", 0)
        val column = mpdParser.parseInt(owner.parser, "column", 0)
        val totalPieceSize = mpdParser.parseLong(owner.parser, "totalPieceSize", 0L)

        // Skips to the end of nvod:Page so the enclosing loop resumes after it.
        mpdParser.passThrough("nvod:Page", owner.parser)
        return Page(total, row, column, totalPieceSize)
    }

    private val mpdParser: MPDParser get() = owner.mpdParser
}
