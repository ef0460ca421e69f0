package com.naver.zentemex.player

enum class LiveLatencyMode {
    /**
     * Reducing latency is a key factor, but a best-effort service
     */
    REDUCED_LATENCY,

    /**
     * Always low latency
     */
    LOW_LATENCY
}
