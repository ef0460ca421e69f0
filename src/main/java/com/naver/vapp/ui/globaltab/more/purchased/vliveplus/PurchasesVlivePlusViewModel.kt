package com.naver.vapp.ui.globaltab.more.purchased.vliveplus

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.R
import com.naver.vapp.base.downloader.DownloadCommons
import com.naver.vapp.base.downloader.DownloadState
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.videoSeq
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.error.NoDownloadedVlivePlusException
import com.naver.vapp.ui.error.NoPurchasesVlivePlusItemException
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesProductType
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository
import com.naver.vapp.ui.globaltab.more.purchased.VlivePlusModel
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchasesAllDownloadModel
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.VlivePlusDownloadState.*
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusDownloadItem
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusErrorItem
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusProductItem
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.items.PurchasesVlivePlusTicketItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.ObservableSource
import java.util.Date

class PurchasesVlivePlusViewModel @ViewModelInject constructor(
    @Assisted bundle: SavedStateHandle,
    @ApplicationContext val context: Context,
    private val repo: PurchasesRepository
) : DisposableViewModel() {

    private val tag = ::PurchasesVlivePlusViewModel.javaClass.simpleName

    val errorEvent = SingleLiveEvent<Throwable>()
    val downloadedGroupsEvent = SingleLiveEvent<List<Group>>()
    val purchasesGroupsEvent = SingleLiveEvent<List<Group>>()
    val relatedProductsEvent = SingleLiveEvent<Pair<String, List<WrapProduct>>>()
    val clickEvent = SingleLiveEvent<PurchasesVlivePlusClickEvent>()
    val downloadEvent = SingleLiveEvent<PurchasesVlivePlusDownloadEvent>()
    val loadingEvent = SingleLiveEvent<Boolean>()

    var page: Int = 1
    var loading = false
    var tabType = TabType.ALL

    private val downloadManager by lazy { VDownloadManager.getInstance() }

    private val downloadListener = object : DownloadCommons.DownloadListener {
        override fun onStateUpdated(playlistSeq: Long, state: DownloadState?) {}

        override fun onProgress(videoSeq: Long, progress: Int) {
            downloadEvent.value = PurchasesVlivePlusDownloadEvent.ProgressEvent(videoSeq, progress)
        }

        // ERROR_PAUSED goes to errorEvent only, with videoSeq written onto the exception, and is
        // not also sent as a StateChangedEvent. A null state falls through to the else branch and
        // is posted as a StateChangedEvent carrying null.
        override fun onStateChanged(videoSeq: Long, state: DownloadState?) {
            if (state != null && state == DownloadState.ERROR_PAUSED) {
                val downloadException = state.downloadException
                LogManager.fatal(tag, "download error | productId : ${downloadException.productId} | videoSeq : $videoSeq | reason : ${downloadException.cause?.message}")
                errorEvent.setValue(state.downloadException.also {
                    it.videoSeq = videoSeq
                })
            } else {
                downloadEvent.value = PurchasesVlivePlusDownloadEvent.StateChangedEvent(videoSeq, state)
            }
        }
    }

    init {
        downloadManager.run {
            addDownloadListener(downloadListener)
        }
    }

    /**
     * Operations
     */

    private fun isFreeAccessible(model: WrapProduct): Boolean =
        model.product.publicOpenAt?.let {
            TimeUtils.isBeforeNow(Date(it.toLong()))
        } ?: false

    /**
     * A missing endAt counts as a rental that never expires.
     */
    private fun isRentalValid(model: WrapProduct) = model.product.endAt?.let {
        TimeUtils.isAfterNow(Date(it.toLong()))
    } ?: true

    private fun isDownloading(model: WrapProduct) = resolveDownloadState(model) == DOWNLOADING

    /**
     * COMPLETE counts here along with the paused states. handleButtonClick therefore posts a
     * delete click for finished downloads as well as paused ones.
     */
    private fun isQueuedOrPaused(model: WrapProduct): Boolean {
        return when (resolveDownloadState(model)) {
            COMPLETE, ERROR_PAUSED, PAUSED -> true
            else -> false
        }
    }

    /**
     * Rental products are never downloadable, whatever their download state.
     */
    private fun isDownloadable(model: WrapProduct): Boolean {
        return if (model.product?.rentalYn == true) false
        else when (resolveDownloadState(model)) {
            COMPLETE, DOWNLOADING -> false
            else -> true
        }
    }

    private fun isDownloadComplete(model: WrapProduct): Boolean {
        return resolveDownloadState(model) == COMPLETE
    }

    /**
     * A completed download still shows its action only while the network is available.
     * UNABLE_TO_DOWNLOAD never shows it.
     */
    private fun isDownloadAllowed(model: WrapProduct): Boolean {
        return when (resolveDownloadState(model)) {
            UNABLE_TO_DOWNLOAD -> false
            COMPLETE -> NetworkUtil.getInstance().isNetworkAvailable()
            else -> true
        }
    }

    /**
     * canDownload() is checked first, so a product that cannot be downloaded reports
     * UNABLE_TO_DOWNLOAD even if the manager still holds an item for its videoSeq. A state not
     * matched below maps to UNKNOWN.
     */
    private fun resolveDownloadState(item: WrapProduct): VlivePlusDownloadState {
        val downItem = downloadManager.getDownloadItem(item.product.videoSeq)

        return when {
            !item.product.canDownload() -> UNABLE_TO_DOWNLOAD
            downItem == null -> DOWNLOADABLE
            downItem.downloadState === DownloadState.COMPLETE -> COMPLETE
            downItem.downloadState === DownloadState.QUEUE -> QUEUE
            downItem.downloadState === DownloadState.ERROR_PAUSED -> ERROR_PAUSED
            downItem.downloadState === DownloadState.PAUSED -> PAUSED
            downItem.downloadState === DownloadState.DOWNLOADING -> DOWNLOADING
            else -> VlivePlusDownloadState.UNKNOWN
        }
    }

    /**
     * The action shows when any of the three button states applies. These are the same checks
     * handleButtonClick and getStatusDrawable walk through, in the same order.
     */
    fun canShowDownloadAction(model: WrapProduct) =
        isDownloadAllowed(model) && (isDownloadable(model) || isDownloading(model) || isQueuedOrPaused(model))

    fun findDownloadItem(videoSeq: Long) = downloadManager.getDownloadItem(videoSeq)

    fun isRentalProduct(model: WrapProduct) = model.product?.rentalYn ?: false

    fun isDownloadRelated(model: WrapProduct) = when (resolveDownloadState(model)) {
        QUEUE, ERROR_PAUSED, PAUSED, DOWNLOADING -> true
        else -> false
    }

    fun shouldShowComingSoon(model: WrapProduct) =
        model.product.isComingSoonVisible && model.product.rentalYn != true

    fun getStatusText(model: WrapProduct): String {
        return context.getString(
            when (resolveDownloadState(model)) {
                QUEUE -> R.string.download_wating
                PAUSED -> R.string.download_pause
                ERROR_PAUSED -> R.string.downloading_error_paused
                else -> R.string.purchases_bottomsheet_download
            }
        )
    }

    /**
     * A completed download takes priority and shows the resolution title. A product that is not
     * watchable shows its on-air start time, or an empty string when that time is absent. The
     * download-related texts appear only when the product is not on air.
     */
    fun getStatusMessage(model: WrapProduct): String {
        val product = model.product

        val isOnAir = product.isOnAir
        val isWatchable = product.isWatchable
        val isEnded = product.isLive && product.isEnded
        // downloadable defaults to true when unset, so only an explicit false hides the "download
        // able" text.
        val isMarkedDownloadable = product.downloadable ?: true
        val isDownloadable = isMarkedDownloadable && resolveDownloadState(model) == DOWNLOADABLE
        val isDownloadCompleted = isDownloadComplete(model)
        // ERROR_PAUSED and PAUSED share the paused text here, unlike getStatusText.
        val isDownloadErrorPaused = (resolveDownloadState(model) == ERROR_PAUSED || resolveDownloadState(model) == PAUSED)
        val isDownloadQueued = resolveDownloadState(model) === QUEUE

        return when {
            isDownloadCompleted -> formatTargetTitle(model)
            !isWatchable ->
                model.product?.onAirStartAt?.toLong()?.let {
                    TimeUtils.getDateTimeString(context, it)
                } ?: ""
            isEnded -> context.getString(R.string.my_buylist_vod_preparing)
            !isOnAir -> when {
                isDownloadable -> context.getString(R.string.download_able)
                isDownloadQueued -> context.getString(R.string.download_wating)
                isDownloadErrorPaused -> context.getString(R.string.download_pause)
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * The title comes from the download item found by targetId, not by videoSeq. With no targetId
     * the result is an empty string; with no resolution, only the quality label is shown after a
     * leading space.
     */
    private fun formatTargetTitle(model: WrapProduct): String {
        val productVideoSeq = model.product.targetId ?: return ""
        val resolutionType = findDownloadItem(productVideoSeq.toLong())?.resolutionType ?: ""

        return String.format("%s %s", resolutionType, context.getString(R.string.full_quality))
    }

    fun getDownloadColor(model: WrapProduct) =
        ContextCompat.getColor(
            context,
            if (resolveDownloadState(model) === DOWNLOADING) R.color.vlive_profile
            else R.color.black_60
        )

    fun getStatusTextColor(model: WrapProduct): Int {
        return ContextCompat.getColor(
            context,
            if (model.ticketProduct) R.color.point_color_0_gray_a30 else R.color.white
        )
    }

    fun getDownloadAlpha(model: WrapProduct) =
        when (resolveDownloadState(model)) {
            QUEUE -> 0.4f
            else -> 1.0f
        }

    fun getDownloadItemTitle(downItem: DownloadItemModel): String =
        String.format(
            "%s %s",
            downItem.resolutionType ?: "",
            context.getString(R.string.full_quality)
        )

    fun getPlayTimeText(model: WrapProduct): String {
        // A missing playTime becomes -1, so the time text stays empty unless the duration is
        // positive and the product can be downloaded.
        val playTime = model.product.playTime?.toInt() ?: -1
        return if (model.product.canDownload() && playTime > 0) TimeUtils.getColonSeperatedString_Sec(playTime.toLong()) else ""
    }

    fun getStatusDrawable(model: WrapProduct): Drawable? {
        val drawableRes = when {
            isDownloadable(model) -> R.drawable.ic_purchase_available_download_new
            isDownloading(model) -> R.drawable.ic_purchase_download_pause_new
            isQueuedOrPaused(model) -> R.drawable.ic_purchase_downloaded_new
            else -> R.drawable.ic_vlive_plus_list_unavailable
        }

        return ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * True when the product is not a live on-air broadcast, not a rental, and has no download in
     * progress, queued or paused.
     */
    fun isUnavailableForDownload(item: WrapProduct) = item.product.run {
        (!(isLive && isOnAir) && (rentalYn != true) && !isDownloadRelated(item))
    }

    fun getRemainingTimeText(model: WrapProduct) = model.product.endAt?.let {
        "~ " + TimeUtils.getDateString(context, Date(it.toLong()))
    } ?: ""

    fun isPlayableVideo(model: WrapProduct): Boolean {
        val product = model.product

        return product.videoSeq > 0L && !shouldShowComingSoon(model) && !isLiveEnded(model) && !isLiveOnAir(model)
    }

    fun isLiveOnAir(model: WrapProduct) = (model.product.isLive && model.product.isOnAir)

    fun isLiveEnded(model: WrapProduct) = (model.product.isLive && model.product.isEnded)

    fun isRentalBeforeOpen(model: WrapProduct) = isRentalProduct(model) && !isFreeAccessible(model)

    /**
     * Only an explicit false gives an empty string. A null rentalYn falls through to the rental
     * texts.
     */
    fun getRentalText(model: WrapProduct) = when {
        model.product.rentalYn == false -> ""
        isFreeAccessible(model) -> context.getString(R.string.series_freeaccess)
        isRentalValid(model) -> context.getString(R.string.series_rental_during)
        else -> context.getString(R.string.series_rental_expired)
    }

    fun getChannelName(model: WrapProduct) =
        model.product?.channel?.name ?: ""

    fun isDownloadableVideo(model: WrapProduct) = model.product.run {
        val duration = playTime?.toInt() ?: -1
        (!(isLive && isOnAir) && (canDownload()) && duration > 0)
    }

    fun hasChannelName(model: WrapProduct) = model.product?.channel?.name.isNullOrEmpty().not()

    fun hasStatusText(model: WrapProduct) = getStatusMessage(model).isNotEmpty()

    fun hasEventUrl(model: WrapProduct) = model.product.eventUrl.isNullOrEmpty().not()

    fun isRentalBeforeOpenPeriod(model: WrapProduct) =
        isRentalProduct(model) && !isFreeAccessible(model)

    /**
     * A count of 0 or 1 uses the singular string; a missing count shows as 0.
     */
    fun getVideoCountText(model: ItemPurchaseV2): String {
        val videoCount = model.videoCount ?: 0
        val stringId =
            if (videoCount > 1) R.string.vlive_plus_video_count_plural
            else R.string.vlive_plus_video_count_single
        return videoCount.toString() + context.getString(stringId)
    }

    fun hasItemEventUrl(model: ItemPurchaseV2) = model.eventUrl.isNullOrEmpty().not()

    /**
     * Events
     */
    fun selectTab(type: TabType) {
        // tabType is set before the event is posted, so observers read the new tab.
        this.tabType = type
        clickEvent.value = PurchasesVlivePlusClickEvent.TabClickEvent(type)
    }

    fun postProductClick(model: WrapProduct) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.ProductClickEvent(
                model.product,
                isFreeAccessible(model),
                isRentalValid(model)
            )
        )
    }

    fun postTicketClick(model: ItemPurchaseV2) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.TicketClickEvent(model.productId)
        )
    }

    fun postDownloadedVideoClick(model: DownloadItemModel) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.DownloadedVideoClickEvent(model.video)
        )
    }

    private fun postDownloadClick(model: WrapProduct) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.DownloadBtnClickEvent(model.product, resolveDownloadState(model))
        )
    }

    private fun postDeleteClick(model: WrapProduct) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.DeleteBtnClickEvent(model.product)
        )
    }

    fun postDeleteDownloadedVideoClick(model: DownloadItemModel) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.DeleteDownloadedVideoBtnClickEvent(model)
        )
    }

    private fun postPauseClick(model: WrapProduct) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.PauseBtnClickEvent(model.product)
        )
    }

    /**
     * The order matters: download first, then pause, then delete. A state that matches none of
     * them posts nothing.
     */
    fun handleButtonClick(model: WrapProduct) {
        when {
            isDownloadable(model) -> postDownloadClick(model)
            isDownloading(model) -> postPauseClick(model)
            isQueuedOrPaused(model) -> postDeleteClick(model)
        }
    }

    fun postEventClick(model: ItemPurchaseV2) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.EventBtnClickEvent(model.eventUrl)
        )
    }

    fun postProductEventClick(model: WrapProduct) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.EventBtnClickEvent(model.product.eventUrl)
        )
    }

    fun postTicketExpandClick(model: ItemPurchaseV2) {
        clickEvent.setValue(
            PurchasesVlivePlusClickEvent.TicketExpandBtnClickEvent(model.productId)
        )
    }

    /**
     * Data Loading
     */
    fun loadPurchases() {
        // Each emission of the network-state stream shows loading and requests the current page
        // again, so a reconnect reloads the page held in page.
        NetworkUtil.getInstance()
            .observeNetworkState()
            .doOnNext {
                loadingEvent.value = true
            }.ambWith(ObservableSource<Boolean> {
                // builds the device check but never subscribes to it or signals the observer
                if (page == 1) {
                    repo.checkUserDeviceRegistration()
                        .flatMap { isRegistered ->
                            repo.getDownloadList(isRegistered)
                        }
                }
            }).flatMap {
                repo.getPurchasedList(PurchasesProductType.VIDEO, page)
            }.map {
                repo.toPlusModels(it)
            }.subscribe({
                loadingEvent.value = false

                val groups = it
                    .map { item -> convertToGroupieItem(item) }

                // An empty page sets loading to true. Only page 1 posts
                // NoPurchasesVlivePlusItemException, so a later empty page ends paging without
                // showing an error.
                if (groups.isEmpty()) {
                    loading = true
                    if (page == 1) {
                        LogManager.info(tag, "No Purchases Vlive Plus. response is empty.")
                        errorEvent.setValue(NoPurchasesVlivePlusItemException())
                    }

                    return@subscribe
                }
                purchasesGroupsEvent.value = groups
            }, {
                LogManager.fatal(tag, "fail to request purchased vlive plus list. ${it.message}")
                loading = true
                errorEvent.setValue(it)
                loadingEvent.value = false
            })
            .bind(this)
    }

    fun loadDownloadedItems() {
        // The list is read twice, once for the empty check and once for mapping. An item added or
        // removed between the two reads is reflected in the result.
        val downloadItems = downloadManager.downloadItems
        loadingEvent.value = false
        if (downloadItems.isNullOrEmpty()) {
            LogManager.info(tag, "No Downloaded Vlive Plus. response is empty.")
            errorEvent.setValue(NoDownloadedVlivePlusException())
        } else {
            downloadedGroupsEvent.value =
                downloadManager.downloadItems.map { convertToGroupieItem(it) }
        }
    }

    /**
     * The loading indicator turns on at the first emission rather than at subscribe, so nothing
     * shows while the request is still pending.
     */
    fun loadRelatedProducts(ticketId: String) {
        repo.requestSeriesList(ticketId)
            .doOnNext {
                loadingEvent.value = true
            }
            .subscribe({
                loadingEvent.value = false
                relatedProductsEvent.value = ticketId to it
            }, {
                LogManager.fatal(tag, "fail to request related products for vlive plus list. ${it.message}")
                errorEvent.setValue(it)
                loadingEvent.value = false
            })
            .bind(this)
    }

    fun convertToGroupieItem(item: Any): Group = when (item) {
        is VlivePlusModel.ProductItem -> PurchasesVlivePlusProductItem(item.product, this)
        is VlivePlusModel.ErrorItem -> PurchasesVlivePlusErrorItem(item.errorType) {
            clickEvent.value = PurchasesVlivePlusClickEvent.EmptyPurchaseClickEvent
        }
        is PurchasesAllDownloadModel -> SimpleBindableItem<ViewDataBinding>(R.layout.purchases_vliveplus_all_download_menu, mapOf(96 to item, 142 to this))
        is DownloadItemModel -> PurchasesVlivePlusDownloadItem(item, this)
        is VlivePlusModel.TicketItem -> ExpandableGroup(PurchasesVlivePlusTicketItem(item.itemPurchase, this))
        else -> SimpleBindableItem<ViewDataBinding>(R.layout.loading_item_layout)
    }

    /**
     * The listener is removed before clearing, so the download manager does not keep this
     * ViewModel or post to its events after it is gone.
     */
    override fun onCleared() {
        downloadManager.removeDownloadListener(downloadListener)

        super.onCleared()
    }
}
