package com.naver.zentemex.api.audioplatform

/**
 * Pairs one audio ID with the download token issued for it.
 */
data class DownloadToken(
    val audioId: String,
    val downloadToken: String
)
