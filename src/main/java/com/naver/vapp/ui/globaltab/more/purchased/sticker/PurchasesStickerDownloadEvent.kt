package com.naver.vapp.ui.globaltab.more.purchased.sticker

import com.naver.vapp.model.store.sticker.StickerList
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo

/**
 * Sealed download updates; only the in-progress event carries the sticker, completion carries just
 * the DownloadInfo.
 */
sealed class PurchasesStickerDownloadEvent {
    data class DownloadingEvent(val sticker: StickerList, val downloadInfo: DownloadInfo) : PurchasesStickerDownloadEvent()
    data class DownloadCompleteEvent(val downloadInfo: DownloadInfo) : PurchasesStickerDownloadEvent()
}
