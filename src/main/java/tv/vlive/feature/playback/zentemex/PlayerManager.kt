package tv.vlive.feature.playback.zentemex

internal const val LOG_PREFIX = "[ZenteMex]"

/**
 * Shared limit value used across the player code.
 */
internal const val SIZE_LIMIT = 270

internal const val VOD_STATUS_KEY = "vod-status"
internal const val STASHED_DATA_KEY = "service_stashed_data"
internal const val AUTO_PLAY_KEY = "can_auto_play"
