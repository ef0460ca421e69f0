package com.naver.zentemex.analytics

import android.net.Uri

/**
 * Pairs the manifest with its Uri; the manifest may be null and is passed through untouched.
 */
class ConcatenatedAnalyticsOnManifestChanged1(
    private val uri: Uri,
    private val manifest: Any
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit = listener.onManifestChanged(snapshot, uri, manifest)
}
