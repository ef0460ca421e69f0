package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.utils.XMLUtil
import org.xmlpull.v1.XmlPullParser

internal class ParseThumbnail(private val owner: ParseThumbnailSet) {
    /**
     * Null unless both targetTime and a Source child are present.
     */
    operator fun invoke(): Thumbnail? {
        // -9223372036854775807L marks a missing target time
        val targetTime = mpdParser.parseDuration(owner.parser, "targetTime", -9223372036854775807L)
        var source: Source? = null
        do {
            parser.next()
            if (XMLUtil.isStartTagNamed(parser, "nvod:Source")) {
                // With several Source children, the last one wins.
                source = mpdParser.parseSource(parser)
            }
        } while (!XMLUtil.isEndTagNamed(parser, "nvod:Thumbnail"))
        // A missing targetTime keeps the sentinel value, so the thumbnail is dropped.
        return if (targetTime != -9223372036854775807L && source != null) Thumbnail(targetTime, source) else null
    }

    private val mpdParser: MPDParser get() = owner.mpdParser
    private val parser: XmlPullParser get() = owner.parser
}
