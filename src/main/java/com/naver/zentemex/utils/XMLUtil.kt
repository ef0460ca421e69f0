package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

object XMLUtil {
    /**
     * "ns:tag" becomes "tag"; names without ':' are returned as is.
     */
    private fun stripNamespace(name: String): String {
        val i = name.indexOf(':')
        return if (i == -1) name else name.substring(i + 1)
    }

    /**
     * Matches on the local name, so "xlink:href" matches "href"; returns the first match or null.
     */
    fun findAttributeValue(xpp: XmlPullParser, attributeName: String): String? {
        for (i in (0 until xpp.attributeCount)) {
            val name = stripNamespace(xpp.getAttributeName(i))
            if (name == attributeName) {
                return xpp.getAttributeValue(i)
            }
        }
        return null
    }

    @Throws(XmlPullParserException::class)
    fun isEndTag(xpp: XmlPullParser) = xpp.eventType == XmlPullParser.END_TAG

    @Throws(XmlPullParserException::class)
    fun isEndTagNamed(xpp: XmlPullParser, name: String)
            = isEndTag(xpp) && xpp.name == name

    @Throws(XmlPullParserException::class)
    fun isStartTag(xpp: XmlPullParser) = xpp.eventType == XmlPullParser.START_TAG

    @Throws(XmlPullParserException::class)
    fun isStartTagNamed(xpp: XmlPullParser, name: String)
            = isStartTag(xpp) && xpp.name == name

    @Throws(XmlPullParserException::class)
    fun isStartTagLocal(xpp: XmlPullParser, name: String)
            = isStartTag(xpp) && stripNamespace(xpp.name) == name

    @Throws(XmlPullParserException::class, IOException::class)
    fun readTextUntil(xpp: XmlPullParser, label: String): String? {
        var lastText = ""
        do {
            xpp.next()
            var ok = false
            if (xpp.eventType == XmlPullParser.TEXT) {
                lastText = xpp.text
                ok = true
            }

            // Only the top-level XML is parsed,
            // the remaining XML body(s) are omitted as much as possible.
            if (!ok) skipSubtree(xpp)
        } while(!isEndTagNamed(xpp, label))
        return lastText
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun skipSubtree(parser: XmlPullParser) {
        // Only a START_TAG can be skipped; any other event leaves the parser where it is.
        if (parser.eventType != XmlPullParser.START_TAG) {
            return
        }
        var depth = 1
        // Ends with the parser on the matching END_TAG of the starting element.
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
