package com.naver.vapp.ui.globaltab.more.purchased.sticker

/**
 * Three sticker download states; the code shown gives no transition order.
 */
enum class DownloadStatus {
    DOWNLOADABLE,
    DOWNLOADING,
    DOWNLOADED
}
