package com.naver.zentemex.logger

/**
 * Implementations receive logs one at a time; close is optional.
 */
interface LogWriter {
    fun write(log: String)
    fun close() {}
}
