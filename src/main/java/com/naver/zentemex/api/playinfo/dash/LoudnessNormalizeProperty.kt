package com.naver.zentemex.api.playinfo.dash

import com.naver.zentemex.utils.XMLUtil
import org.xmlpull.v1.XmlPullParser

internal class LoudnessNormalizeProperty(private val parser: XmlPullParser) {

    /**
     * Yields the property's name attribute paired with its text, read up to the closing
     * nvod:Property tag.
     */
    operator fun invoke(): Pair<String?, String?> =
        parser.getAttributeValue(null, "name") to XMLUtil.readTextUntil(parser, "nvod:Property")
}
