package com.naver.zentemex.logger

/**
 * Returns the next log, or null at the end or on failure.
 */
interface LogReader {
    fun read(): String?
    fun close() {}
}
