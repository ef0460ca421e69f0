@file:JvmName("Caches")

package com.naver.exoplayer.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import com.naver.exoplayer.preloader.CacheKeys
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.security.getMD5Checksum
import java.io.File

private const val bufferSize = 10 * 1024
private const val rootDirName = "zentemex_offline"
private const val cacheDirName = "default"
private const val audioDirName = "audio"
private const val ncgDirName = "ncg"
private const val shlsDirName = "shls"
private const val coverDirName = "cover"
private const val subtitlesDirName = "subtitles"
private const val ncgExtension = "ncg"
private const val zipExtension = "zip"

@Volatile
private var databaseProvider: DatabaseProvider? = null
@Volatile
private var cache: Cache? = null

private val databaseLock = Any()
private val cacheLock = Any()


fun createCacheDataSourceFactory(id: String, upstreamFactory: DataSource.Factory?): CacheDataSource.Factory {
    val cache = getCache(ZenteMex.installedConfigurationOrThrow.context)
    return CacheDataSource.Factory().apply {
        setCache(cache)
        setCacheReadDataSourceFactory(createCacheReadDataSourceFactory())
        // Passing -1 as the maximum file size replaces the 5 MiB default for this factory.
        setCacheWriteDataSinkFactory(createEncryptedDataSinkFactory(cache, -1));
        setCacheKeyFactory(createCacheKeyFactory(id))
        setUpstreamDataSourceFactory(upstreamFactory)
    }
}

/**
 * 캐시에 AES 로 암호화하여 기록하는 DataSink Factory 를 만듭니다.
 */
fun createEncryptedDataSinkFactory(cache: Cache, maxCacheFileSize: Long = 5 * 1024 * 1024L): DataSink.Factory {
    return object : DataSink.Factory {
        override fun createDataSink(): DataSink {
            val sink = CacheDataSink(cache, maxCacheFileSize)
            val bs = ZenteMex.installedConfigurationOrThrow.preference.cacheSecretKey
            // Every sink gets a fresh 10 KiB (10 * 1024 bytes) buffer, and reads the key again
            // from the player preference on each creation.
            return AesCipherDataSink(bs, sink, ByteArray(bufferSize))
        }
    };
}

/**
 * 암호화된 캐시 파일을 복호화하여 읽는 DataSource Factory 를 만듭니다.
 */
fun createCacheReadDataSourceFactory(): DataSource.Factory {
    return DataSource.Factory {
        // Reading uses the same key source as the encrypted sink, so cached files only read back
        // correctly while that key is unchanged.
        AesCipherDataSource(ZenteMex.installedConfigurationOrThrow.preference.cacheSecretKey, FileDataSource())
    }
}

fun createCacheKeyFactory(id: String): CacheKeyFactory {
    return object : CacheKeyFactory {
        override fun buildCacheKey(spec: DataSpec): String {
            return CacheKeys.createCacheKeyForSpec(spec, id)
        }
    }
}

fun getCache(context: Context): Cache {
    synchronized(cacheLock) {
        if (cache == null) {
            // External app storage is used when it is available, otherwise internal files; every
            // path helper below resolves the same root this way.
            val rootDir = File(context.getExternalFilesDir(null) ?: context.filesDir, rootDirName)

            // NoOpCacheEvictor never removes entries, so the cache grows until files are deleted
            // some other way.
            cache = SimpleCache(
                    File(rootDir, cacheDirName),
                    NoOpCacheEvictor(),
                    getDatabaseProvider(context)
            )
        }
        // Inside the lock, the cache was either already set or set just above, so the non-null
        // assertion cannot fail here.
        return@getCache cache!!
    }
}

fun getDatabaseProvider(context: Context): DatabaseProvider {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the
    // provider exists.
    if (databaseProvider == null) {
        synchronized(databaseLock) {
            if (databaseProvider == null) {
                databaseProvider = ExoDatabaseProvider(context)
            }
        }
    }
    return databaseProvider!!
}

fun getOfflineFile(context: Context, protectionSystem: ProtectionSystem, id: String): File {
    val rootDir = File(context.getExternalFilesDir(null) ?: context.filesDir, rootDirName)
    rootDir.mkdirs()

    val (dir: File, ext: String) = when (protectionSystem) {
        ProtectionSystem.SECURE_VOD -> Pair(File(rootDir, shlsDirName), zipExtension)
        ProtectionSystem.NCG -> Pair(File(rootDir, ncgDirName), ncgExtension)
        else -> return File(rootDir, "${id.getMD5Checksum()}")
    }
    dir.mkdirs()

    // Hashing the id with md5 gives a fixed-length file name no matter which characters the id
    // contains.
    return File(dir, "${id.getMD5Checksum()}.$ext")
}

fun getAudioFile(context: Context, audioId: String): File {
    val rootDir = File(context.getExternalFilesDir(null) ?: context.filesDir, rootDirName)
    rootDir.mkdirs()
    val dir = File(rootDir, audioDirName)
    dir.mkdirs()
    return File(dir, "${audioId.getMD5Checksum()}")
}

fun getCoverDir(context: Context): File {
    val rootDir = File(context.getExternalFilesDir(null) ?: context.filesDir, rootDirName)
    rootDir.mkdirs()
    return File(rootDir, coverDirName).apply {
        mkdirs()
    }
}

fun getCoverFile(context: Context, id: String): File {
    return File(getCoverDir(context), "${id.getMD5Checksum()}")
}

fun getSubtitlesDir(context: Context): File {
    val rootDir = File(context.getExternalFilesDir(null) ?: context.filesDir, rootDirName)
    rootDir.mkdirs()
    return File(rootDir, subtitlesDirName).apply {
        mkdirs()
    }
}

fun getSubtitlesDirFor(context: Context, id: String): File {
    return File(getSubtitlesDir(context), "${id.getMD5Checksum()}").apply {
        mkdirs()
    }
}

fun getSubtitleFile(context: Context, id: String, remoteUri: Uri): File {
    // The subtitle file name is the md5 of the full remote URI, so each distinct URI for the same
    // id gets its own file.
    return File(getSubtitlesDirFor(context, id), "${remoteUri.toString().getMD5Checksum()}")
}
