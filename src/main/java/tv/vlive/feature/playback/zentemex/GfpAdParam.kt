package tv.vlive.feature.playback.zentemex

import androidx.annotation.Keep

@Keep
class GfpAdParam(
        val pt: String,
        val ot: String,
        val v_theme: String,
        val v_media: String,
        val calp: String,
        val cc: String
) {
    /**
     * Keys match the property names exactly, so a renamed property needs its key changed too.
     */
    fun toMap(): Map<String, String> = mapOf(
            "pt" to pt,
            "ot" to ot,
            "v_theme" to v_theme,
            "v_media" to v_media,
            "calp" to calp,
            "cc" to cc
    )
}
