package com.naver.zentemex.utils

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/** Lower case by the rules of Locale.US, so the result does not depend on the device language. */
fun String.toLowerCaseUs(): String = lowercase(Locale.US)

/** Upper case by the rules of Locale.US, so the result does not depend on the device language. */
fun String.uppercaseUs(): String = uppercase(Locale.US)

/**
 * The text between the first [open] and the next [close] after it; null when either is missing.
 */
fun String.substringBetween(open: String, close: String): String? {
    val start = indexOf(open)
    if (start < 0) return null
    val end = indexOf(close, start + open.length)
    if (end < 0) return null
    return substring(start + open.length, end)
}

val AtomicBoolean.isFalse: Boolean
    get() = !get()

/** True when the string starts with [prefix] and ends with [suffix], e.g. "{...}" for "{" and "}". */
fun String.isEnclosedBy(prefix: String, suffix: String): Boolean = startsWith(prefix) && endsWith(suffix)
