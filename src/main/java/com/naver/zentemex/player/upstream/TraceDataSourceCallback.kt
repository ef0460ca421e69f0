package com.naver.zentemex.player.upstream

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.DebugDataSource
import com.naver.zentemex.utils.Footprint

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.text.NumberFormat
import java.util.Locale

/**
 * Opens one Footprint span per distinct last path segment; each name is traced only once per
 * instance.
 */
class TraceDataSourceCallback : DebugDataSource.Callback {

    private var currentUri: Uri = Uri.EMPTY
    private var currentName: String = ""
    private var label: String = ""
    private val visitedNames = mutableSetOf<String>()
    private var masterUrl: String? = null
    private val streamVariants = mutableMapOf<String, String>()

    private fun formatNumber(n: Long): String {
        return NumberFormat.getInstance(Locale.US).format(n)
    }

    private fun findVariant(path: String): Pair<String, String>? {
        streamVariants.entries.forEach {
            if (it.value.contains(path)) {
                return it.key to it.value
            }
        }
        return null
    }

    override fun onClose(uri: Uri?) {
        val footprint = Footprint.PLAYBACK_START_TIME
        if (!footprint.isStarted) {
            return
        }
        val name = uri?.lastPathSegment ?: return
        // Only names that opened a span in onResponse are ended here.
        if (!visitedNames.contains(name)) {
            return
        }
        footprint.finish(label)
    }

    override fun onOpening(dataSpec: DataSpec?) {
    }

    override fun onOpened(dataSpec: DataSpec?, length: Long, responseHeaders: Map<String, List<String>>?) {
        val footprint = Footprint.PLAYBACK_START_TIME
        if (!footprint.isStarted) {
            return
        }
        dataSpec?.uri?.let {
            currentUri = it
            // This return leaves onResponse entirely when the URI has no path segment.
            currentName = currentUri.lastPathSegment ?: return
            if (visitedNames.contains(currentName)) {
                return
            }
            when {
                currentName.endsWith(".ts") || currentName.endsWith(".mp4") -> {
                    // For example, a length of 1234567 gives "1,234,567 bytes.." followed by the
                    // last 10 characters of the name.
                    label = "${formatNumber(length)} bytes.." + currentName.takeLast(10)
                }
                currentName.endsWith(".m3u8") -> {
                    // The first .m3u8 seen is taken as the master playlist; every later one is
                    // treated as a variant playlist.
                    if (masterUrl == null) {
                        masterUrl = currentName
                        label = "master.m3u8"
                    } else {
                        // Matches when the variant URI recorded from the master contains this file
                        // name.
                        val variant = findVariant(currentName)
                        label = if (variant != null) {
                            variant.first + "|playlist.m3u8"
                        } else {
                            "playlist.m3u8"
                        }
                    }
                }
            }
            footprint.start(label)
            // Recorded after begin so that later responses for the same name never open a second
            // span.
            visitedNames.add(currentName)
        }
    }

    // Collects the variant playlists (keyed by resolution or bandwidth) listed in the master playlist.
    override fun onRead(buffer: ByteArray?, offset: Int, length: Int, ret: Int) {
        if (!Footprint.PLAYBACK_START_TIME.isStarted) {
            return
        }
        // Only the bytes actually read (ret) are parsed, and only while the master playlist is the
        // current label.
        if (label == "master.m3u8" && buffer != null && ret > 0) {
            val br = BufferedReader(InputStreamReader(ByteArrayInputStream(buffer, offset, ret)))
            var line = br.readLine()
            var variant: String? = null
            while (line != null) {
                line = line.trim()
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    variant = if (line.contains("RESOLUTION")) {
                        line.extractBetween("RESOLUTION=", ",")
                    } else {
                        line.extractBetween("BANDWIDTH=", ",")
                    }
                } else if (variant != null) {
                    streamVariants[variant] = line
                    variant = null
                }

                line = br.readLine()
            }
            br.close()
        }
    }

}

/**
 * The text between the first [start] and the next [end] after it; up to the end of the string when
 * [end] does not follow, and null when [start] is absent.
 */
private fun String.extractBetween(start: String, end: String): String? {
    val from = indexOf(start).takeIf { it >= 0 }?.plus(start.length) ?: return null
    val to = indexOf(end, from).takeIf { it >= 0 } ?: length
    return substring(from, to)
}
