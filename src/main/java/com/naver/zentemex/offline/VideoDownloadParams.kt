package com.naver.zentemex.offline

/**
 * Video download options; downloads are cancelled below the minimum percentage of free storage.
 */
data class VideoDownloadParams(
    @androidx.annotation.IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,
    override val downloadCoverImage: Boolean = true,
    val licenseRequired: Boolean = true,
    val preferredResolution: Int = 720
) : DownloadParams
