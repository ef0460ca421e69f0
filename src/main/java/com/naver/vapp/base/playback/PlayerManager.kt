package com.naver.vapp.base.playback

const val PRISM_PLAYER_TAG = "[ZenteMex]"

/**
 * Shared constants for player logging, defaults and the keys of stored player data.
 */
const val PLAYER_DEFAULT_VALUE = 270

const val VOD_STATUS_KEY = "vod-status"

const val SERVICE_STASHED_DATA_KEY = "service_stashed_data"

const val AUTO_PLAY_KEY = "can_auto_play"
