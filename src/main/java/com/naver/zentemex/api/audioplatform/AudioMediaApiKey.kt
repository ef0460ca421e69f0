package com.naver.zentemex.api.audioplatform

/**
 * Keys of MediaApi details for audio logging. All share the "AudioMediaApi@" prefix, so they stay
 * distinct from other APIs in the same map.
 */
object AudioMediaApiKey {
    private const val KEY_AUDIO_MEDIA_API_PREFIX = "AudioMediaApi@"

    const val KEY_AUDIO_PLAY_COUNT_API = KEY_AUDIO_MEDIA_API_PREFIX + "PlayCount"
    const val KEY_AUDIO_PLAY_TIME_API = KEY_AUDIO_MEDIA_API_PREFIX + "PlayTime"
    const val KEY_AUDIO_EVENT_API = KEY_AUDIO_MEDIA_API_PREFIX + "Event"
    const val KEY_AUDIO_HISTORY_RECORD_API = KEY_AUDIO_MEDIA_API_PREFIX + "PlayHistoryRecord"
    const val KEY_AUDIO_HISTORY_POSITION_API = KEY_AUDIO_MEDIA_API_PREFIX + "PlayHistoryPosition"
}
