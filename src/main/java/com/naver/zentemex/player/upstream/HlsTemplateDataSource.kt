package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.exoplayer.upstream.DataKeyGenerator
import com.naver.exoplayer.upstream.DataSourceWrapper
import com.naver.exoplayer.upstream.Filter
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.Footprint
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves generated HLS manifests from memory and falls through to the upstream source for every
 * other uri.
 */
internal class HlsTemplateDataSource(
    upstream: DataSource,
    keyGenerator: DataKeyGenerator<Uri, String>,
    sharedCache: ConcurrentHashMap<String, ByteArray>,
    hlsManifestLoader: HlsManifestLoader,
    private val trace: Boolean = false
) : DataSourceWrapper(upstream) {
    private val keyGenerator: DataKeyGenerator<Uri, String> = keyGenerator
    private val sharedCache: ConcurrentHashMap<String, ByteArray> = sharedCache
    private val manifestLoader: HlsManifestLoader = hlsManifestLoader
    private var byteArraySource: ByteArrayDataSource? = null
    private var responseHeaders: Map<String, List<String>>? = null

    /**
     * While a generated manifest is open, its uri and headers take precedence over the upstream's.
     */
    override fun getUri(): Uri? = byteArraySource?.uri ?: super.getUri()

    override fun getResponseHeaders(): Map<String, List<String>> = responseHeaders ?: super.getResponseHeaders()

    @Throws(IOException::class)
    override fun close() {
        responseHeaders = null
        // Closes only the in-memory source when one is open; the upstream is closed only when the
        // request went to it.
        byteArraySource?.run {
            this@HlsTemplateDataSource.byteArraySource = null
            close()
        } ?: super.close()
    }

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        // Reassigned on every open so a previous request's in-memory source never answers a new
        // upstream request.
        byteArraySource = createManifestSource(dataSpec.uri)
        return byteArraySource?.open(dataSpec) ?: super.open(dataSpec)
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return byteArraySource?.read(buffer, offset, readLength)
                ?: super.read(buffer, offset, readLength)
    }

    /**
     * Registered on both, although the in-memory source usually does not exist yet when this is
     * called before open.
     */
    override fun addTransferListener(transferListener: TransferListener) {
        byteArraySource?.addTransferListener(transferListener)
        super.addTransferListener(transferListener)
    }

    @Throws(IOException::class)
    private fun createManifestSource(uri: Uri?): ByteArrayDataSource? {
        if (uri == null) {
            return null
        }

        if (!Filter.URI_FILTER.accept(uri)) {
            return null
        }

        val key = keyGenerator.generate(uri)
        // The cache is shared by every source from one factory, so a manifest is generated once
        // per key; concurrent misses may each generate it, the last write winning.
        val manifest = sharedCache[key] ?: run {
            if (trace) {
                Footprint.PLAYBACK_START_TIME
                    .start("HLS Template ")
            }

            val loaded = manifestLoader.loadManifestBytes(key)
            // Empty output is treated like a miss, so the request falls through to the upstream
            // instead of serving zero bytes, and nothing is cached.
            if (loaded == null || loaded.isEmpty()) {
                if (Logger.isEnabled()) {
                    Logger.error(TAG, "Unhandled manifest key: $key")
                }
                return null
            }

            if (trace) {
                Footprint.PLAYBACK_START_TIME
                    .finish("HLS Template ")
            }

            sharedCache[key] = loaded
            loaded
        }

        // Case-insensitive so callers can look up "content-length" or "Content-Length" alike.
        responseHeaders = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
            put("Content-Length", listOf("${manifest.size}"))
            put("Content-Type", listOf("application/x-mpegURL"))
        }

        return ByteArrayDataSource(manifest)
    }

    class Factory(
        upstreamFactory: DataSource.Factory,
        manifestResource: ManifestResource,
        keyGenerator: DataKeyGenerator<Uri, String>,
        private val trace: Boolean = false
    ) : DataSourceWrapper.Factory(upstreamFactory) {
        private val keyGenerator: DataKeyGenerator<Uri, String> = keyGenerator
        /**
         * Lives as long as the factory, so generated manifests are reused across all sources it
         * creates.
         */
        private val sharedCache = ConcurrentHashMap<String, ByteArray>()
        private val manifestLoader = HlsManifestLoader(manifestResource)

        override fun wrapSource(baseSource: DataSource?): DataSource = HlsTemplateDataSource(
            baseSource!!, keyGenerator, sharedCache, manifestLoader, trace
        )
    }

    companion object {
        private const val TAG = "HlsTemplate"
    }
}
