package com.naver.zentemex.logger

import com.naver.zentemex.security.Crypto
import com.naver.zentemex.utils.toInt
import java.io.BufferedInputStream
import java.io.FileInputStream

/**
 * Reads records of a 4-byte length header followed by that many encrypted bytes, as written by
 * FileLogWriter.
 */
internal class FileLogReader(name: String) : LogReader {
    private val input = BufferedInputStream(FileInputStream(name))
    private val header = ByteArray(4)
    private var buffer = ByteArray(1024)
    private var failed = false

    override fun read(): String? {
        // After any failure the stream position is unreliable, so every later read returns null.
        if (failed) return null
        return try {
            val result = input.read(header, 0, header.size)
            if (result >= 0) {
                check(result == header.size) { "result must be 4! but ${result}" }
                val size = header.toInt()
                // Lengths outside 1 to 102400 bytes (100 * 1024) are treated as a corrupt header.
                if (size <= 0 || size > 100 * 1024) {
                    throw IllegalStateException("illegal size: ${size}")
                }
                // The buffer only grows, so one allocation serves all later smaller records.
                if (size > buffer.size) {
                    buffer = ByteArray(size)
                }

                val read = input.read(buffer, 0, size)
                check(read == size) { "size mismatch! result=${read}, size=${size}" }
                Crypto.decrypt(buffer, 0, size)?.let(::String)
            } else null
        } catch (error: Throwable) {
            // A short read, bad size or decrypt error ends reading rather than throwing to the
            // caller.
            failed = true
            "error!: $error".logError()
            null
        }
    }
}
