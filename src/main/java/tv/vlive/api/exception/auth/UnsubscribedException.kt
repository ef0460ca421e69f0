package tv.vlive.api.exception.auth

/**
 * Message defaults to empty; code defaults to 0.
 */
data class UnsubscribedException(
    val code: Int = 0,
    val msg: String? = ""
) : Exception(msg)
