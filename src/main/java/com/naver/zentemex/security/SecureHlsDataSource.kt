package com.naver.zentemex.security

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DataSourceWrapper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

internal class SecureHlsDataSource(
    baseSource: DataSource?,
    private val drm: SecureHlsDrm,
) : DataSourceWrapper(baseSource) {

    private var openedUri: Uri? = null
    private var responseHeaders: Map<String, List<String>>? = null

    private var openedStream: InputStream? = null

    override fun getUri(): Uri? = callSafely {
        if (drm.isFileBacked) {
            openedUri
        } else {
            super.getUri()
        }
    }

    override fun getResponseHeaders(): Map<String, List<String>> = callSafely {
        // Returns a copy so callers cannot change the stored headers.
        responseHeaders?.toMutableMap() ?: super.getResponseHeaders().toMutableMap()
    }

    override fun close() = callSafely {
        openedStream?.close()
        openedStream = null
        responseHeaders = null

        // In file-backed mode the wrapped source is never opened, so only the local stream is
        // closed.
        if (!drm.isFileBacked) {
            super.close()
        }
    }

    override fun open(dataSpec: DataSpec): Long = callSafely {
        if (drm.isFileBacked) {
            openedUri = dataSpec.uri

            // Sets the stream before the null check, so close() still clears it when the open
            // fails.
            val stream = drm.openStream(openedUri)
            openedStream = stream
            if (stream == null) {
                throw IOException("Failed to read ${dataSpec.uri}")
            }
            if (dataSpec.position > 0) {
                stream.skip(dataSpec.position)
            }

            // available() on the buffer-backed stream is the entry's whole remaining length, so it
            // is used as the content length.
            val length = stream.available().toLong()

            // A zero length leaves the headers null, and getResponseHeaders() then falls back to
            // the wrapped source.
            if (length > 0) {
                responseHeaders = mutableMapOf(
                    "Content-Length" to listOf(length.toString()),
                    "Accept-Ranges" to listOf("bytes"),
                ).apply {
                    val lastSegment = openedUri?.lastPathSegment ?: ""
                    when {
                        lastSegment.endsWith(".key", ignoreCase = true) -> {
                            put("Content-Type", listOf("application/pgp-keys"))
                        }

                        lastSegment.endsWith(".ts", ignoreCase = true) -> {
                            put("Content-Type", listOf("video/MP2T"))
                        }

                        else -> {
                            put("Content-Type", listOf("application/vnd.apple.mpegurl"))
                        }
                    }
                }
            }

            return length
        }

        val length = super.open(dataSpec)

        // Remote key files are fetched whole and decrypted here, so the length returned is the
        // decrypted size, not the one reported upstream.
        if (dataSpec.uri?.lastPathSegment?.endsWith(".key") == true) {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var read = super.read(buffer, 0, buffer.size)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = super.read(buffer, 0, buffer.size)
            }

            val encryptBytes = outputStream.toByteArray()
            val decryptBytes = drm.decrypt(encryptBytes)
                ?: throw IOException("Failed to decrypt key")
            // Once set, reads are served from this stream and never from the upstream source.
            openedStream = ByteArrayInputStream(decryptBytes)
            responseHeaders = super.getResponseHeaders().toMutableMap()
                .apply {
                    put("Content-Length", listOf(decryptBytes.size.toString()))
                }

            decryptBytes.size.toLong()
        } else {
            length
        }
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int = callSafely {
        openedStream?.read(buffer, offset, readLength) ?: super.read(buffer, offset, readLength)
    }

    internal class Factory(
        baseFactory: DataSource.Factory,
        private val drm: SecureHlsDrm,
    ) : DataSourceWrapper.Factory(baseFactory) {
        /**
         * Any failure while building the wrapper is rethrown as a ZenteMexException.
         */
        override fun wrapSource(baseSource: DataSource?): DataSource = callSafely {
            SecureHlsDataSource(baseSource, drm)
        }
    }
}
