package com.naver.zentemex.api.audioplatform

/**
 * Holds the credentials sent on audio cloud requests; version defaults to 1 unless a caller passes
 * another.
 */
data class AudioCloudAuth(
        val version: Int = DEFAULT_VERSION,
        val accessId: String,
        val accessToken: String
) {

    /**
     * Values are inserted as-is, so a comma in accessId or accessToken would split the header's
     * fields.
     */
    fun toHeader(): Map<String, String> {
        // x-audioc-app-auth: “SECRET Version={version},AccessId={accessId},AccessToken={accessToken}”
        return mapOf("x-audioc-app-auth" to "SECRET Version=$version,AccessId=$accessId,AccessToken=$accessToken")
    }

    companion object {
        const val DEFAULT_VERSION = 0x01
    }
}
