package com.naver.exoplayer.preloader

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import com.naver.exoplayer.cache.createCacheKeyFactory
import com.naver.exoplayer.cache.createCacheReadDataSourceFactory
import com.naver.exoplayer.cache.createEncryptedDataSinkFactory
import com.naver.exoplayer.cache.getDatabaseProvider

class PreLoader @JvmOverloads constructor(maxDownload: Int = DEFAULT_MAX_DOWNLOAD) {

    companion object {
        val TAG: String = "PreLoader.${PreLoader::class.java.simpleName}"

        const val DEBUG = false

        private const val DEFAULT_MAX_DOWNLOAD = 2

        /**
         * @param context A [Context].
         * @param cacheDir A dir to store the data.
         * @param maxCacheSize 캐시의 전체 사이즈(다운로드가 가능한 전체 사이즈)
         * @param maxCacheSizePerContent 캐시의 컨텐츠당 사이즈(한번에 다운로드가 가능한 사이즈)
         * @param onCacheInitialized 캐시의 초기화 성공시 호출됨
         */
        fun createCache(
            context: Context,
            cacheDir: File,
            maxCacheSize: Long,
            maxCacheSizePerContent: Long,
            onCacheInitialized: (() -> Unit)? = null
        ): Cache {
            // Migration runs before SimpleCache opens the directory, so the cache reads the
            // migrated layout.
            CacheMigrator.migrate(cacheDir)
            // maxCacheSize bounds the whole cache and maxCacheSizePerContent bounds one content;
            // onCacheInitialized is passed to the evictor.
            val evictor = FastLoadCacheEvictor(maxCacheSize, maxCacheSizePerContent, onCacheInitialized)
            return SimpleCache(cacheDir, evictor, getDatabaseProvider(context))
        }

        /**
         * 캐시가 가능한 [DataSource.Factory]를 생성합니다.
         * @param cache A [com.google.android.exoplayer2.upstream.cache.Cache]
         * @param upstreamFactory A [com.google.android.exoplayer2.upstream.DataSource.Factory]
         * @param id 캐싱 키를 생성할 식별자
         * @param allowWrite 캐시의 writable 여부(다운로드 여부)
         * @param maxCacheFileSize 캐시 파일의 사이즈
         * @param flags [CacheDataSource]의 플래그
         */
        fun createCompatCacheFactory(
            cache: Cache,
            upstreamFactory: DataSource.Factory,
            id: String,
            allowWrite: Boolean = true,
            maxCacheFileSize: Long = 5242880L,
            flags: Int = 2
        ): DataSource.Factory = CacheDataSourceCompatFactory(
                cache,
                upstreamFactory,
                createCacheReadDataSourceFactory(),
                if (allowWrite) createEncryptedDataSinkFactory(cache, maxCacheFileSize) else null,
                flags,
                getCacheDataSourceEventListener(),
                createCacheKeyFactory(id))

        /**
         * 캐시가 가능한 [CacheDataSource.Factory]를 생성합니다.
         * @param cache A [com.google.android.exoplayer2.upstream.cache.Cache]
         * @param upstreamFactory A [com.google.android.exoplayer2.upstream.DataSource.Factory]
         * @param id 캐싱 키를 생성할 식별자
         * @param maxCacheFileSize 캐시 파일의 사이즈
         */
        fun createCacheDataSourceFactory(
            cache: Cache,
            upstreamFactory: DataSource.Factory,
            id: String,
            maxCacheFileSize: Long = 5242880L
        ): CacheDataSource.Factory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheKeyFactory(createCacheKeyFactory(id))
                .setCacheWriteDataSinkFactory(createEncryptedDataSinkFactory(cache, maxCacheFileSize))
                .setCacheReadDataSourceFactory(createCacheReadDataSourceFactory())

        // DEBUG일 때만 캐시 이벤트를 로깅하는 리스너를 사용
        private fun getCacheDataSourceEventListener(): CacheDataSource.EventListener? =
            if (DEBUG) object : CacheDataSource.EventListener {
                // The message reads "ERROR" only for CACHE_IGNORED_REASON_ERROR; every other
                // reason is logged as "UNSET_LENGTH".
                override fun onCacheIgnored(reason: Int) {
                    Log.v(TAG, "cache ignored: reason=${if (reason == CacheDataSource.CACHE_IGNORED_REASON_ERROR) "ERROR" else "UNSET_LENGTH"}")
                }
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    Log.v(TAG, "read from cache: $cachedBytesRead (cache-size=$cacheSizeBytes)")
                }
            } else null
    }

    /**
     * maxDownload, 2 by default, is handed to DownloadTaskExecutor.
     */
    private val downloadTaskExecutor = DownloadTaskExecutor(maxDownload)

    fun cancel(id: String) {
        downloadTaskExecutor.cancelTask(id)
    }

    fun preload(
        id: String,
        uri: Uri,
        position: Long,
        duration: Long,
        cacheDataSourceFactory: CacheDataSource.Factory
    ) {
        // position and duration describe the span to preload, in the units the downloader reads as
        // clipping bounds.
        val target = DownloadSource(id, uri, position, duration, cacheDataSourceFactory)
        downloadTaskExecutor.submit(target)
    }

    fun isPreloading(id: String): Boolean {
        return downloadTaskExecutor.hasTask(id)
    }

    /**
     * Pausing and resuming apply to every download at once, not to a single id.
     */
    fun pause() {
        downloadTaskExecutor.pause()
    }

    fun resume() {
        downloadTaskExecutor.resume()
    }

    /**
     * Builds a new CacheDataSource for each call; a null cacheWriteFactory makes the source read
     * only, which is what allowWrite false gives.
     */
    class CacheDataSourceCompatFactory constructor(
        private val cache: Cache,
        private val upstreamFactory: DataSource.Factory,
        private val cacheReadFactory: DataSource.Factory,
        private val cacheWriteFactory: DataSink.Factory?,
        private val flags: Int,
        private val eventListener: CacheDataSource.EventListener?,
        private val cacheKeyFactory: CacheKeyFactory
    ) : DataSource.Factory {

        /**
         * Each call makes fresh upstream, read and write sources, so one factory can feed several
         * loaders at once.
         */
        override fun createDataSource(): DataSource = CacheDataSource(
                cache,
                upstreamFactory.createDataSource(),
                cacheReadFactory.createDataSource(),
                cacheWriteFactory?.createDataSink(),
                flags,
                eventListener,
                cacheKeyFactory
        )
    }
}
