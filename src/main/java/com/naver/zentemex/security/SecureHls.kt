package com.naver.zentemex.security

import android.net.Uri
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.create
import com.naver.zentemex.utils.toUriFromString

private const val SCHEME = "shls"
private const val HOST = "download"
private const val URI_PARAM = "uri"
private const val MD5_PARAM = "md5"

internal inline fun <R> callSafely(block: () -> R): R = runSafely(block)

fun Uri.parseSecureHlsDownloadUri(): Pair<String?, String?> {
    // Any other URI yields a pair of nulls instead of throwing.
    return if (scheme != SCHEME || host != HOST) {
        null to null
    } else {
        getQueryParameter(URI_PARAM) to getQueryParameter(MD5_PARAM)
    }
}

/**
 * Rethrows a ZenteMexException as it is and wraps anything else in the Shls DRM error code, so
 * callers see a single error type.
 */
private inline fun <R> runSafely(block: () -> R): R {
    return runCatching {
        block()
    }.recoverCatching { th ->
        throw (th as? ZenteMexException
            ?: ErrorCode.Drm.Shls.unspecified.create(
                cause = th
            ))
    }.getOrThrow()
}

fun String.toSecureHlsDownloadUri(md5: String? = null): Uri {
    // An empty string maps to Uri.EMPTY instead of a shls URI with an empty parameter.
    if (this.isEmpty()) return Uri.EMPTY
    val uri = this.toUriFromString()
    // Already-wrapped URIs are returned as they are, so calling this twice does not nest them.
    return if (uri.scheme == SCHEME && uri.host == HOST) {
        uri
    } else {
        val builder = Uri.Builder()
        builder.scheme(SCHEME)
        builder.authority(HOST)
        builder.appendQueryParameter(URI_PARAM, this)
        if (!md5.isNullOrEmpty()) {
            builder.appendQueryParameter(MD5_PARAM, md5)
        }
        builder.build()
    }
}
