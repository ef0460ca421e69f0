package com.naver.zentemex.logger

interface LogStream {
    fun write(log: String)
    /**
     * Null means the stream cannot be read back; readLogs then returns "".
     */
    fun openReader(size: Int = Int.MAX_VALUE): Reader? = null
    fun close() {}

    interface Reader {
        fun read(): String?
        fun close()
    }
}
