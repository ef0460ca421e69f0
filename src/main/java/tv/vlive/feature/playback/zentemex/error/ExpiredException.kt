package tv.vlive.feature.playback.zentemex.error

/**
 * Carries no fields of its own; the mapper turns it into Reason.EXPIRED.
 */
class ExpiredException(message: String? = null, cause: Throwable? = null) : PlaybackException(message, cause)
