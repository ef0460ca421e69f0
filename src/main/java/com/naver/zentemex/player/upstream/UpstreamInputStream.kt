package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSource
import java.io.InputStream

/**
 * DataSource를 InputStream 인터페이스로 감싸줌
 *
 */
class UpstreamInputStream(private val source: DataSource, val length: Long) : InputStream() {
    private var bytesRead: Long = 0

    private val singleByte = ByteArray(1)

    /**
     * Remaining bytes of the declared length; a length above Int.MAX_VALUE overflows on toInt.
     */
    override fun available(): Int {
        return (length - bytesRead).toInt()
    }

    override fun read(): Int {
        return if (read(singleByte) != -1) {
            singleByte[0].toInt() and 0xFF
        } else {
            -1
        }
    }

    /**
     * Skips by single-byte reads and always reports byteCount, even when end of stream was reached
     * earlier.
     */
    override fun skip(byteCount: Long): Long {
        var skipCount: Long = 0
        while (skipCount < byteCount) {
            read()
            skipCount++
        }
        return skipCount
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val count = source.read(buffer, offset, length)
        if (count != -1) {
            bytesRead += count.toLong()
        }
        return count
    }

    /**
     * No mark support, so HlsManifestLoader returns null instead of rewinding such a stream.
     */
    override fun markSupported() = false

    override fun mark(readlimit: Int) = Unit

    override fun reset() = Unit

    /**
     * Does not close the wrapped source; its owner must do that.
     */
    override fun close() = Unit

}
