package com.naver.zentemex.api.audioplatform

/**
 * Either field may be null, so check result before reading tokens.
 */
data class DownloadTokenResponse(val result: DownloadTokenResult?, val message: String?)
