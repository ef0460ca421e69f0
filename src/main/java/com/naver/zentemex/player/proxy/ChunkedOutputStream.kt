package com.naver.zentemex.player.proxy

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Writes HTTP/1.1 chunked transfer coding: each write becomes one chunk (hex length, CRLF, data,
 * CRLF), and [finish] writes the last, empty chunk. NanoHTTPD's own Response.ChunkedOutputStream
 * is private, so ProxyServer uses this one.
 */
internal class ChunkedOutputStream(out: OutputStream) : FilterOutputStream(out) {

    @Throws(IOException::class)
    override fun write(b: Int) {
        write(byteArrayOf(b.toByte()), 0, 1)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        write(b, 0, b.size)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        if (len == 0) return
        out.write(String.format("%x\r\n", len).toByteArray())
        out.write(b, off, len)
        out.write("\r\n".toByteArray())
    }

    @Throws(IOException::class)
    fun finish() {
        out.write("0\r\n\r\n".toByteArray())
    }
}
