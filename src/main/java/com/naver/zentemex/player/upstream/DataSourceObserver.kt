package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DebugDataSource
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.closeQuietly
import com.naver.zentemex.utils.dump
import com.naver.zentemex.utils.toLowerCaseUs
import java.io.ByteArrayOutputStream
import java.io.StringReader

/**
 * Logs requests whose last path segment extension is in allowList and not in denyList, and dumps
 * up to maxContentLength bytes of the body when the stream closes.
 */
class DataSourceObserver(
    private val tag: String,
    private val maxLines: Int = 30,
    private val maxContentLength: Long = 20 * 1024,
    private val allowList: Set<String> = setOf(
        "m3u8",
        "ts",
        "mpd",
        "mp4",
        "m4v",
        "m4a",
        "mp3",
        "aac"
    ),
    private val denyList: Set<String> = setOf(),
    private val simplifiedList: Set<String> = setOf()
) : DebugDataSource.Callback {
    companion object {
        val textMimeTypes = setOf(
            "application/xml",
            "application/json",
            "application/x-mpegurl",
            "application/vnd.apple.mpegurl",
            "application/dash+xml"
        )
    }

    var targetUri: Uri? = null;
    var responseUri: Uri? = null;
    var buffer: ByteArrayOutputStream? = null;
    var textContent = false;
    var simplified = false;

    override fun onOpening(dataSpec: DataSpec?) {
        if (!Logger.isEnabled()) {
            return
        }
        val uri = dataSpec?.uri ?: return


        // A URI like "/a/index.m3u8" gives "m3u8"; a segment without a dot gives an empty
        // extension, which matches no default allow entry.
        val ext = (uri.lastPathSegment
            ?: "").substringAfterLast('.', "").toLowerCaseUs() ?: ""

        if (ext in allowList && ext !in denyList) {
            targetUri = uri
        }
        simplified = ext in simplifiedList
    }

    override fun onOpened(dataSpec: DataSpec?, length: Long, responseHeaders: Map<String, List<String>>?) {
        // Nothing is recorded unless onOpening accepted the URI, which also requires logging to be
        // enabled.
        targetUri ?: return
        responseUri = dataSpec?.uri ?: return

        // the status line is reported under a null or blank key
        val resCodeDescription = responseHeaders?.entries?.firstOrNull {
            it.key.isNullOrBlank()
        }?.value?.get(0) ?: "OK"


        Logger.verbose(tag, "[$resCodeDescription | $length] $responseUri")
        if (simplified) {
            return
        }
        responseHeaders?.let {
            it.forEach {
                if (!it.key.isNullOrBlank()) {
                    Logger.verbose(tag, "    ${it.key}: ${it.value}")
                }
            }
        }

        val contentType = responseHeaders?.get("Content-Type")?.get(0)?.toLowerCaseUs()
        textContent = contentType?.let { ct ->
            ct.startsWith("text/") || ct in textMimeTypes
        } ?: false

        // An unknown length falls back to the Content-Length header; text bodies of unknown size
        // start with a 1024-byte buffer that grows as reads arrive.
        var contentLength = if (length <= 0) {
            responseHeaders?.get("Content-Length")?.get(0)?.toIntOrNull() ?: 0
        } else {
            length.toInt()
        }

        if (textContent && contentLength <= 0) {
            contentLength = 1024
        }

        // Bodies of 0 bytes or of maxContentLength and above are not buffered, so their content is
        // never dumped.
        if (contentLength in 1 until maxContentLength) {
            buffer = ByteArrayOutputStream(contentLength)
        }
    }

    override fun onRead(bytes: ByteArray?, offset: Int, length: Int, ret: Int) {
        targetUri ?: return
        if (bytes != null && ret > 0) {
            buffer?.write(bytes, offset, ret)
        }

    }

    override fun onClose(uri: Uri?) {
        targetUri ?: return
        // A target that reached close without onOpened never got a response and is logged as a
        // failure.
        if (responseUri == null) {
            targetUri?.let {
                Logger.debug(tag, "[FAIL] $targetUri")
            }
        } else if (!simplified) {
            val lines = if (textContent) {
                buffer?.let {
                    val s = it.toString()
                    StringReader(s).readLines()
                } ?: listOf()
            } else {
                buffer?.toByteArray()?.let {
                    mutableListOf<String>().apply {
                        it.dump {
                            this.add(it)
                        }
                    }
                } ?: listOf()
            }

            // With maxLines 30 and 100 lines, the first 15 and last 15 are printed and 70 are
            // reported as skipped.
            if (lines.size > maxLines) {
                lines.take(maxLines / 2).forEach {
                    Logger.verbose(tag, "      $it")
                }
                Logger.error(tag, "      ...skip ${lines.size - maxLines} lines")
                lines.takeLast(maxLines / 2).forEach {
                    Logger.verbose(tag, "      $it")
                }
            } else {
                lines.forEach {
                    Logger.verbose(tag, "      $it")
                }
            }
        }
        // State is reset on every close so the next opening starts with no stale target or buffer.
        buffer?.closeQuietly()
        buffer = null

        targetUri = null
        responseUri = null
    }
}
