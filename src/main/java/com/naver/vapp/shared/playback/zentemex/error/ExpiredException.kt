package com.naver.vapp.shared.playback.zentemex.error

import tv.vlive.feature.playback.zentemex.error.PlaybackException

/**
 * Thrown as a PlaybackException; both message and cause may be null.
 */
class ExpiredException(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause)
