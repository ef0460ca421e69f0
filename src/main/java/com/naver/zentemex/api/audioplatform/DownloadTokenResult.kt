package com.naver.zentemex.api.audioplatform

/**
 * Token list is non-null; it may still be empty.
 */
data class DownloadTokenResult(val downloadTokens: List<DownloadToken>)
