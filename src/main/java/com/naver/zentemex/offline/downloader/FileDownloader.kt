package com.naver.zentemex.offline.downloader

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.upstream.createFactory
import com.naver.zentemex.security.getMD5Checksum
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads one HTTP resource into outputFile, appending to any partial file so a later run
 * resumes where the last one stopped.
 */
class FileDownloader(
    val uri: Uri,
    val outputFile: File,
    val md5: String? = null,
    val dataSourceFactory: HttpDataSource.Factory = createFactory(),
    val requestHeaders: Map<String, String> = mapOf()) : Downloader {

    constructor(mediaItem: MediaItem,
                downloadMeta: DownloadMeta) : this(
        uri = mediaItem.playbackProperties?.uri ?: downloadMeta.uri,
        outputFile = downloadMeta.file!!,
        md5 = downloadMeta.md5)

    private val cancelled = AtomicBoolean(false)
    /**
     * Built on each access, so the resume offset is the file length when the download opens, not at
     * construction.
     */
    private val dataSpec: DataSpec get() = DataSpec.Builder().apply {
        setUri(uri)
        setHttpRequestHeaders(requestHeaders)
        if (outputFile.exists()) {
            // 기존 파일이 존재하면, 이어받기를 한다.
            setPosition(outputFile.length())
        }
    }.build()

    @Throws(IOException::class)
    override fun download(progressListener: Downloader.ProgressListener?) {
        var dataSource: HttpDataSource? = null
        try {
            dataSource = dataSourceFactory.createDataSource()
            var contentLength = resolveContentLength(dataSource)
            // The server reports only the remaining bytes, so the existing file length is added; a
            // 4000-byte file plus 6000 remaining gives 10000.
            contentLength = if (contentLength == C.LENGTH_UNSET.toLong()) C.LENGTH_UNSET.toLong() else contentLength + outputFile.length()

            if (!outputFile.exists()) {
                outputFile.parentFile?.mkdirs()
                outputFile.createNewFile()
            }

            // Opened in append mode so resumed bytes follow the existing ones; after a 416 restart
            // the file was deleted first, so this writes from zero.
            BufferedOutputStream(FileOutputStream(outputFile, true), BUFFER_SIZE).use { outputStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                var downloadedBytes = outputFile.length()
                while (true) {
                    val bytesRead = dataSource.read(buffer, 0, buffer.size)
                    // A cancel stops the loop at the next read but keeps the bytes written so far,
                    // so a later download resumes from them.
                    if (bytesRead > 0 && cancelled.get() == false) {
                        downloadedBytes += bytesRead.toLong()
                        outputStream.write(buffer, 0, bytesRead)

                        progressListener?.run { notifyProgress(this, contentLength, downloadedBytes) }
                    } else {
                        break
                    }
                }
                outputStream.flush()
            }

            // Checked only on a finished, uncancelled run; on mismatch the file is deleted so the
            // next attempt starts over.
            if (!cancelled.get() && !md5.isNullOrEmpty() && md5 != outputFile.getMD5Checksum()) {
                outputFile.delete()
                throw IOException("MD5 checksum mismatch.")
            }
        } catch (e: Exception) {
            // Everything leaves as IOException, InterruptedException or CancellationException,
            // wrapping other exceptions in IOException.
            if (e is IOException || e is InterruptedException || e is CancellationException) {
                throw e
            } else {
                throw IOException(e)
            }
        } finally {
            runCatching { dataSource?.close() }
        }
    }

    private fun resolveContentLength(dataSource: HttpDataSource): Long {
        return runCatching {
            dataSource.open(dataSpec)
        }.getOrElse { throwable ->
            when {
                //Invalid Ranged Request 조건이면 이어받기를하지 않고 새로 다운로드 받도록 한다.
                (throwable.shouldRetry()) -> {
                    outputFile.delete()
                    val dataSpec = dataSpec.buildUpon()
                        .setPosition(0)
                        .setLength(C.LENGTH_UNSET.toLong())
                        .build()
                    dataSource.open(dataSpec)
                }
                else -> {
                    throw throwable
                }
            }
        }
    }

    override fun cancel() {
        cancelled.set(true)
    }

    override fun remove() {
        outputFile.delete()
    }

    private fun Throwable.shouldRetry(): Boolean {
        return this is HttpDataSource.InvalidResponseCodeException &&
            this.responseCode == HTTP_RANGE_NOT_SATISFIABLE
    }

    private fun notifyProgress(progressListener: Downloader.ProgressListener,
                               contentLength: Long,
                               downloadedBytes: Long) {
        val percentDownloaded =
            when (contentLength) {
                // An unknown total reports an unset percentage, and a zero total reports 0 to
                // avoid dividing by zero.
                C.LENGTH_UNSET.toLong() -> C.PERCENTAGE_UNSET.toFloat()
                0L -> 0f
                else -> {
                    downloadedBytes * 100f / contentLength
                }
            }
        progressListener.onProgress(contentLength, downloadedBytes, percentDownloaded)
    }

    companion object {
        private const val BUFFER_SIZE = 8192
        const val HTTP_RANGE_NOT_SATISFIABLE = 416
    }
}
