package com.naver.zentemex.player

/**
 * BANDWIDTH is the only strategy this enum defines.
 */
enum class AbrStrategy {
    BANDWIDTH
}
