package com.naver.vapp.ui.error

/**
 * Tells a network failure apart from a failure in the download itself.
 */
enum class DownloadExceptionType {
    NETWORK, DOWNLOAD
}
