package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

/**
 * Download states shown for a purchased item, with UNKNOWN as a fallback outside the named states.
 */
enum class VlivePlusDownloadState {
    DOWNLOADABLE,
    UNABLE_TO_DOWNLOAD,
    COMPLETE,
    QUEUE,
    ERROR_PAUSED,
    PAUSED,
    DOWNLOADING,
    UNKNOWN
}
