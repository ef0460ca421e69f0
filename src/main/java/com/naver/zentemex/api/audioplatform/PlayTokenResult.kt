package com.naver.zentemex.api.audioplatform

/**
 * Both fields are non-null in Kotlin, but a JSON parser may still leave them null.
 */
data class PlayTokenResult(
        val audioId: String,
        val playToken: String
)
