package com.naver.zentemex.videoadvertise

/**
 * Stage where the ad error occurred.
 */
enum class AdErrorType {
    LOAD,
    PLAY,
    STREAM
}
