package com.naver.zentemex.live

/**
 * State of a live broadcast: booked (not on air yet), started (on air), stopped (paused by the
 * broadcaster) or ended. Parsed from the server's status names, case-insensitively.
 */
enum class LiveStatus {
    BOOKED,
    STARTED,
    STOPPED,
    ENDED
}
