@file:JvmName("GladPlayerAdapterKt")

package com.naver.zentemex.glad

import com.naver.zentemex.videoadvertise.player.VideoAdPlayer
import org.json.JSONObject

/**
 * Reads the loudness JSON into LoadParams. A null or blank string, or any missing key or parse
 * failure, gives the default LoadParams.
 */
fun String?.parseLoadParams(): VideoAdPlayer.LoadParams {
    if (isNullOrBlank()) return VideoAdPlayer.LoadParams()
    return runCatching {
        with(JSONObject(this)) {
            // getBoolean and getString throw if the key is missing; runCatching turns that into
            // the default result.
            val enable = getBoolean("enable")
            val contentEncoding = getString("contentEncoding")
            val data = getString("data")
            val properties: JSONObject? = getJSONObject("properties")
            val targetLoudness = properties?.getDouble("targetLoudness")?.toFloat()
            val mode = properties?.getString("mode")

            VideoAdPlayer.LoadParams(
                normalizerMode = if (enable) mode else null,
                contentEncoding = contentEncoding,
                data = data,
                targetLoudness = targetLoudness
            )
        }
    }.getOrNull() ?: VideoAdPlayer.LoadParams()
}
