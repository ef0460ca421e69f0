package com.naver.zentemex.utils

import java.net.URLEncoder

/**
 * Accumulates "key=value&" pairs; the trailing '&' is kept in the buffer and only dropped by
 * toString(), so length and get() still see it.
 */
class UriQueryStringBuilder : CharSequence {
    private val buffer = StringBuilder()

    private fun String.requireNotEmpty(name: String = "key"): String {
        require(isNotEmpty()) { "'$name' must not be empty." }
        return this
    }

    fun addEncoded(key: String, value: Any) {
        val encodedKey = URLEncoder.encode(key.requireNotEmpty(), "UTF-8")
        val encodedValue = URLEncoder.encode(value.toString(), "UTF-8")
        appendRaw(encodedKey, encodedValue)
    }

    /**
     * The key must not be empty, but key and value are appended without encoding, so callers must
     * pass already-encoded text.
     */
    fun appendRaw(key: String, value: Any) {
        buffer.append(key.requireNotEmpty()).append('=').append(value).append('&')
    }

    fun <T> addIfMatches(key: String, value: T, predicate: (T) -> Boolean): Boolean {
        return if (predicate(value)) {
            addEncoded(key, value as Any)
            true
        } else false
    }

    override fun get(index: Int): Char = buffer[index]

    fun clear() {
        buffer.clear()
    }

    /**
     * An empty key is skipped here instead of throwing, unlike addEncoded.
     */
    fun addIfNotEmpty(key: String, value: CharSequence?): Boolean {
        return if (key.isNotEmpty() && value != null && value.isNotEmpty()) {
            addEncoded(key, value)
            true
        } else false
    }

    fun addIfNotNull(key: String, value: Any?): Boolean {
        return if (value != null) {
            addEncoded(key, value)
            true
        } else false
    }

    override val length: Int
        get() = buffer.length

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        buffer.subSequence(startIndex, endIndex)

    /**
     * Dropping the single trailing '&' turns "a=1&b=2&" into "a=1&b=2"; an empty buffer yields "".
     */
    override fun toString(): String = when (buffer.lastOrNull()) {
        '&' -> subSequence(0, length - 1).toString()
        null -> ""
        else -> buffer.toString()
    }

}
