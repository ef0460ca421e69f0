package com.naver.exoplayer.upstream

/**
 * Strips the first line of each listed tag from a playlist that carries #EXTINF; playlists without
 * that tag pass through unchanged.
 */
class HlsMediaPlaylistInterceptor(private val exclusiveTags: Array<String>) : Interceptor<String> {
    private fun String.removeTagLine(tag: String): String {
        val startIndex = indexOf(tag)
        if (startIndex == -1) return this
        // Removes through the newline so no blank line is left; a tag on a final line with no
        // newline is kept.
        val endIndex = indexOf("\n", startIndex, true)
        if (endIndex == -1) return this

        return removeRange(startIndex, endIndex + 1)
    }

    override fun process(data: String): String {
        if (!data.contains(extInfTag)) return data

        var result = data
        exclusiveTags.forEach {
            result = result.removeTagLine(it)
        }

        return result
    }

    companion object {
        private const val extInfTag = "#EXTINF"
    }
}
