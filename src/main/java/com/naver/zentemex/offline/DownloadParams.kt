package com.naver.zentemex.offline

/**
 * limit and isEnabled have defaults, so implementers override only what differs.
 */
interface DownloadParams {
    val limit: Int
        get() = DEFAULT_LIMIT

    val isEnabled: Boolean
        get() = DEFAULT_ENABLED

    /** Downloads are refused when free storage is below this percentage; 0 turns the check off. */
    val minStorageSpacePercentage: Int

    val downloadCoverImage: Boolean

    companion object {
        const val DEFAULT_LIMIT = 10
        const val DEFAULT_ENABLED = true
    }
}
