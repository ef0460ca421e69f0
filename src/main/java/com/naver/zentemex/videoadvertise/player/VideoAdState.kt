package com.naver.zentemex.videoadvertise.player

/**
 * 광고 재생 상태.
 */
enum class VideoAdState {
    /**
     * Playback states of an ad. FINISHED and ERROR are listed apart from STOPPED, matching the
     * separate onEnded, onError and onStop callbacks.
     */
    IDLE, INITIALIZING, PAUSED, PLAYING, BUFFERING, STOPPED, FINISHED, ERROR
}
