package com.naver.zentemex.security

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Exposes only the first `length` remaining bytes of the buffer; the trailing bytes stay hidden
 * and are never read.
 */
class ByteBufferInputStream(
    private val buffer: ByteBuffer,
    length: Int,
    private val onClose: (ByteBuffer) -> Unit
) : InputStream() {

    private val closed = AtomicBoolean(false)
    /**
     * Fixed at construction, e.g. remaining 100 and length 60 gives 40 hidden bytes, so reads stop
     * at 60.
     */
    private val hiddenLength = buffer.remaining() - length

    private fun remainingLength(): Int {
        return buffer.remaining() - hiddenLength
    }

    override fun available() =
        if (closed.get()) throw IOException("closed") else remainingLength()

    override fun close() {
        // getAndSet makes onClose run once even if close is called repeatedly or from several
        // threads.
        if (!closed.getAndSet(true)) {
            onClose(buffer)
        }
    }

    override fun mark(readlimit: Int) {
        // nothing
    }

    override fun markSupported(): Boolean {
        return false
    }

    override fun read(): Int {
        if (closed.get()) throw IOException("closed")
        return if (remainingLength() > 0) buffer.get().toInt() and 0xFF else -1
    }

    override fun reset() {
        // nothing
    }

    override fun skip(n: Long): Long {
        if (closed.get()) throw IOException("closed")
        if (n <= 0) {
            return 0
        }
        // n above Int.MAX_VALUE wraps when converted, so the skipped count follows the truncated
        // value.
        val length = min(remainingLength(), n.toInt())
        buffer.position(buffer.position() + length)
        return length.toLong()
    }

    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        if (closed.get()) throw IOException("closed")
        if (len == 0) return 0

        val byteLength = min(remainingLength(), len)
        // No visible bytes left means end of stream, even while hidden bytes remain in the buffer.
        if (byteLength == 0) return -1

        buffer.get(b, off, byteLength)
        return byteLength
    }
}
