package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.naver.zentemex.utils.toUri
import java.util.regex.Pattern

/**
 * 정규표현식에 일치하는 경우만 구간요청 URL을 치환함.
 *
 */
internal class MultiTrackInterceptor(
    template: String,
    private val getTrackId: () -> String?) : ResolvingDataSource.Resolver {

    private val pattern: Pattern? = kotlin.runCatching {
        Pattern.compile(template, Pattern.CASE_INSENSITIVE)
    }.getOrNull()

    /**
     * Leaves the request unchanged when the template failed to compile, no track id is available,
     * or the uri has no path segment.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val p = pattern ?: return dataSpec
        val trackId = getTrackId() ?: return dataSpec
        val uri = dataSpec.uri ?: return dataSpec
        val filename = uri.lastPathSegment ?: return dataSpec
        // Only .ts and .m4v segments are rewritten; playlists and other files keep their original
        // uri.
        if (filename.endsWith(".ts", ignoreCase = true) || filename.endsWith(".m4v", ignoreCase = true)) {
            // Every match of the template in the full uri string is replaced by the track id.
            return dataSpec.withUri(p.matcher(uri.toString()).replaceAll(trackId).toUri())
        }
        return dataSpec
    }

}
