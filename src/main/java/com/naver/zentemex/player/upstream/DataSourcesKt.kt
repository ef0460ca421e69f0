package com.naver.zentemex.player.upstream

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource.Resolver
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.exoplayer.upstream.DataKeyGenerator
import com.naver.exoplayer.upstream.Filter
import com.naver.exoplayer.upstream.HlsMasterPlaylistInterceptor
import com.naver.exoplayer.upstream.HlsMediaPlaylistInterceptor
import com.naver.exoplayer.upstream.Interceptor
import com.naver.exoplayer.upstream.TextDataInterceptorDataSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Feature
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.createCronetDataSourceFactory
import com.naver.zentemex.offline.DownloadManager
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.player.ConcatenatedMediaStreamSource
import com.naver.zentemex.player.DataInterceptor
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.security.SecureHlsDataSource
import com.naver.zentemex.security.SecureHlsDrm
import com.naver.zentemex.security.SecureLiveUriResolver
import java.util.concurrent.Executors
import com.naver.exoplayer.cache.createCacheDataSourceFactory

fun createMediaSourceFactory(
    context: Context,
    mediaStreamSource: MediaStreamSource,
    playbackParams: PlaybackParams,
    bandwidthMeter: DefaultBandwidthMeter,
    selectedStream: MediaStream,
    cacheKey: String?,
    multiTrackId: () -> String?,
    secureHlsDrm: SecureHlsDrm?,
    dataInterceptors: List<DataInterceptor>?,
    embeddingSubtitle: Boolean = false,
    exclusiveHlsMediaTag: Array<out String?>? = null
): DataSource.Factory {
    // concatenated mediaSources
    if (mediaStreamSource is ConcatenatedMediaStreamSource) {
        return createConcatenatedFactory(
            context,
            mediaStreamSource.concatenatedSources,
            bandwidthMeter,
            playbackParams,
            exclusiveHlsMediaTag
        )
    } else {

        val manifestResource = mediaStreamSource.manifestResource
        val secureValues = selectedStream.secureParameters
        val contentProtection = mediaStreamSource.startStream?.contentProtections
        // This is null when the source has no multi-track URL template; listOfNotNull then passes
        // an empty resolver list.
        val urlResolver = createUrlResolver(mediaStreamSource.multiTrackUrlTemplate, multiTrackId)
        return createDataSourceFactory(
            context,
            bandwidthMeter,
            playbackParams,
            secureValues,
            cacheKey,
            manifestResource,
            listOfNotNull(urlResolver),
            secureHlsDrm,
            dataInterceptors,
            contentProtection,
            mediaStreamSource.textTracks.takeIf { embeddingSubtitle },
            mediaStreamSource.features,
            exclusiveHlsMediaTag
        )
    }
}

fun createDataSourceFactory(
    context: Context,
    transferListener: TransferListener? = null,
    playbackParams: PlaybackParams? = null,
    secureParams: Map<String, String>? = null,
    mediaId: String? = null,
    manifestResource: ManifestResource? = null,
    uriResolvers: List<Resolver>? = null,
    secureHlsDrm: SecureHlsDrm? = null,
    dataInterceptors: List<DataInterceptor>? = null,
    contentProtection: List<ContentProtection>? = null,
    embeddingSubtitles: List<MediaText>? = null,
    features: Set<Feature> = Feature.defaultFeatures(),
    exclusiveHlsMediaTag: Array<out String?>? = null
): DataSource.Factory {
    // A missing playbackParams or cacheStrategy means no cache reads and no cache writes.
    val readFromCache = playbackParams?.cacheStrategy?.canRead ?: false
    val writeToCache = playbackParams?.cacheStrategy?.canWrite ?: false
    return createConfiguredDataSourceFactory(
        context,
        transferListener,
        secureParams,
        preferredVideoHeight = -1,
        preferredBitrate = 0,
        resolutionRange = null,
        mediaId = mediaId,
        readFromCache = readFromCache,
        writeToCache = writeToCache,
        manifestResource = manifestResource,
        uriResolvers = uriResolvers,
        secureHlsDrm = secureHlsDrm,
        dataInterceptors = dataInterceptors,
        contentProtection = contentProtection,
        embeddingSubtitles = embeddingSubtitles,
        features = features,
        connectTimeoutMs = playbackParams?.connectionTimeoutMs,
        readTimeoutMs = playbackParams?.readTimeoutMs,
        exclusiveHlsMediaTag = exclusiveHlsMediaTag
    )
}

fun createConfiguredDataSourceFactory(
    context: Context,
    transferListener: TransferListener? = null,
    secureParams: Map<String, String>? = null,
    preferredVideoHeight: Int = -1,
    preferredBitrate: Long = 0,
    resolutionRange: IntRange? = null,
    mediaId: String? = null,
    readFromCache: Boolean = false,
    writeToCache: Boolean = false,
    manifestResource: ManifestResource? = null,
    uriResolvers: List<Resolver>? = null,
    secureHlsDrm: SecureHlsDrm? = null,
    dataInterceptors: List<DataInterceptor>? = null,
    contentProtection: List<ContentProtection>? = null,
    embeddingSubtitles: List<MediaText>? = null,
    features: Set<Feature> = Feature.defaultFeatures(),
    connectTimeoutMs: Int? = null,
    readTimeoutMs: Int? = null,
    exclusiveHlsMediaTag: Array<out String?>? = null
): DataSource.Factory {
    // Each step below wraps the current factory, so layers added later sit further out than those
    // added earlier.
    var factory =
        createHttpDataSourceFactory(context, transferListener, connectTimeoutMs, readTimeoutMs, features)

    // add uri resolver
    (uriResolvers?.toMutableList() ?: mutableListOf()).run {
        if (secureParams != null) {
            // The map is copied into a new HashMap so the resolver keeps its own instance of the
            // caller's parameters.
            add(UriSuffixResolver(HashMap(secureParams)))
        }
        // With no resolvers, no ResolvingDataSource layer is added, so the chain gains no wrapper.
        if (isNotEmpty()) {
            factory = ResolvingDataSource.Factory(factory, object : Resolver {
                override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
                    // Resolvers run in list order, each receiving the spec returned by the
                    // previous one, so the secure-parameter suffix resolver appended last sees the
                    // URI after any multi-track rewriting.
                    var spec = dataSpec
                    forEach { r ->
                        spec = r.resolveDataSpec(spec)
                    }
                    return spec
                }
            })
        }
    }

    // hls template
    if (Feature.HLS_TEMPLATE in features && manifestResource != null) {
        factory = HlsTemplateDataSource.Factory(
            factory,
            manifestResource,
            createUriDataKeyGenerator()
        )
    }

    // download cache
    var cacheFactoryCreated = false
    if (Feature.OFFLINE_PLAYBACK in features && mediaId != null) {
        DownloadManager.downloads[mediaId]?.let {
            val downloadMeta = DownloadMeta.toDownloadMeta(it.request.data)
            when (downloadMeta?.downloadType) {
                // Downloads of these types get no download-cache layer; the factory is left
                // unwrapped.
                DownloadType.AUDIO_CLOUD, DownloadType.SHLS, DownloadType.NCG -> {
                    // these download types are not wrapped with the download cache
                }
                else -> {
                    factory = createCacheDataSourceFactory(mediaId, factory)
                }
            }
            // Set even when the download type skips the cache wrapper, so a known download never
            // falls through to the playback cache below.
            cacheFactoryCreated = true
        }
    }
    // The playback cache is used only when reading is allowed; writeToCache alone does not enable
    // it.
    if (!cacheFactoryCreated && Feature.PLAYBACK_CACHE in features && mediaId != null && readFromCache) {
        // prism player cache
        factory = ZenteMexCache.createCacheDataSourceFactory(
            context, mediaId, factory, writeToCache
        )
    }

    // add interceptors
    val interceptors = mutableListOf<Interceptor<String>>()
    if (exclusiveHlsMediaTag != null) {
        interceptors.add(HlsMediaPlaylistInterceptor(exclusiveHlsMediaTag.filterNotNull().toTypedArray()))
    }
    // An empty or single-value range such as 720..720 fails first < last and adds no resolution
    // filter.
    if (resolutionRange?.run { first < last } == true) {
        interceptors.add(
            HlsMasterPlaylistInterceptor.filterByResolutionRange(resolutionRange.first, resolutionRange.last)
        )
    }
    if (embeddingSubtitles?.isNotEmpty() == true) {
        interceptors.add(HlsMasterPlaylistInterceptor.withEmbeddedSubtitles(embeddingSubtitles))
    }
    // A preferredBitrate of 0, the value the callers here pass, skips reordering, so this
    // interceptor only applies when a positive bitrate is given.
    if (Feature.HLS_MANIFEST_REORDER in features && preferredBitrate > 0) {
        interceptors.add(HlsMasterPlaylistInterceptor.bringToTopByResolution(preferredVideoHeight, preferredBitrate))
    }
    if (Feature.TRICK_AUDIO_INTO_VIDEO in features) {
        interceptors.add(HlsMasterPlaylistInterceptor.createTrickAudioIntoVideo())
    }
    // All playlist text interceptors share one TextDataInterceptorDataSource layer, added in list
    // order.
    if (interceptors.isNotEmpty()) {
        factory = TextDataInterceptorDataSource.Factory(
            factory,
            Filter.URI_FILTER,
            null,
            interceptors
        )
    }

    // data interceptors
    if (dataInterceptors?.isNotEmpty() == true) {
        // Each interceptor wraps the previous factory, so the last one in the list becomes the
        // outermost layer.
        dataInterceptors.forEach {
            factory = DataInterceptorSource.Factory(factory, it)
        }
    }
    // securelive
    val secureLive = contentProtection?.firstOrNull {
        it.protectionSystem == ProtectionSystem.SECURE_LIVE_GDA || it.protectionSystem == ProtectionSystem.SECURE_LIVE_SMP
    }
    if (secureLive != null) {
        factory = ResolvingDataSource.Factory(
            factory, SecureLiveUriResolver(context, secureLive)
        )
    }

    // SHLS is applied last, which makes it the outermost layer of the whole chain.
    if (Feature.SHLS in features && secureHlsDrm != null) {
        factory = SecureHlsDataSource.Factory(factory, secureHlsDrm)
    }

    return factory
}

private fun createConcatenatedFactory(
    context: Context,
    mediaStreamSources: List<MediaStreamSource>,
    bandwidthMeter: DefaultBandwidthMeter?,
    playbackParams: PlaybackParams,
    exclusiveHlsMediaTag: Array<out String?>?
): DataSource.Factory {
    val dataSourceFactories = mediaStreamSources.map {
        createConfiguredDataSourceFactory(
            context,
            transferListener = bandwidthMeter,
            secureParams = null,
            preferredVideoHeight = -1,
            preferredBitrate = 0,
            resolutionRange = null,
            mediaId = null,
            readFromCache = playbackParams.cacheStrategy.canRead,
            writeToCache = playbackParams.cacheStrategy.canWrite,
            manifestResource = null,
            uriResolvers = null,
            secureHlsDrm = null,
            dataInterceptors = null,
            contentProtection = null,
            embeddingSubtitles = null,
            features = mediaStreamSources[0].features,
            connectTimeoutMs = playbackParams.connectionTimeoutMs,
            readTimeoutMs = playbackParams.readTimeoutMs,
            exclusiveHlsMediaTag = exclusiveHlsMediaTag
        )
    }
    // The factories list is built in the same order as mediaStreamSources, which keeps the two
    // lists index-aligned.
    return ConcatenatedDataSource.Factory(mediaStreamSources, dataSourceFactories)
}

private fun createUrlResolver(urlTemplate: String?, multiTrackId: () -> String?): Resolver? {
    return urlTemplate?.run {
        MultiTrackInterceptor(urlTemplate, multiTrackId)
    }
}

fun createHttpDataSourceFactory(
    context: Context,
    transferListener: TransferListener? = null,
    connectTimeoutMs: Int? = null,
    readTimeoutMs: Int? = null,
    features: Set<Feature> = Feature.defaultFeatures()
): DataSource.Factory {
    // Both timeouts fall back to 8000 ms when the caller gives none.
    val connectTimeout = connectTimeoutMs ?: 8000
    val readTimeout = readTimeoutMs ?: 8000
    // If reading the configured user agent throws, "ZenteMex" is used as the tag instead.
    val tag = runCatching { ZenteMex.installedConfigurationOrThrow.userAgent }.getOrElse { "ZenteMex" }
    var dataSourceFactory: DataSource.Factory =
        createFactory(tag, transferListener, connectTimeout, readTimeout)

    if (Feature.CRONET_SUPPORT in features) {
        // Each call with CRONET_SUPPORT creates a new single-thread executor.
        val executor = Executors.newSingleThreadExecutor()
        val cronDataSourceFactory = createCronetDataSourceFactory(
            context, true, false, false, executor, transferListener,
            connectTimeout, readTimeout, false, tag, dataSourceFactory
        )
        // If the Cronet factory cannot be created, the plain HTTP factory is kept, and it is also
        // passed in as the fallback.
        if (cronDataSourceFactory != null) {
            dataSourceFactory = cronDataSourceFactory
        }
    }

    // DefaultDataSourceFactory wraps the HTTP factory so non-HTTP URIs such as local files and
    // assets are also handled.
    return DefaultDataSourceFactory(context, transferListener, dataSourceFactory)
}

fun createUriDataKeyGenerator(): DataKeyGenerator<Uri, String> {
    return object : DataKeyGenerator<Uri, String> {
        override fun generate(uri: Uri): String {
            // Dropping the query string lets URIs that differ only in their query parameters map
            // to the same key; for example, a.m3u8?t=1 and a.m3u8?t=2 both map to a.m3u8.
            return uri.buildUpon().clearQuery().toString()
        }
    }
}
