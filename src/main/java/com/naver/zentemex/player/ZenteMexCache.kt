package com.naver.zentemex.player

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.naver.exoplayer.preloader.CacheKeys
import com.naver.exoplayer.preloader.PreLoader
import com.naver.zentemex.Media
import com.naver.zentemex.Source
import com.naver.zentemex.player.upstream.createConfiguredDataSourceFactory
import com.naver.zentemex.utils.TaggedCompositeDisposable
import com.naver.zentemex.utils.io
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 플레이어에서 사용되는 캐쉬를 제어하기 위한 클래스
 *
 */
object ZenteMexCache {

    /**
     * Default max cache size If not provided with init function.
     * Default to 104857600(100MB) Byte
     */
    const val DEFAULT_MAX_CACHE_SIZE = 104857600L
    /**
     * 20971520 bytes is 20 MB of disk cache per content.
     */
    const val DEFAULT_MAX_CACHE_SIZE_PER_CONTENT = 20971520L

    /**
     * 2 MB per cache file.
     */
    const val DEFAULT_MAX_CACHE_FILE_SIZE = 2L * 1024 * 1024

    /**
     * Dividing by the bandwidth fraction raises the nominal 750000 bps, so the default preload
     * estimate leaves the same headroom the player uses when choosing bitrates.
     */
    val defaultVideoBitrate = (750000L / PlaybackParams.DEFAULT.bandwidthFraction).toLong()

    /** 캐쉬 디렉토리 */
    @JvmStatic
    var cacheDir: File? = null

    /**
     * Max cache size
     */
    @JvmStatic
    var maxCacheSize = DEFAULT_MAX_CACHE_SIZE

    /**
     * Max cache size per content
     */
    @JvmStatic
    var maxCacheSizePerContent = DEFAULT_MAX_CACHE_SIZE_PER_CONTENT

    /**
     * Max cache file size
     */
    @JvmStatic
    var maxCacheFileSize = DEFAULT_MAX_CACHE_FILE_SIZE

    /**
     * Volatile so that the unlocked first read in getOrCreateCache sees a cache published by
     * another thread.
     */
    @Volatile
    var cache: Cache? = null
    private val preLoader: PreLoader = PreLoader()
    private val disposables = TaggedCompositeDisposable()
    private val started = AtomicBoolean(false)
    private val loadingCount = AtomicInteger(0)

    /**
     * 캐쉬 소스를 미리 로드.
     *
     * @param context Android [Context]
     * @param source 로드할 [Source]
     */
    @JvmStatic
    @JvmOverloads
    fun preloadSource(
        context: Context,
        source: Source,
        position: Long = 0L,
        resolution: Int = 0,
        duration: Long = 3000L,
        videoBitrate: Long = defaultVideoBitrate,
        dataInterceptors: List<DataInterceptor>? = null
    ) = loadSource(
        context = context,
        source = source,
        position = position,
        resolution = resolution,
        duration = duration,
        videoBitrate = videoBitrate,
        dataInterceptors = dataInterceptors,
        onLoaded = {}
    )

    /**
     * 미리 로드 시작
     */
    @JvmStatic
    fun start() {
        if (!started.getAndSet(true)) {
            preLoader.pause()
        }
    }

    /**
     * 캐쉬된 컨텐츠를 삭제합니다.
     *
     * @param id 삭제할 컨텐츠 아이디
     */
    @JvmStatic
    @Synchronized
    fun removeCachedContent(id: String) {
        cache?.let { cache ->
            val cachedKeys = cache.keys
                .filter { CacheKeys.getCacheContentIdFromPath(it) == id }
            // Collect matching keys first and then remove their spans, so the key set is not
            // walked while it is being changed. An unknown id, or no cache yet, removes nothing.
            for (key in cachedKeys) {
                val cachedSpans = cache.getCachedSpans(key)
                for (cachedSpan in cachedSpans) {
                    cache.removeSpan(cachedSpan)
                }
            }
        }
    }

    /**
     * 미리 로드 시작 정지
     */
    @JvmStatic
    fun stop() {
        if (started.getAndSet(false) && loadingCount.get() == 0) {
            preLoader.resume()
        }
    }

    /**
     * 지정한 컨텐츠 아이디의 로드를 중지한다.
     *
     * @param id 중지할 컨텐츠 아이디
     */
    @JvmStatic
    fun cancelPreload(id: String) {
        // Dispose the pending load first, then cancel any preload it already started.
        disposables.deleteTag(id)
        preLoader.cancel(id)
    }

    /**
     * 캐쉬 디렉토리 삭제
     *
     * @param context Android [Context]
     */
    @JvmStatic
    fun clearCacheDir(context: Context) {
        resolveCacheDir(context).deleteRecursively()
    }

    /**
     * An explicitly set directory wins; otherwise a fixed subfolder of the app cache dir is used,
     * so clearCacheDir and the cache always resolve to the same place.
     */
    private fun resolveCacheDir(context: Context) = cacheDir
        ?: File(context.cacheDir, "zentemex_cache")

    /**
     * 프리 로드 초기화
     *
     * @param context Android [Context]
     * @param cacheDir 캐시 파일을 저장할 디렉토리
     * @param maxCacheSize 캐시 디렉토리의 최대 사이즈
     * @param maxCacheSizePerContent 컨텐츠당 가질 수 있는 디스크 캐시의 최대 사이즈
     * @param maxCacheFileSize 한개의 캐시 파일의 최대 사이즈 (기본값은 2MB)
     * @param onCacheInitialized 캐시가 초기화 되었을 때 실행할 콜백
     */
    @JvmStatic
    fun initialize(
        context: Context,
        cacheDir: File? = null,
        maxCacheSize: Long = DEFAULT_MAX_CACHE_SIZE,
        maxCacheSizePerContent: Long = DEFAULT_MAX_CACHE_SIZE_PER_CONTENT,
        maxCacheFileSize: Long = DEFAULT_MAX_CACHE_FILE_SIZE,
        onCacheInitialized: (() -> Unit)? = null
    ) {
        // Release the old cache before dropping it, so the next getOrCreateCache can open the
        // directory with the new sizes and path.
        cache?.release()
        cache = null
        ZenteMexCache.cacheDir = cacheDir
        ZenteMexCache.maxCacheSize = maxCacheSize
        ZenteMexCache.maxCacheSizePerContent = maxCacheSizePerContent
        ZenteMexCache.maxCacheFileSize = maxCacheFileSize
        // Build the cache now instead of on the first preload.
        getOrCreateCache(context, onCacheInitialized)
    }

    /**
     * True when the first byte of the key is cached; it does not check that the whole content is
     * present.
     */
    @JvmStatic
    @Synchronized
    fun isCached(cacheKey: String): Boolean = cache?.isCached(cacheKey, 0, 1) ?: false

    /**
     * [Media] 객체를 미리 로드
     *
     * @param context Android [Context]
     * @param media 로드 할 [Media] 객체
     * @param position 로드 할 위치
     * @param resolution 비디오 해상도
     * @param duration 로드 할 길이
     * @param videoBitrate 미리 로드 할 비디오 비트레이트
     * @param dataInterceptors 데이터 스트림 조작기
     */
    @JvmStatic
    @JvmOverloads
    fun preloadMedia(
        context: Context,
        media: Media,
        position: Long = 0L,
        resolution: Int = 0,
        duration: Long = 3000L,
        videoBitrate: Long = defaultVideoBitrate,
        dataInterceptors: List<DataInterceptor>? = null
    ): String? {
        // Media without a content id cannot be keyed in the cache, so nothing is preloaded and
        // null is returned.
        val contentId = media.meta.contentId ?: return null
        val applicationContext = context.applicationContext
        // The resolution picks the stream and is also passed on as the play index.
        val stream = MediaStreamSelector.selectStream(media.mainStreams, resolution)
        // The stream's headers are added to every request through a resolver.
        val headerResolvers = stream.headers?.takeIf { it.isNotEmpty() }?.let { headers ->
            listOf(ResolvingDataSource.Resolver { dataSpec -> dataSpec.withAdditionalHeaders(headers) })
        }
        val cacheDataSourceFactory = createConfiguredDataSourceFactory(
            applicationContext,
            preferredVideoHeight = resolution,
            preferredBitrate = videoBitrate,
            mediaId = contentId,
            uriResolvers = headerResolvers,
            dataInterceptors = dataInterceptors
        ).let { PreLoader.createCacheDataSourceFactory(getOrCreateCache(applicationContext), it, contentId, maxCacheSize) }
        preLoader.preload(contentId, stream.uri, position, duration, cacheDataSourceFactory)
        return contentId
    }

    @VisibleForTesting
    fun loadSource(
        context: Context,
        source: Source,
        position: Long = 0L,
        resolution: Int = 0,
        duration: Long = 3000L,
        videoBitrate: Long = defaultVideoBitrate,
        dataInterceptors: List<DataInterceptor>? = null,
        onLoaded: (String?) -> Unit
    ): String? {
        val contentId = source.id
        val loader = ZenteMex.installedConfigurationOrThrow.mediaLoader
        val disposable = LazyDisposable()
        // The wrapper is registered under the content id before the load finishes, so
        // cancelPreload can dispose a load that has not yet emitted.
        disposable.disposable = loader.load(source)
            .io()
            .subscribe(
                {
                    preloadMedia(
                        context = context,
                        media = it,
                        position = position,
                        resolution = resolution,
                        duration = duration,
                        videoBitrate = videoBitrate,
                        dataInterceptors = dataInterceptors
                    )
                    // Set the key only after preloading has started, so disposing the wrapper
                    // cancels that preload as well as the subscription.
                    disposable.cacheKey = contentId
                    onLoaded(contentId)
                },
                {

                }
            )
        // The tag is the Source id, which is the same key used by cancelPreload and the preloader.
        disposables.addTagged(contentId, disposable)
        return contentId
    }

    fun acquire() {
        // Only the first of several concurrent holders pauses the preloader; later acquires just
        // raise the count.
        if (loadingCount.getAndIncrement() == 0) {
            preLoader.pause()
        }
    }

    fun release() {
        // The count never drops below zero: an unmatched release leaves it at zero and still
        // resumes the preloader, while a matched one resumes only when the last holder lets go.
        if (loadingCount.get() == 0 || loadingCount.decrementAndGet() == 0) {
            preLoader.resume()
        }
    }

    class DefaultLoadControl : EventListener {
        /**
         * Keeps acquire and release paired: repeated loading states acquire once, and repeated
         * other states release once.
         */
        private var loading: Boolean = false
        private fun startLoading() {
            if (!loading) {
                loading = true
                acquire()
            }
        }

        private fun stopLoading() {
            if (loading) {
                loading = false
                release()
            }
        }

        override fun onStateChanged(state: ZenteMex.State) {
            // Preloading is held back while this player is loading or buffering, and allowed again
            // in any other state.
            when (state) {
                ZenteMex.State.LOADING,
                ZenteMex.State.INITIAL_BUFFERING,
                ZenteMex.State.BUFFERING -> startLoading()
                else -> {
                    stopLoading()
                }
            }
        }
    }

    class LazyDisposable : Disposable {
        var disposable: Disposable? = null
        private val disposed: AtomicBoolean = AtomicBoolean(false)
        var cacheKey: String? = null

        override fun isDisposed(): Boolean = disposed.get()

        override fun dispose() {
            // The compare-and-set means the inner subscription and the preload are each cancelled
            // at most once, even if dispose is called repeatedly or from several threads.
            if (disposed.compareAndSet(false, true)) {
                disposable?.dispose()
                cacheKey?.also { cancelPreload(it) }
            }
        }
    }

    /**
     * Creates a [CacheDataSourceFactory] for reading/writing by given [id] into cache data source.
     *
     * @param context Android [Context]
     * @param id Target content id
     * @param upstreamFactory A [DataSource.Factory] to create upstream [DataSource] to read unavailable data
     * @param allowWrite A flag of whether read failed [allowWrite] will be cached or not
     */
    fun createCacheDataSourceFactory(
        context: Context,
        id: String,
        upstreamFactory: DataSource.Factory,
        allowWrite: Boolean = true
    ): DataSource.Factory {
        val cache = getOrCreateCache(context)
        return PreLoader.createCompatCacheFactory(
            cache = cache,
            upstreamFactory = upstreamFactory,
            id = id,
            allowWrite = allowWrite,
            maxCacheFileSize = this@ZenteMexCache.maxCacheFileSize
        )
    }

    @VisibleForTesting
    fun getOrCreateCache(context: Context, onCacheInitialized: (() -> Unit)? = null): Cache {
        // Double-checked creation. The volatile read lets callers that already have a cache skip
        // the lock, and the second read inside the lock keeps two threads from each building a
        // cache on the same directory.
        var tmpCache = cache
        if (tmpCache == null) {
            synchronized(this@ZenteMexCache) {
                tmpCache = cache
                if (tmpCache == null) {
                    tmpCache = PreLoader.createCache(
                        context = context,
                        cacheDir = resolveCacheDir(context),
                        maxCacheSize = maxCacheSize,
                        maxCacheSizePerContent = maxCacheSizePerContent,
                        onCacheInitialized = onCacheInitialized
                    )
                    // Publish only after the cache is fully built, so unlocked readers never see
                    // one that is half set up.
                    cache = tmpCache
                } else {
                    onCacheInitialized?.invoke()
                }
            }
        } else {
            onCacheInitialized?.invoke()
        }
        // This cast cannot fail: both branches above leave tmpCache non-null.
        return tmpCache as Cache
    }
}
