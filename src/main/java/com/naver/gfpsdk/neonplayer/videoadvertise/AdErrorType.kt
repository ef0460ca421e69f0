package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * [AdErrorType]
 *
 * An AdErrorType enumerates the general category of the error.
 */
enum class AdErrorType {
    /**
     * Failure before playback could begin.
     */
    LOAD,
    /**
     * Failure after playback was under way.
     */
    PLAY
}
