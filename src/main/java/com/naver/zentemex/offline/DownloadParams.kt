package com.naver.zentemex.offline

/**
 * Both members have defaults, so implementers override only what differs.
 */
interface DownloadParams {
    val limit: Int
        get() = DEFAULT_LIMIT

    val isEnabled: Boolean
        get() = DEFAULT_ENABLED

    companion object {
        const val DEFAULT_LIMIT = 10
        const val DEFAULT_ENABLED = true
    }
}
