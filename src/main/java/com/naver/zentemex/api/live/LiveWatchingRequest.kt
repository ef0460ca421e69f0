package com.naver.zentemex.api.live

/**
 * Only first and quality can change; osType and playerType default to this client's fixed
 * identifiers.
 */
data class LiveWatchingRequest(
        var first: Boolean,
        var quality: String,
        val osType: String? = "ANDROID",
        val playerType: String? = "neon_and"
)
