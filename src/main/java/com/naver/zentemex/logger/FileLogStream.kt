package com.naver.zentemex.logger

import com.naver.zentemex.security.Crypto
import com.naver.zentemex.utils.toInt
import com.naver.zentemex.utils.closeQuietly
import com.naver.zentemex.utils.intToBytes
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Each record is a 4-byte length followed by that many bytes, encrypted unless encrypted is false.
 */
class FileLogStream(private val path: String, private val encrypted: Boolean = true) : LogStream {
    private var outputStream: OutputStream? = null

    override fun openReader(size: Int): LogStream.Reader? = kotlin.runCatching {
        // Buffered bytes must reach the file before the reader opens it.
        outputStream?.flush()

        ReaderImpl(size, path, encrypted)
    }.getOrNull()

    override fun write(log: String) {
        outputStream ?: kotlin.run {
            logInternal("FileLogStream.create: `$path`")
            outputStream = BufferedOutputStream(FileOutputStream(path))
        }

        outputStream?.run {
            if (encrypted) {
                // If encryption yields null, the log is skipped and nothing is written.
                Crypto.encryptString(log)?.let {
                    write(it.size.intToBytes())
                    write(it)
                }
            } else {
                log.toByteArray().apply {
                    write(size.intToBytes())
                    write(this)
                }
            }
        }
    }

    override fun close() {
        outputStream?.close()
        outputStream = null
    }

    class ReaderImpl(size: Int, name: String, private val encrypted: Boolean) : LogStream.Reader {
        /**
         * The whole file is parsed on the first read and only the last size entries are kept.
         */
        private val logList by lazy {
            val logList = mutableListOf<String>()
            var intBuf = ByteArray(Int.SIZE_BYTES)
            var bytesBuf = ByteArray(1024)
            val inputStream = BufferedInputStream(FileInputStream(name))

            kotlin.runCatching {
                do {
                    val length = inputStream.read(intBuf, 0, intBuf.size)
                    if (length < 0) break
                    // A short header means a truncated file, and parsing stops there.
                    if (length != Int.SIZE_BYTES) throw IllegalStateException("result must be ${Int.SIZE_BYTES}! but $length")

                    val size = intBuf.toInt()

                    // A length outside 1 to 100 KiB is taken as corruption and parsing stops,
                    // keeping what was read so far.
                    if (size <= 0 || size > 100 * 1024) throw IllegalStateException("illegal size: $size")

                    if (size > bytesBuf.size) {
                        bytesBuf = ByteArray(size)
                    }

                    val readCount = inputStream.read(bytesBuf, 0, size)
                    if (readCount != size) {
                        throw IllegalStateException("size mismatch! result=$readCount, size=${size}")
                    }

                    if (encrypted) {
                        // Records that fail to decrypt are skipped, and the next record is parsed.
                        logList.add(Crypto.decrypt(bytesBuf, 0, size)?.let { String(it) } ?: continue)
                    } else {
                        logList.add(String(bytesBuf, 0, size))
                    }
                } while (true)
            }.exceptionOrNull()?.let {
                logInternal("error!: $it")
            }

            inputStream.closeQuietly()

            logList.takeLast(size)
        }

        private var index = 0
        private var closed = false
        override fun close() {
            if (closed) {
                return
            }
            closed = true
        }

        override fun read(): String? {
            if (closed) {
                return null
            }

            return logList.getOrNull(index++)
        }
    }
}
