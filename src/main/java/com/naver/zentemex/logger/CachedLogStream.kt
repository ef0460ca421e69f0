package com.naver.zentemex.logger

import java.util.ArrayDeque

/**
 * Keeps up to maxSize newest logs in memory and pushes older ones to the wrapped stream, so recent
 * entries never need a stream read.
 */
class CachedLogStream(
    private val stream: LogStream,
    private val maxSize: Int = 1000
) : LogStream {
    private val cache = ArrayDeque<String>()
    override fun openReader(size: Int): LogStream.Reader =
        if (cache.size >= size) {
            // Cache alone covers the request, so the wrapped stream is not opened.
            ReaderImpl(null, cache.toList().takeLast(size))
        } else {
            // The older size - cache.size entries come from the wrapped stream, then the whole
            // cache follows, oldest first.
            ReaderImpl(
                stream.openReader(size - cache.size),
                cache.toList()
            )
        }

    override fun write(log: String) {
        cache.addLast(log)
        // With maxSize 1000, the 1001st write flushes the oldest entry downstream.
        while (cache.size > maxSize) {
            stream.write(cache.removeFirst())
        }
    }

    override fun close() {
        // Flush everything still cached before closing, or it would be lost.
        cache.forEach { stream.write(it) }
        cache.clear()

        stream.close()
    }

    class ReaderImpl(private var reader: LogStream.Reader?, private val cache: List<String>) : LogStream.Reader {
        private var index: Int = 0

        override fun close() {
            reader?.close()
            reader = null
        }

        override fun read(): String? {
            // Drains the wrapped reader first, then serves cached entries.
            reader?.read()?.let { return it }

            reader?.close()
            reader = null

            return cache.getOrNull(index++)
        }
    }
}
