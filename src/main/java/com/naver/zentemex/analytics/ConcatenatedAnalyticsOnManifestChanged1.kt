package com.naver.zentemex.analytics

import android.net.Uri

/**
 * Pairs the manifest with its Uri; the manifest is never null, as AnalyticsListener.onManifestChanged
 * requires.
 */
class ConcatenatedAnalyticsOnManifestChanged1(
    private val uri: Uri,
    private val manifest: Any
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit = listener.onManifestChanged(snapshot, uri, manifest)
}
