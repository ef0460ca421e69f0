package com.naver.zentemex.offline

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.dash.offline.DashDownloader
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.DataSource
import com.naver.exoplayer.preloader.DownloadTaskExecutor
import com.naver.zentemex.MediaStream
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.upstream.buildDataSourceFactory
import com.naver.zentemex.security.SecureHlsDrm
import com.naver.exoplayer.cache.createCacheDataSourceFactory

internal class DrmSupportedDownloaderFactory : DownloaderFactory {
    /**
     * Stands in when no real downloader can be built; the failure surfaces only when download()
     * runs, so the request fails through the normal download path.
     */
    class ErrorHandlingDownloader(message: String? = null) : Downloader {
        /**
         * Created once, so every download() call rethrows the same exception instance.
         */
        private val error = IllegalStateException(message)

        override fun download(progressListener: Downloader.ProgressListener?) {
            throw error
        }

        override fun cancel() {

        }

        override fun remove() {

        }
    }

    private fun findStream(downloadRequest: DownloadRequest): MediaStream? {
        return DownloadManager.queryMediaStream(downloadRequest.id)
    }

    private fun createDataSourceFactory(
        mediaStream: MediaStream,
        id: String
    ): DataSource.Factory {
        val application = ZenteMex.installedConfigurationOrThrow.application
        // Only the first SECURE_VOD protection is used; any further ones are ignored.
        val protection = mediaStream.contentProtections?.firstOrNull {
            it.protectionSystem == ProtectionSystem.SECURE_VOD
        }
        // A secure VOD protection yields a DRM session and possibly a replacement stream to download.
        val (drm, stream) = protection?.let {
            SecureHlsDrm.create(application, mediaStream, it.licenseUrl)
        } ?: (null to mediaStream)

        // Built for download with the shared cache off, and with the possibly replaced stream's
        // URI and protections rather than the original's.
        return buildDataSourceFactory(
            application,
            null,
            stream.uri,
            contentId = id,
            forDownload = true,
            useSharedCache = false,
            secureHlsDrm = drm,
            contentProtections = stream.contentProtections
        )
    }

    override fun createDownloader(downloadRequest: DownloadRequest): Downloader {
        // A request whose id has no stored MediaStream yields a downloader that fails on download
        // rather than throwing here.
        val mediaStream =
            findStream(downloadRequest) ?: return ErrorHandlingDownloader("Failed to find MediaStream. id: ${downloadRequest.id}")
        val dataSourceFactory = createDataSourceFactory(mediaStream, downloadRequest.id)
        // Cache is keyed by the request id, the same id passed as contentId above.
        val cacheDataSourceFactory = createCacheDataSourceFactory(downloadRequest.id, dataSourceFactory)
        val downloadMeta = DownloadMeta.deserialize(downloadRequest.data)
        val mediaItem = MediaItem.Builder().apply {
            setMediaId(downloadRequest.id)
            setUri(downloadRequest.uri)
            setCustomCacheKey(downloadRequest.customCacheKey)
            setMimeType(downloadRequest.mimeType)
            setStreamKeys(downloadRequest.streamKeys)
            setDrmKeySetId(downloadRequest.keySetId)
            // Title metadata is set only when the request data deserializes to a DownloadMeta.
            if (downloadMeta != null) {
                setMediaMetadata(MediaMetadata.Builder().setTitle(downloadMeta.title).build())
            }
        }.build()
        // The downloader is chosen from the stored stream's type, not from the request's MIME
        // type.
        val downloadType = DownloadTypes.typeOf(mediaStream)

        // SHLS and NCG throw NotImplementedError here instead of returning a downloader, so
        // callers get an Error rather than a failing download.
        return when (downloadType) {
            DownloadType.SHLS,
            DownloadType.NCG -> throw NotImplementedError()
            DownloadType.DASH -> DashDownloader(mediaItem, cacheDataSourceFactory)
            DownloadType.HLS -> HlsDownloader(mediaItem, cacheDataSourceFactory)
            DownloadType.PROGRESSIVE -> {
                ProgressiveDownloader(
                    mediaItem,
                    cacheDataSourceFactory,
                    DownloadTaskExecutor.executor
                )
            }
        }
    }
}
