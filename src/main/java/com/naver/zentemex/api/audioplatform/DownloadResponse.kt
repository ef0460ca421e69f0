package com.naver.zentemex.api.audioplatform

/**
 * Result is nullable; callers must handle a response carrying no result.
 */
data class DownloadResponse(val result: Result?)
