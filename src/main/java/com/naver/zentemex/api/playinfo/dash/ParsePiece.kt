package com.naver.zentemex.api.playinfo.dash

internal class ParsePiece(private val owner: ParseSeekingThumbnail) {
    operator fun invoke(): Piece {
        // Missing numeric attributes default to zero; intervalType may be null.
        val width = mpdParser.parseInt(owner.parser, "width", 0)
        val height = mpdParser.parseInt(owner.parser, "height", 0)
        val intervalType = owner.parser.getAttributeValue(null, "intervalType")
        val interval = mpdParser.parseLong(owner.parser, "interval", 0L)

        // Consumes through the nvod:Piece end tag before returning.
        mpdParser.passThrough("nvod:Piece", owner.parser)
        return Piece(width, height, intervalType, interval)
    }

    private val mpdParser: MPDParser get() = owner.mpdParser
}
