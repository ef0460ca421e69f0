package com.naver.exoplayer.preloader

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec

/**
 * Builds and reads cache keys so the same media path with the same content id always maps to one
 * cache entry.
 */
object CacheKeys {
    // Cache keys are built from the Uri path, with the content id appended as a query parameter.
    private const val CACHE_CONTENT_ID_PARAMETER_NAME = "cache_content_id"

    private fun appendCacheContentId(
        uri: Uri,
        id: String
    ): Uri {
        return if (uri == Uri.EMPTY || id.isEmpty()) {
            uri
        } else {
            uri.buildUpon().appendQueryParameter(CACHE_CONTENT_ID_PARAMETER_NAME, id).build()
        }
    }

    private fun appendIdToPath(path: String, id: String): String {
        return if (path.isEmpty() || id.isEmpty()) {
            path
        } else {
            val uri = Uri.parse(path)
            appendCacheContentId(uri, id).toString()
        }
    }

    fun createCacheKey(uri: Uri, id: String): String {
        // A Uri without a path falls back to its full string, and no id is appended.
        val path = uri.path ?: return uri.toString()

        return if (id.isEmpty()) path else appendIdToPath(path, id)
    }

    /**
     * An explicit DataSpec key always wins over a derived one.
     */
    fun createCacheKeyForSpec(spec: DataSpec, id: String) = if (spec.key.isNullOrEmpty()) {
        createCacheKey(spec.uri, id)
    } else {
        spec.key!!
    }

    fun getCacheContentId(uri: Uri?): String? {
        return uri?.getQueryParameter(CACHE_CONTENT_ID_PARAMETER_NAME)
    }

    fun getCacheContentIdFromPath(path: String?): String? {
        return if (path.isNullOrEmpty()) {
            null
        } else {
            getCacheContentId(Uri.parse(path))
        }
    }
}
