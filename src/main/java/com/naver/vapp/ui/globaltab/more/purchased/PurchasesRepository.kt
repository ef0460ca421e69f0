package com.naver.vapp.ui.globaltab.more.purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.store.RxStore
import com.naver.vapp.base.util.SecurityUtils
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.model.store.ProductType
import com.naver.vapp.model.store.sticker.StickerListProduct
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxVhs
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickDataSource
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipDataSource
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct
import com.xwray.groupie.Group

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class PurchasesRepository @Inject constructor(
    private val rxContent: RxContent,
    private val rxStore: RxStore,
    private val rxVhs: RxVhs
) {

    companion object {
        const val PAGE_SIZE = 20
        const val PREFETCH_DISTANCE = 3
        const val MAX_SIZE = 100
    }

    /**
     * Handed to the factory, which publishes the current data source into it.
     */
    private var fanshipSourceLiveData = MutableLiveData<PurchasesFanshipDataSource>()
    private var lightStickSourceLiveData = MutableLiveData<PurchasesLightStickDataSource>()

    // True only when the first entry has at least one registered device
    fun checkUserDeviceRegistration(): Observable<Boolean> = rxContent.userDevices(SecurityUtils.getDeviceId())
            .map { it.results }
            .map { results -> results.isNotEmpty() && !results[0].devices.isNullOrEmpty() }

    fun toPlusModels(itemPurchases: List<ItemPurchaseV2>): List<VlivePlusModel> {
        return itemPurchases.map {
            // Only VIDEO_PACKAGE and VIDEO are shown. Every other type becomes IgnoreItem, so the
            // output always has the same size as the input.
            when (it.productType) {
                ProductType.VIDEO_PACKAGE -> VlivePlusModel.TicketItem(it, null)
                ProductType.VIDEO -> VlivePlusModel.ProductItem(WrapProduct(it, false))
                else -> VlivePlusModel.IgnoreItem
            }
        }
    }

    fun getPurchasedFanshipList(
        groupieConverter: (Any) -> Group
    ): DataSourceResult<Group> {
        val boundaryCallback = SingleLiveEvent<BoundaryCallback>()
        val factory = PurchasesFanshipDataSource.PurchasesFanshipDataSourceFactory(
            api = rxStore,
            rxVhs = rxVhs,
            pageSize = PAGE_SIZE,
            gcc = gcc,
            groupieConverter = groupieConverter,
            fanshipList = fanshipSourceLiveData
        )

        // Pages of 20 are requested with a prefetch distance of 3 items, and at most 100 items are
        // kept in memory. Once that limit is passed, older pages may be dropped and reloaded on
        // scroll back.
        val livePagedList = factory.toLiveData(
            Config(
                PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                maxSize = MAX_SIZE
            ),
            boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // Only the end boundary is forwarded. Being a SingleLiveEvent, each
                    // end-of-list signal is delivered once and is not replayed to a new observer.
                    boundaryCallback.value = BoundaryCallback.BoundaryAtEnd(itemAtEnd)
                }
            }
        )

        // Load state follows whichever data source the factory last created. Each invalidation
        // swaps the source, and switchMap drops the old source's network state.
        val loadStateLiveData = Transformations.switchMap(factory.fanshipList) {
            it.networkState
        }
        return DataSourceResult(livePagedList, loadStateLiveData, boundaryCallback)
    }

    fun getPurchasedList(
        itemType: PurchasesProductType,
        currentPage: Int = 1
    ): Observable<List<ItemPurchaseV2>> {
        // currentPage starts at 1 by default. PAGE_SIZE is shared with the paged lists, so every
        // listing uses 20 items per page.
        return rxVhs.getPurchasedItems(itemType.type, currentPage, PAGE_SIZE)
            .map { it.results }
            .compose(RxSchedulerComposer.applySingleSchedulers())
            .toObservable()
    }

    fun getPurchasedStickerList(): Single<StickerListProduct> {
        // Nothing is requested until checkNetwork's observable emits. If it emits nothing or
        // errors, the Single fails before the sticker call.
        return Single.fromObservable(NetworkUtil.getInstance().checkNetwork())
            .flatMap {
                rxContent.stickerList()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .compose(RxSchedulerComposer.applySingleSchedulers())
            .map { it.result }
    }

    fun getPurchasesLightStickList(
        groupieConverter: (Any) -> Group
    ): DataSourceResult<Group> {
        val factory = PurchasesLightStickDataSource.PurchasesLightStickDataSourceFactory(
            rxVhs = rxVhs,
            pageSize = PAGE_SIZE,
            groupieConverter = groupieConverter,
            gcc = gcc,
            lightStickList = lightStickSourceLiveData
        )

        val livePagedList = factory.toLiveData(
            Config(
                PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                maxSize = MAX_SIZE
            )
        )
        val loadStateLiveData = Transformations.switchMap(factory.lightStickList) {
            it.networkState
        }
        // Unlike the fanship list, no boundary callback is passed, so callers get no end-of-list
        // signal for light sticks.
        return DataSourceResult(livePagedList, loadStateLiveData)
    }

    fun requestSeriesList(ticketId: String): Observable<List<WrapProduct>> {
        return rxVhs.getPurchasedItem(ProductType.VIDEO.type, ticketId)
                        .map {
                            val itemPurchaseV2 = it
                            val products = itemPurchaseV2.products
                            // A null or empty product list yields an empty list rather than an
                            // error.
                            if (products.isNullOrEmpty()) {
                                emptyList()
                            } else {
                                products.map { product ->
                                    product.channel = itemPurchaseV2.channel
                                    WrapProduct(product, true)
                                }
                            }
                        }
                        .toObservable()
                        .compose(RxSchedulerComposer.applyObservableSchedulers())
    }

    fun stickerHideOnList(packCode: String): Single<Unit> {
        return Single.fromObservable(NetworkUtil.getInstance().checkNetwork())
            .flatMap {
                rxContent.stickerHideOnList(packCode)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .compose(RxSchedulerComposer.applySingleSchedulers())
            .map { }
    }

    // On an unregistered device all downloaded videos are deleted and the deleted list is emitted
    fun getDownloadList(isRegistered: Boolean): Observable<List<DownloadItemModel>> {
        val downloadManager = VDownloadManager.getInstance()
        val downloadVideoList = downloadManager.downloadItems
        // Deletion runs only when the device is unregistered and there are videos to delete. A
        // registered device, or an empty or null list, falls through to the empty emission.
        if (!isRegistered && !downloadVideoList.isNullOrEmpty()) {
            // The reason string is passed with each deletion and carries the user code and device
            // id.
            val reason = "[Not registered device] user:${LoginManager.getUserCode()} | " +
                    "device:${SecurityUtils.getDeviceId()}"
            downloadVideoList.forEach {
                downloadManager.deleteDownloadedVideo(it.videoSeq, reason)
            }
            // Emits the same list whose entries were just deleted, so the caller learns what was
            // removed. On the registered path the caller always gets an empty list.
            return Observable.just(downloadVideoList)
        }

        return Observable.just(emptyList())
    }

    /**
     * Read once on first use and then cached for the repository's lifetime. Later changes to the
     * init model's gcc are not seen.
     */
    private val gcc: String by lazy {
        ModelManager.INSTANCE.initModel.gcc
    }

    private val language: String by lazy {
        CountryLanguageSettings.getInstance(V.self()).localeString
    }
}
