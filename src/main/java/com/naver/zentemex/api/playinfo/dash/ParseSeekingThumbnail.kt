package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.utils.XMLUtil
import org.xmlpull.v1.XmlPullParser

internal class ParseSeekingThumbnail(
    val mpdParser: MPDParser,
    val parser: XmlPullParser
) {
    /**
     * Assumes the parser sits on the nvod:SeekingThumbnail start tag, and leaves it on the
     * matching end tag.
     */
    operator fun invoke(): SeekingThumbnail {
        val type = parser.getAttributeValue(null, "type")
        val page = ParsePage(this)
        val piece = ParsePiece(this)

        var outPage: Page? = null
        var outPiece: Piece? = null
        var outSource: Source? = null
        // Advances before each check, so the opening tag itself is never matched; a repeated child
        // replaces the earlier one.
        do {
            parser.next()
            when {
                XMLUtil.isStartTagNamed(parser, "nvod:Page") -> outPage = page()
                XMLUtil.isStartTagNamed(parser, "nvod:Piece") -> outPiece = piece()
                XMLUtil.isStartTagNamed(parser, "nvod:Source") -> outSource = mpdParser.parseSource(parser)
            }
        } while (!XMLUtil.isEndTagNamed(parser, "nvod:SeekingThumbnail"))
        // Any child that never appeared stays null in the result.
        return SeekingThumbnail(type, outPage, outPiece, outSource)
    }
}
