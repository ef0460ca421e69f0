package com.naver.zentemex.security

import com.naver.zentemex.logger.Logger
import java.io.InputStream

/**
 * Wraps a stream and logs every call with the given tag; behaviour is delegated unchanged.
 */
class DebugInputStream(
    private val tag: String,
    private val stream: InputStream
) : InputStream() {

    /**
     * Running total of bytes returned by read(b, off, len) only; other read overloads do not add
     * to it.
     */
    private var readCount = 0

    override fun available() = stream.available().also {
        Logger.debug(tag, "available(): $it")
    }

    override fun close() {
        Logger.debug(tag, "close()")
        stream.close()
    }

    override fun mark(readlimit: Int) {
        Logger.debug(tag, "mark($readlimit)")
        stream.mark(readlimit)
    }

    override fun markSupported() = stream.markSupported().also {
        Logger.debug(tag, "markSupported(): $it")
    }

    override fun read() = stream.read().also {
        Logger.debug(tag, "read(): $it")
    }

    override fun reset() {
        Logger.debug(tag, "reset()")
        stream.reset()
    }

    override fun skip(n: Long) = stream.skip(n).also {
        Logger.debug(tag, "skip($n): $it")
    }

    override fun read(b: ByteArray?) = stream.read(b).also {
        Logger.debug(tag, "read($b): $it")
    }

    override fun read(b: ByteArray?, off: Int, len: Int) = stream.read(b, off, len).also {
        if (it > 0) readCount += it
        // Calling available() here logs a separate available() entry for every chunk read.
        Logger.debug(tag, "read($b, off=$off, len=$len): $it, remaining=${available()}, readLength=$readCount")
    }
}
