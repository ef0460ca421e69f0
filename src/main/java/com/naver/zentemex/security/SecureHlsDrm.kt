package com.naver.zentemex.security

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.nativesupport.ZipFile
import com.naver.zentemex.utils.megabytesToBytes
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class SecureHlsDrm private constructor(
    context: Context,
    key: String,
    downloadUrl: String? = null,
) {

    private val keyBox = KeyBoxCompat(context)
    private val encKey = Base64.decode(key, 0)

    private var zipFile: ZipFile? = null

    private val released = AtomicBoolean(false)

    private val bufferPool = LinkedList<ByteBuffer>()

    private var bufferSize = 3.megabytesToBytes

    val isFileBacked = downloadUrl != null

    init {
        if (downloadUrl != null) {
            zipFile = ZipFile.open(context, downloadUrl)
        }
    }

    /**
     * All zip, pool and keyBox access goes through this single monitor.
     */
    @Synchronized
    private fun <R> runLocked(block: () -> R): R {
        return block()
    }

    fun decrypt(data: ByteArray): ByteArray? {
        // Returns null after release() instead of using a released keyBox.
        return runLocked {
            if (released.get()) null else keyBox.decrypt(encKey, encKey.size.toLong(), data, data.size.toLong())
        }
    }

    fun openStream(uri: Uri?): InputStream? {
        if (uri == null) {
            return null
        }

        return if (!isFileBacked) {
            null
        } else {
            runLocked {
                zipFile?.let { zipFile ->
                    var buffer = allocateBuffer()
                    var readLength = zipFile.readEntry(uri.lastPathSegment, buffer)

                    // A negative result is the capacity the entry needs.
                    if (readLength < 0) {
                        val requiredCapacity = -readLength

                        if (requiredCapacity > buffer.capacity() && requiredCapacity < 10.megabytesToBytes) {
                            buffer = allocateBuffer(requiredCapacity.toInt() + 1024)
                            readLength = zipFile.readEntry(uri.lastPathSegment, buffer)
                        }

                        // Still negative means the entry is missing or too large, so no stream is
                        // returned.
                        if (readLength < 0) {
                            return@runLocked null
                        }
                    }

                    if (uri.lastPathSegment?.endsWith(".key") == true) {
                        val encKeyArray = ByteArray(readLength.toInt())
                        buffer.get(encKeyArray)
                        val decKeyArray = keyBox.decrypt(
                            encKey,
                            encKey.size.toLong(),
                            encKeyArray,
                            readLength
                        ) ?: return@runLocked null

                        // The key bytes are copied out of the buffer, so it goes straight back to
                        // the pool. Segment buffers are returned only when their stream is closed.
                        bufferPool.add(buffer)
                        ByteArrayInputStream(decKeyArray)
                    } else {
                        // Only the first readLength bytes of the buffer hold the entry.
                        ByteBufferInputStream(buffer, readLength.toInt()) {
                            // The stream may be closed on another thread, so returning the buffer
                            // to the pool takes the same lock.
                            runLocked {
                                bufferPool.add(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun allocateBuffer(newSize: Int = bufferSize): ByteBuffer {
        return if (bufferPool.isEmpty()) {
            ByteBuffer.allocateDirect(newSize)
        } else {
            val buffer = bufferPool.poll()!!
            // A pooled buffer smaller than the request raises the default size and drops the whole
            // pool, so the pool keeps only buffers of at least the current size.
            if (buffer.capacity() < newSize) {
                bufferSize = newSize
                bufferPool.clear()
                ByteBuffer.allocateDirect(newSize)
            } else {
                (buffer as Buffer).position(0)
                buffer
            }
        }
    }

    fun release() {
        // getAndSet makes release idempotent and lets only the first caller close the zip and
        // keyBox.
        if (!released.getAndSet(true)) {
            runLocked {
                bufferPool.clear()
                zipFile?.close()
                keyBox.release()
            }
        }
    }

    companion object {

        fun create(context: Context, uri: Uri, secureKey: String?): SecureHlsDrm? {
            return if (secureKey == null) {
                null
            } else {
                when (MediaStreamProtocol.fromUri(uri)) {
                    MediaStreamProtocol.FILE -> {
                        SecureHlsDrm(context, secureKey, uri.toString())
                    }

                    else -> {
                        SecureHlsDrm(context, secureKey)
                    }
                }
            }

        }

        fun createWithStream(
            context: Context,
            stream: MediaStream,
            secureKey: String?
        ): Pair<SecureHlsDrm, MediaStream>? {
            if (secureKey == null) {
                return null
            }

            return when (MediaStreamProtocol.fromUri(stream.uri)) {
                MediaStreamProtocol.FILE -> {
                    // A file URI with no path yields null, just as a missing secureKey does.
                    stream.uri.path?.let { uriPath ->
                        val drm = SecureHlsDrm(context, secureKey, uriPath)
                        // The zip path becomes an HLS URI with a placeholder scheme. The data
                        // source then resolves each segment by its last path segment inside the
                        // zip.
                        uriPath.replace(".zip", ".m3u8", true).let { m3u8Path ->
                            val m3u8Uri = Uri.parse("https:/$m3u8Path")
                            drm to stream.copy(
                                uri = m3u8Uri,
                                protocol = MediaStreamProtocol.HLS
                            )
                        }
                    }
                }

                else -> {
                    SecureHlsDrm(context, secureKey) to stream
                }
            }
        }
    }
}
