package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import java.io.InputStream

/**
 * Parses with the base parser, then hands the manifest to the interceptors, which may replace it.
 */
class ExtendedDashParser(
    private val baseParser: ParsingLoadable.Parser<DashManifest> = DashManifestParser(),
    private val interceptors: List<(DashManifest) -> DashManifest>? = null
) : ParsingLoadable.Parser<DashManifest> {
    override fun parse(uri: Uri, inputStream: InputStream): DashManifest {
        val manifest = baseParser.parse(uri, inputStream)
        return manifest.intercept(interceptors)
    }
}
