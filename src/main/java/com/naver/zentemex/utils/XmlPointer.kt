package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Stack

/**
 * A small XML supporter which looks for the target node and acquire its text element.
 */
class XmlPointer(
    xpp: XmlPullParser
) {
    private val parser: XmlPullParser = xpp

    class TextFilter(
        val path: String,
        val optional: Boolean,
        val consumer: (String) -> Unit
    ) {
        var matchCount: Int = 0

        fun accept(value: String) {
            matchCount++
            consumer(value)
        }
    }

    private val filters =
        mutableListOf<TextFilter>()

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseAndValidate(): Throwable? {
        // The stack of open tag names forms the path, for example "/root/item/title".
        val tags = Stack<String>()
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            parser.next()
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    tags.push(parser.name)
                }
                XmlPullParser.END_TAG -> {
                    // Assumes well-formed XML from the parser, so every END_TAG has a pushed
                    // START_TAG to pop.
                    tags.pop()
                }
                XmlPullParser.TEXT -> {
                    val text = parser.text
                    // Blank text, such as indentation between tags, never counts as a match.
                    if (text == null || text.isBlank()) {
                        continue
                    }
                    val path = tags.joinToString(separator = "/", prefix = "/")
                    // One text event can feed several filters with the same path, and repeated
                    // nodes call the consumer each time.
                    filters.filter { it.path == path }.forEach { it.accept(text) }
                }
            }
        }
        // Only the first unmatched required filter is reported.
        return filters
            .firstOrNull { !it.optional && it.matchCount == 0 }
            ?.let { IllegalStateException("Failed to find path `${it.path}`") }
    }

    fun addTextFilter(path: String, optional: Boolean = false, consumer: (String) -> Unit) {
        filters.add(TextFilter(path, optional, consumer))
    }
}
