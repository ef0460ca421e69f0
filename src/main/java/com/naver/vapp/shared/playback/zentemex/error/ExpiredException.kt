package com.naver.vapp.shared.playback.zentemex.error

/**
 * Thrown as a PlaybackException; both message and cause may be null.
 */
class ExpiredException(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause)
