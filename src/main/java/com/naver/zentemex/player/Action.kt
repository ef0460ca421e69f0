package com.naver.zentemex.player

/**
 * When needSynchronized is left out it defaults to false, and userData defaults to null.
 */
data class Action(
        val name: String,
        val userData: Any? = null,
        val needSynchronized: Boolean = false
) {
    companion object {
        /**
         * The constants below are plain string names for Action.name; two actions are equal when
         * name, userData and needSynchronized all match.
         */
        const val STREAM_AD_CONTAINER_CHANGED = "STREAM_AD_CONTAINER_CHANGED"
        const val AD_CONTAINER_CHANGED = "AD_CONTAINER_CHANGED"
        const val AD_RENDER_SETTING_CHANGED = "AD_RENDER_SETTING_CHANGED"

        const val SUSPENDED = "SUSPENDED"

        const val RESTORED = "RESTORED"

        const val LIFECYCLE_RESUMED = "LIFECYCLE_RESUMED"
        const val LIFECYCLE_PAUSED = "LIFECYCLE_PAUSED"

        const val MULTIVIEW_FRAME_METADATA = "MULTIVIEW_FRAME_METADATA"
        const val PLAYER_PRIORITY = "PLAYER_PRIORITY"
        const val ASSERT_PLAYLIST_STUCK = "ASSERT_PLAYLIST_STUCK"

        const val RELEASE_AUDIO_FOCUS = "RELEASE_AUDIO_FOCUS"
        const val PLAYER_FACTORY = "PLAYER_FACTORY"
        const val PLAYBACK_PARAMS = "PLAYBACK_PARAMS"
        const val DEEP_PAUSE = "DEEP_PAUSE"
        const val VIDEO_DISABLED = "VIDEO_DISABLED"
        const val SOURCE_RESTART = "SOURCE_RESTART"
        const val DIMENSION_REQUIRE = "DIMENSION_REQUIRE"
        const val VIEWPORT_SIZE_CHANGED = "VIEWPORT_SIZE_CHANGED"
        const val LIVE_LATENCY_CHANGED = "LIVE_LATENCY_CHANGED"
        const val SEND_AD_EVENT = "SEND_AD_EVENT"
        const val INVALIDATE_SURFACE = "INVALIDATE_SURFACE"
    }
}
