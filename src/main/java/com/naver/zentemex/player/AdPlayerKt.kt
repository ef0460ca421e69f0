package com.naver.zentemex.player

import android.util.Base64
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer

/**
 * Returns null when the ad carries no normalizer name; otherwise always returns params, even when
 * the metadata cannot be decoded.
 */
internal fun toAudioNormalizeParams(params: VideoAdPlayer.LoadParams): AudioNormalizeParams? {
    val normalizer = params.normalizerMode ?: return null
    val data = params.data?.let {
        kotlin.runCatching {
            // Only an encoding of "base64", in any case, uses the standard alphabet; every other
            // value, including null, is decoded as URL-safe Base64.
            if (params.contentEncoding.equals("base64", true)) {
                Base64.decode(it, Base64.DEFAULT)
            } else {
                Base64.decode(it, Base64.URL_SAFE)
            }
        }.onFailure {
            // A decode failure is only logged; data becomes null, which turns a "gaudio"
            // normalizer into CLIENT mode instead of STRICT.
            Logger.warn("Loudness", "Loudness Metadata Error", it)
        }.getOrNull()
    }
    // Matching is case-insensitive; any unrecognised normalizer name yields NONE rather than
    // failing.
    val mode = when (normalizer.toLowerCaseUs()) {
        "transparent" -> AudioNormalizeParams.Mode.TRANSPARENT
        "gaudio" -> if (data != null) AudioNormalizeParams.Mode.STRICT else AudioNormalizeParams.Mode.CLIENT
        else -> AudioNormalizeParams.Mode.NONE
    }
    // Without a loudness value from the ad, the target loudness falls back to -16.0.
    return AudioNormalizeParams(mode, params.targetLoudness
            ?: -16.0f, data)
}

/**
 * Null when the extra is absent or is not an AdPlayer, so callers must handle both cases alike.
 */
internal fun Player.findAdPlayer(): AdPlayer? {
    return getExtra("FIND_AD_PLAYER")?.run {
        this as? AdPlayer
    }
}
