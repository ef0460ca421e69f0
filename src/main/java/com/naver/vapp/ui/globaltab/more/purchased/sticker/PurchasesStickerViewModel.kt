package com.naver.vapp.ui.globaltab.more.purchased.sticker

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle

import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.toStickerList
import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.model.store.sticker.StickerList
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.DownloadExceptionType
import com.naver.vapp.ui.error.NoPurchasesStickerItemException
import com.naver.vapp.ui.error.StickerDownloadException
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesProductType
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository
import com.naver.vapp.ui.globaltab.more.store.sticker.Result
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager
import com.naver.vapp.ui.globaltab.more.store.sticker.download.DownloadInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable

/**
 * Holds only the application context, which lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
class PurchasesStickerViewModel @ViewModelInject constructor(
    @Assisted val bundle: SavedStateHandle,
    @ApplicationContext val context: Context,
    private val repository: PurchasesRepository
) : DisposableViewModel() {

    val TAG = PurchasesStickerViewModel::class.java.simpleName

    private val stickerManager: StickerManager by lazy {
        StickerManager.getInstance()
    }

    val errorEvent = SingleLiveEvent<Throwable>()
    val itemsEvent = SingleLiveEvent<List<PurchasesStickerItem>>()
    val stickerEvent = SingleLiveEvent<StickerList>()
    val clickEvent = SingleLiveEvent<PurchasesStickerClickEvent>()
    val downloadEvent = SingleLiveEvent<PurchasesStickerDownloadEvent>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    var empty = false
    /**
     * Starts at 1; page 1 is the only page for which an empty response raises an error.
     */
    var page = 1

    /**
     * Emits once each time the network reports available, so a reconnect reloads the current page;
     * each emission turns the loading indicator on until a result or an error arrives.
     */
    fun requestStickerList() {
        val observer = NetworkUtil.getInstance().observeNetworkAvailable()
            .doOnNext {
                loadingEvent.value = true
            }.flatMap {
                repository.getPurchasedList(PurchasesProductType.STICKER, page)
            }.map {
                // Each page of purchased items is converted to StickerList before the local
                // download state is applied, so the list items read the flag already set.
                it.map { item -> item.toStickerList() }
            }.flatMap {
                markStickersDownloaded(it)
            }.flatMap {
                createStickerItems(it)
            }.subscribe({
                loadingEvent.value = false
                // An empty or null page sets empty; the no-items error is raised only for page 1,
                // so running out on a later page shows nothing new.
                if (it.isNullOrEmpty()) {
                    empty = true
                    if (page == 1) {
                        LogManager.warn(TAG, "No Purchases Stickers. response is empty.")
                        errorEvent.value = NoPurchasesStickerItemException()
                    }
                } else {
                    itemsEvent.value = it
                }
            }, {
                LogManager.error(TAG, "fail to request sticker list : ${it.message}")
                loadingEvent.value = false
                // A failed request also sets empty, so the error path and the end-of-list path
                // leave the same flag.
                empty = true
                errorEvent.value = it
            })
        observer.bind(this)
    }

    private fun markStickersDownloaded(stickers: List<StickerList>): Observable<List<StickerList>> {
        stickers.forEach(::markDownloaded)
        return Observable.just(stickers)
    }

    // Flags the sticker as downloaded when its pack is already stored locally
    fun markDownloaded(sticker: StickerList) {
        // Only marks true and never clears the flag, so a sticker already flagged keeps it even if
        // the pack is gone locally.
        val stickerPack = stickerManager.getPackBySeq(sticker.packSeq)
        // Counts as downloaded only when the pack exists locally and its download info says so; a
        // null downInfo counts as not downloaded.
        val isDownloaded = stickerPack.hasValue() && (stickerPack.value.downInfo?.downloadYn ?: false)
        if (isDownloaded) {
            sticker.isDownloaded = true
        }
    }

    private fun createStickerItems(stickers: List<StickerList>): Observable<List<PurchasesStickerItem>> {
        return Observable.just(stickers.map { PurchasesStickerItem(it, this) })
    }

    fun onItemClick(sticker: StickerList?) {
        sticker?.let {
            clickEvent.value = PurchasesStickerClickEvent.ItemClickEvent(it)
        }
    }

    fun onStickerSelected(sticker: StickerList?) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = StickerDownloadException(DownloadExceptionType.NETWORK)
            return
        }

        // A null sticker makes the method return here without any event.
        val stickerPack = stickerManager.getPackBySeq((sticker ?: return).packSeq).value
        // For a downloaded sticker, the stored pack is saved again before use; the sticker is
        // handed on whatever the save result is.
        if (sticker.isDownloaded && stickerPack != null) {
            stickerManager.savePackWithSeq(
                stickerPack,
                object : StickerManager.Callback<StickerPack> {
                    override fun onResult(result: Result<StickerPack>) {
                        onStickerReady(sticker)
                    }
                })
        } else {
            onStickerReady(sticker)
        }
    }

    fun onDownloadClick(sticker: StickerList?) {
        sticker?.let {
            clickEvent.value = PurchasesStickerClickEvent.DownloadClickEvent(it)
        }
    }

    fun downloadSticker(sticker: StickerList?) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = StickerDownloadException(DownloadExceptionType.NETWORK)
            return
        }

        sticker?.let {
            stickerManager.downloadPack(
                it.toStickerPack(),
                object : StickerManager.Callback<DownloadInfo> {
                    override fun onResult(result: Result<DownloadInfo>) {
                        // An empty result is reported as a download error and no progress event is
                        // sent.
                        if (result.isEmpty()) {
                            LogManager.error(
                                TAG,
                                "fail to download sticker | stickerPackSeq : ${it.toStickerPack().packSeq}"
                            )
                            errorEvent.value =
                                StickerDownloadException(DownloadExceptionType.DOWNLOAD)
                            return
                        }

                        val downloadInfo = result.value
                        when (downloadInfo.type) {
                            DownloadInfo.DownloadInfoType.PROGRESS -> {
                                downloadEvent.value =
                                    PurchasesStickerDownloadEvent.DownloadingEvent(
                                        it,
                                        downloadInfo
                                    )
                            }
                            DownloadInfo.DownloadInfoType.COMPLETED -> {
                                downloadEvent.value =
                                    PurchasesStickerDownloadEvent.DownloadCompleteEvent(downloadInfo)
                            }
                            // Canceled and failed downloads both surface as the same DOWNLOAD
                            // error to the screen.
                            DownloadInfo.DownloadInfoType.CANCELED,
                            DownloadInfo.DownloadInfoType.EXCEPTION -> {
                                handleDownloadFailure(downloadInfo)
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }
                })
        }
    }

    private fun onStickerReady(sticker: StickerList?) {
        sticker?.let {
            // An expired sticker is hidden on the server first, and stickerEvent fires only after
            // that call succeeds; on failure the error is just logged.
            if (it.isExpired) {
                deleteStickerFromServer(it)
            } else {
                stickerEvent.value = it
            }
        }
    }

    fun onDeleteClick(sticker: StickerList?) {
        sticker?.let {
            clickEvent.value = PurchasesStickerClickEvent.DeleteClickEvent(it)
        }
    }

    private fun deleteStickerFromServer(sticker: StickerList) {
        // Without a pack code nothing is sent and no event fires.
        sticker.packCode?.let {
            val observer = repository.stickerHideOnList(it)
                .subscribe({
                    stickerEvent.value = sticker
                }, {
                    LogManager.error(TAG, "fail to delete sticker from server : ${it.message}")
                })
            observer.bind(this)
        }
    }

    private fun handleDownloadFailure(info: DownloadInfo) {
        LogManager.error(TAG, "fail to download sticker : ${info.exception?.message}")
        errorEvent.value = StickerDownloadException(DownloadExceptionType.DOWNLOAD)
    }

    /**
     * Only downloading and downloaded states have a label; a downloadable sticker gets an empty
     * string.
     */
    fun getDownloadStatusText(sticker: StickerList?): String {
        return when (getDownloadStatus(sticker)) {
            DownloadStatus.DOWNLOADING -> context.getString(R.string.downloading)
            DownloadStatus.DOWNLOADED -> context.getString(R.string.download_complete)
            else -> ""
        }
    }

    /**
     * Any state other than downloading, including downloaded, uses the default color.
     */
    fun getDownloadStatusColor(sticker: StickerList?): Int {
        val colorRes = when (getDownloadStatus(sticker)) {
            DownloadStatus.DOWNLOADING -> R.color.download_status_downloading
            else -> R.color.download_status_default
        }
        return ContextCompat.getColor(context, colorRes)
    }

    private fun getDownloadStatus(sticker: StickerList?): DownloadStatus {
        return sticker?.let {
            when {
                // Downloaded takes precedence over downloading when both flags are set; a null
                // sticker counts as downloadable.
                it.isDownloaded -> DownloadStatus.DOWNLOADED
                it.isDownloading -> DownloadStatus.DOWNLOADING
                else -> DownloadStatus.DOWNLOADABLE
            }
        } ?: DownloadStatus.DOWNLOADABLE
    }

    /**
     * A null sticker is shown as expired; a finite, unexpired period shows the end date prefixed
     * with "~".
     */
    fun getExpireText(sticker: StickerList?): String {
        return sticker?.run {
            when {
                isExpired -> context.getString(R.string.validity_period_expired)
                isInfinite -> context.getString(R.string.validity_period_infinite)
                else -> "~$expireDate"
            }
        } ?: context.getString(R.string.validity_period_expired)
    }

    fun isDownloadable(sticker: StickerList?): Boolean {
        return getDownloadStatus(sticker) == DownloadStatus.DOWNLOADABLE
    }

    /**
     * True for a non-null sticker that has not expired and is not yet downloaded, so it also holds
     * while a download runs.
     */
    fun isDownloadPending(sticker: StickerList?): Boolean {
        return sticker != null && !sticker.isExpired && getDownloadStatus(sticker) != DownloadStatus.DOWNLOADED
    }

    /**
     * A null sticker is treated as expired, so it always counts as disabled.
     */
    fun isDownloadDisabled(sticker: StickerList?): Boolean {
        return sticker?.isExpired ?: true || getDownloadStatus(sticker) == DownloadStatus.DOWNLOADED
    }

    /**
     * Like isDownloadDisabled, but a download already in progress also counts as not downloadable.
     */
    fun isNotDownloadable(sticker: StickerList?): Boolean {
        return sticker?.isExpired ?: true
            || getDownloadStatus(sticker) == DownloadStatus.DOWNLOADED
            || getDownloadStatus(sticker) == DownloadStatus.DOWNLOADING
    }
}
