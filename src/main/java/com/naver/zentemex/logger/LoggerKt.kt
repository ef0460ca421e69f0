@file:JvmName("LoggerKt")

package com.naver.zentemex.logger

internal fun ByteArray.toAsciiString(): String = buildString {
    this@toAsciiString.forEach {
        // Bytes are signed, so values 128 to 255 turn negative here and print as '.'.
        val byteToInt = it.toInt()
        if (isPrintable(byteToInt)) {
            append(byteToInt.toChar())
        } else {
            append('.')
        }
    }
}

internal fun levelToString(level: Int): String = when (level) {
    2 -> "V"
    3 -> "D"
    4 -> "I"
    5 -> "W"
    6 -> "E"
    7 -> "A"
    else -> "L#$level"
}

// ' ' and '~'
internal fun isPrintable(code: Int): Boolean = 32 <= code && 126 >= code

fun logError(tag: String, message: String, throwable: Throwable? = null) = Logger.error(tag, message, throwable)

fun logInfo(tag: String, message: String, throwable: Throwable? = null) = Logger.info(tag, message, throwable)

fun logVerbose(tag: String, message: String) = Logger.verbose(tag, message)

fun error(tag: String, message: String, throwable: Throwable? = null) = Logger.error(tag, message, throwable)

fun debug(tag: String, message: String) = Logger.debug(tag, message)

/** Logs this message as an error under the logger's own tag. */
internal fun String.logError(throwable: Throwable? = null) = Logger.error("Logger", this, throwable)
