package com.naver.gfpsdk.neonplayer.videoadvertise.player

enum class VideoAdState {
    IDLE, INITIALIZING, PAUSED, PLAYING, BUFFERING, STOPPED, FINISHED, ERROR;

    companion object {
        /**
         * True only for INITIALIZING, PAUSED, PLAYING and BUFFERING. IDLE, STOPPED, FINISHED and
         * ERROR return false.
         */
        fun isPlayingState(state: VideoAdState): Boolean {
            return listOf(INITIALIZING, PAUSED, PLAYING, BUFFERING).contains(state)
        }
    }
}
