package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.utils.XMLUtil
import org.xmlpull.v1.XmlPullParser

internal class ParseThumbnailSet(val mpdParser: MPDParser, val parser: XmlPullParser) {
    /**
     * Returns null when size is missing or zero, or when no thumbnail could be parsed.
     */
    operator fun invoke(): ThumbnailSet? {
        val type = parser.getAttributeValue(null, "type")
        val size: Int = mpdParser.parseInt(parser, "size", 0)
        val thumbnails: MutableList<Thumbnail> = mutableListOf()
        val thumbnail = ParseThumbnail(this)
        do {
            parser.next()
            if (XMLUtil.isStartTagNamed(parser, "nvod:Thumbnail"))
                // Thumbnails that fail to parse are dropped, keeping document order.
                thumbnail()?.also { thumbnails.add(it) }
        } while (!XMLUtil.isEndTagNamed(parser, "nvod:ThumbnailSet"))
        return if (size != 0 && thumbnails.isNotEmpty()) ThumbnailSet(type, size, thumbnails) else null
    }
}
