package com.naver.zentemex.utils

/**
 * NONE is also returned when the transport cannot be determined or lookup fails.
 */
enum class NetworkTransport {
    NONE, CELLULAR, LTE, WIFI, ETHERNET
}
