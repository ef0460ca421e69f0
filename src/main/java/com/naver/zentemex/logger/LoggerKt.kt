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
