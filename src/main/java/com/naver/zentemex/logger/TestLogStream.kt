package com.naver.zentemex.logger

class TestLogStream : LogStream {
    var openCount = 0
    var closeCount = 0
    val logs = mutableListOf<String>()
    /**
     * Not updated by writeLog, so it keeps whatever value the test assigns.
     */
    var lastLog = ""

    class ReaderImpl(val logList: List<String>) : LogStream.Reader {
        private var position = 0

        /**
         * Returns null once all lines are read; position also advances past the end, which is
         * harmless.
         */
        override fun read(): String? = logList.getOrNull(position++)

        override fun close() {
        }
    }

    override fun openReader(count: Int): LogStream.Reader {
        // With count larger than the log size, every stored line is returned; a count of zero
        // gives an empty reader.
        openCount++
        return ReaderImpl(logs.takeLast(count))
    }

    override fun write(log: String) {
        logs.add(log)
    }

    override fun close() {
        closeCount++
    }
}
