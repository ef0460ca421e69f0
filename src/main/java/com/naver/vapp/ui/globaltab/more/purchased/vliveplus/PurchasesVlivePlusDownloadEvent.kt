package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

import com.naver.vapp.base.downloader.DownloadState

/**
 * Download updates for one video, matched by videoSeq.
 */
sealed class PurchasesVlivePlusDownloadEvent {
    data class ProgressEvent(val videoSeq: Long, val progress: Int) : PurchasesVlivePlusDownloadEvent()
    /**
     * A null state is allowed and must be handled.
     */
    data class StateChangedEvent(val videoSeq: Long, val state: DownloadState?) : PurchasesVlivePlusDownloadEvent()
}
