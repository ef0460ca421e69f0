package com.naver.zentemex.offline.downloader

import android.net.Uri
import androidx.collection.ArrayMap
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
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.upstream.createConfiguredDataSourceFactory
import com.naver.zentemex.security.SecureHlsDrm
import java.lang.reflect.Constructor
import com.naver.exoplayer.cache.createCacheDataSourceFactory
import com.naver.zentemex.offline.toDownloadType

class DrmSupportedDownloaderFactory() : DownloaderFactory {

    companion object {
        private const val FILE_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.offline.downloader.FileDownloader"
        private const val NCG_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.drm.ncg.NcgDownloader"
        private const val SHLS_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.offline.downloader.SecureHlsDownloader"

        /**
         * Built lazily on first access, so the reflective lookups run once and only when a
         * reflective download type is first requested.
         */
        private val CONSTRUCTORS: Map<DownloadType, Constructor<out Downloader>> by lazy {
            ArrayMap<DownloadType, Constructor<out Downloader>>().also { map ->
                try {
                    map.put(
                        DownloadType.AUDIO_CLOUD,
                        Class.forName(FILE_DOWNLOADER_CLASS_NAME).createConstructor()
                    )
                } catch (e: ClassNotFoundException) {
                    // nop
                }
                try {
                    map.put(
                        DownloadType.NCG,
                        Class.forName(NCG_DOWNLOADER_CLASS_NAME).createConstructor()
                    )
                } catch (e: ClassNotFoundException) {
                    // nop
                }
                try {
                    map.put(
                        DownloadType.SHLS,
                        Class.forName(SHLS_DOWNLOADER_CLASS_NAME).createConstructor()
                    )
                } catch (e: ClassNotFoundException) {
                    // nop
                }
            }
        }

        private fun Class<*>.createConstructor(): Constructor<out Downloader> {
            try {
                return asSubclass(Downloader::class.java)
                    .getConstructor(MediaItem::class.java, DownloadMeta::class.java)
            } catch (e: NoSuchMethodException) {
                // A class that is present but lacks the (MediaItem, DownloadMeta) constructor
                // fails loudly here instead of being skipped like an absent class.
                throw IllegalStateException("Downloader constructor missing", e)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun createDataSourceFactory(
        tag: String,
        uri: Uri,
        secureParameters: Map<String, String>?,
        contentProtections: List<ContentProtection>?
    ): DataSource.Factory {
        val context = ZenteMex.installedConfigurationOrThrow.application
        // Only the first SECURE_VOD protection is used to build the DRM callback; with none, or
        // with no protections, drm is null.
        val drmCallback = contentProtections?.find { it.protectionSystem == ProtectionSystem.SECURE_VOD }
            ?.let { SecureHlsDrm.create(context, uri, it.keyRequest) }
        return createConfiguredDataSourceFactory(
            context,
            null,
            secureParameters,
            mediaId = tag,
            readFromCache = false,
            writeToCache = false,
            secureHlsDrm = drmCallback,
            contentProtection = contentProtections
        )
    }

    override fun createDownloader(request: DownloadRequest): Downloader {
        val meta = DownloadMeta.toDownloadMeta(request.data)
        // Cache writes are keyed by the request id, which also tags the upstream data source.
        val cacheDataSourceFactory = createCacheDataSourceFactory(
            id = request.id,
            upstreamFactory = createDataSourceFactory(
                request.id,
                request.uri,
                meta?.secureParameters,
                meta?.contentProtections
            )
        )
        val mediaItem = MediaItem.Builder()
            .setMediaId(request.id)
            .setUri(request.uri)
            .setCustomCacheKey(request.customCacheKey)
            .setMimeType(request.mimeType)
            .setStreamKeys(request.streamKeys)
            .setDrmKeySetId(request.keySetId)
            .apply {
                // Title metadata is set only when the request data parses to a DownloadMeta.
                meta?.let { meta ->
                    setMediaMetadata(MediaMetadata.Builder().setTitle(meta.title).build())
                }
            }
            .build()
        // An explicit type in the metadata wins; otherwise the type is inferred from the protocol
        // of the request URI.
        val downloadType = meta?.downloadType ?: MediaStreamProtocol.fromUri(request.uri).toDownloadType()
        // The when has no else branch, so every DownloadType must map to a downloader here.
        return when (downloadType) {
            DownloadType.DASH -> DashDownloader(mediaItem, cacheDataSourceFactory, DownloadTaskExecutor.getExecutor())
            DownloadType.HLS -> HlsDownloader(mediaItem, cacheDataSourceFactory, DownloadTaskExecutor.getExecutor())
            DownloadType.PROGRESSIVE -> ProgressiveDownloader(mediaItem, cacheDataSourceFactory, DownloadTaskExecutor.getExecutor())
            DownloadType.AUDIO_CLOUD,
            DownloadType.SHLS,
            DownloadType.NCG -> {
                try {
                    // CONSTRUCTORS holds only the classes found on the classpath, so a missing
                    // type makes the !! throw, and that failure is caught here along with any
                    // constructor error.
                    CONSTRUCTORS[downloadType]!!.newInstance(mediaItem, meta)
                } catch (throwable: Throwable) {
                    // Instantiation failures are not thrown from here; the returned downloader
                    // rethrows the error once the download starts, so the failure reaches the
                    // download and not the factory call.
                    ErrorHandlingDownloader(
                        IllegalStateException(
                            "Failed to instantiate downloader for download type: $downloadType",
                            throwable
                        )
                    )
                }
            }
        }
    }

    class ErrorHandlingDownloader(private val error: Throwable) : Downloader {
        constructor(error: String): this(IllegalStateException(error))

        /**
         * Starting the download always fails with the stored error.
         */
        override fun download(progressListener: Downloader.ProgressListener?) {
            throw this.error
        }

        /**
         * Nothing was started or written, so cancel and remove have nothing to undo.
         */
        override fun cancel() {
            // NOP
        }

        override fun remove() {
            // NOP
        }

    }
}
