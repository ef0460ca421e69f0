package com.naver.zentemex.security

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.appendQuery
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.removeQuery

/**
 * Resolves each request URI for secure live playback, attaching the stream token under the query
 * key expected for that kind of resource; the URI is returned unchanged if any key or the token is
 * missing.
 */
internal class SecureLiveUriResolver(
    context: Context,
    private val contentProtection: ContentProtection?,
    masterUri: Uri = Uri.EMPTY
) : ResolvingDataSource.Resolver {

    private val masterQueryKey: String? = NativeSupport.getKey(context, 2)
    private val playlistQueryKey: String? = NativeSupport.getKey(context, 3)
    private val segmentQueryKey: String? = NativeSupport.getKey(context, 4)

    private var currentUri: Uri = masterUri
    private var token: String? = when (contentProtection?.protectionSystem) {
        // For GDA the token comes from the master URI's query; for other systems it starts empty.
        // If no master key is available, a placeholder name is looked up instead.
        ProtectionSystem.SECURE_LIVE_GDA -> currentUri.getQueryParameter(masterQueryKey ?: "__undef")
        else -> ""
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        var uri = dataSpec.uri ?: return dataSpec
        when (contentProtection?.protectionSystem) {
            ProtectionSystem.SECURE_LIVE_GDA -> {
                val masterKey = masterQueryKey ?: return dataSpec
                val playlistKey = playlistQueryKey ?: return dataSpec
                val segmentKey = segmentQueryKey ?: return dataSpec

                // Only the first master playlist seen, marked by carrying the master key, fixes
                // the master URI and token; later master-looking URIs change neither.
                if (currentUri == Uri.EMPTY && uri.isMasterPlaylistUri) {
                    currentUri = uri
                    token = uri.getQueryParameter(masterKey)
                }

                val token = token ?: return dataSpec
                val path = uri.path ?: return dataSpec
                // The query key carrying the token depends on whether the master playlist,
                // a media playlist or a segment is requested.
                val paramKey = when (path) {
                    // A request whose path equals the master path gets the master key, even when
                    // its query differs.
                    currentUri.path -> masterKey
                    else -> when {
                        path.endsWith(".m3u8", true) -> playlistKey
                        path.endsWith(".ts", true) -> segmentKey
                        else -> null
                    }
                }

                // An existing token for the chosen key is kept as is; otherwise every token key is
                // stripped before the new one is added, so a URI never carries two of them.
                if (paramKey != null && uri.getQueryParameter(paramKey) == null) {
                    uri = uri.removeQuery(masterKey, playlistKey, segmentKey).buildUri {
                        appendQuery(paramKey, token)
                    }
                }
            }
            ProtectionSystem.SECURE_LIVE_SMP -> {
                if (uri.path?.endsWith(".ts", true) == true) {
                    // The token is taken from the content protection's "token" param only while it
                    // is null or empty, so a non-empty one is reused afterwards.
                    if (token.isNullOrEmpty()) {
                        token = contentProtection.params?.get("token")
                    }
                    // The token is appended to the segment's existing query as is.
                    uri = uri.buildUpon()
                        .encodedQuery(
                            uri.encodedQuery?.let { "$it&$token" } ?: token
                        )
                        .build()
                }
            }
            else -> {}
        }
        return dataSpec.withUri(uri)
    }

    private val Uri.isMasterPlaylistUri: Boolean
        get() = path?.endsWith(".m3u8", true) == true && masterQueryKey?.let { getQueryParameter(it) } != null
}
