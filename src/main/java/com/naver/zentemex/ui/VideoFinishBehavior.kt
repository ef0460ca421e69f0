package com.naver.zentemex.ui

/**
 * What happens when playback reaches the end.
 */
enum class VideoFinishBehavior {
    REPLAY_VIEW,
    NEXT_VIDEO
}
