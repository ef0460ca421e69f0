package com.naver.zentemex.security

import android.content.Context
import android.net.Uri
import com.naver.exoplayer.upstream.Interceptor
import com.naver.zentemex.api.NotOkHttp
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.removeQueryParameters

/**
 * Query parameter names come from NativeSupport; if any is null, intercept() returns every URI
 * unchanged.
 */
class SecureLiveInterceptor(context: Context, masterUri: Uri = Uri.EMPTY) : Interceptor<Uri> {
    private val keyParam = NativeSupport.getKey(context, 2)
    private val playlistParam = NativeSupport.getKey(context, 3)
    private val segmentParam = NativeSupport.getKey(context, 4)

    private var masterUri = masterUri
    /**
     * The "__undef" fallback only avoids passing a null name, so with no key name the token stays
     * absent unless the master URI happens to carry that parameter.
     */
    private var token = this.masterUri.getQueryParameter(keyParam ?: "__undef")

    override fun intercept(uri: Uri?): Uri? {
        uri ?: return uri
        if (keyParam == null || playlistParam == null || segmentParam == null) {
            return uri
        }
        // Without a master URI, the first playlist request carrying the key becomes the master.
        if (masterUri == Uri.EMPTY && isPlaylistRequest(uri)) {
            masterUri = uri
            token = uri.getQueryParameter(keyParam)
        }
        // Without a token there is nothing to append, so requests pass through as given.
        if (token == null) {
            return uri
        }
        val path = uri.path ?: return uri

        // The master path gets the key parameter, other .m3u8 paths the playlist parameter and .ts
        // paths the segment parameter, matched case-insensitively; anything else is left alone.
        val param = when {
            masterUri.path == path -> keyParam
            path.endsWith(".m3u8", true) -> playlistParam
            path.endsWith(".ts", true) -> segmentParam
            else -> null
        }
        // A URI that already has the chosen parameter is kept as is. Otherwise all three
        // parameters are removed and only the chosen one is added back with the token, so no stale
        // value survives.
        return param?.takeIf { uri.getQueryParameter(it) == null }
            ?.let { key ->
                NotOkHttp.build(uri.removeQueryParameters(keyParam, playlistParam, segmentParam)) {
                    NotOkHttp.appendQuery(this, key, token)
                }
            }
            ?: uri
    }

    private fun isPlaylistRequest(uri: Uri): Boolean {
        return uri.path?.endsWith(".m3u8", true) == true && keyParam != null && uri.getQueryParameter(keyParam) != null
    }
}
