package com.naver.zentemex.api.audioplatform

/**
 * result is nullable, so callers must check it before reading the token; message is always
 * present.
 */
data class PlayTokenResponse(
        val message: String,
        val result: PlayTokenResult?
)
