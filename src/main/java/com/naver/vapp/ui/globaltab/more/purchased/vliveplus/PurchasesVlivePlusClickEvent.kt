package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.ItemPurchaseV2

/**
 * Clicks the purchased screen emits; sealed, so a when over them stays exhaustive.
 */
sealed class PurchasesVlivePlusClickEvent {
    /**
     * A singleton, since this click carries no data.
     */
    object EmptyPurchaseClickEvent: PurchasesVlivePlusClickEvent()
    data class TabClickEvent(val tabType: TabType): PurchasesVlivePlusClickEvent()
    /**
     * The URL may be null, so handlers must cope with a button without a link.
     */
    data class EventBtnClickEvent(val eventUrl: String?) : PurchasesVlivePlusClickEvent()
    data class DeleteBtnClickEvent(val product: ItemPurchaseV2) : PurchasesVlivePlusClickEvent()
    data class PauseBtnClickEvent(val product: ItemPurchaseV2) : PurchasesVlivePlusClickEvent()

    data class DownloadedVideoClickEvent(val video: VideoModel) : PurchasesVlivePlusClickEvent()
    data class DeleteDownloadedVideoBtnClickEvent(val downloadItem: DownloadItemModel) : PurchasesVlivePlusClickEvent()
    /**
     * Carries the state at click time so the handler can choose an action.
     */
    data class DownloadBtnClickEvent(val product: ItemPurchaseV2, val status: VlivePlusDownloadState) : PurchasesVlivePlusClickEvent()

    /**
     * Rights flags travel with the click so the handler needs no lookup.
     */
    data class ProductClickEvent(val product: ItemPurchaseV2, val isPublicOpen: Boolean, val hasRentalRight: Boolean) : PurchasesVlivePlusClickEvent()
    data class TicketClickEvent(val ticketId: String) : PurchasesVlivePlusClickEvent()
    data class TicketExpandBtnClickEvent(val ticketId: String) : PurchasesVlivePlusClickEvent()
}
