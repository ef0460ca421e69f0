package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

/**
 * Kinds of failure or empty result the purchased list can report; UNKNOWN covers anything else.
 */
enum class ErrorType {
    EMPTY_PURCHASE,
    EMPTY_DOWNLOAD,
    UNKNOWN
}
