package com.naver.vapp.ui.globaltab.more.purchased.sticker

import com.naver.vapp.model.store.sticker.StickerList

/**
 * Sealed, so a when over these events is exhaustive; each case carries the clicked sticker.
 */
sealed class PurchasesStickerClickEvent {
    data class ItemClickEvent(val sticker: StickerList) : PurchasesStickerClickEvent()
    data class DeleteClickEvent(val sticker: StickerList) : PurchasesStickerClickEvent()
    data class DownloadClickEvent(val sticker: StickerList) : PurchasesStickerClickEvent()
}
