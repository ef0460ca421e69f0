package tv.vlive.push

/**
 * mustBeSynced defaults to false when only the token is given.
 */
data class SyncItem(val token: String, val mustBeSynced:Boolean = false)
