package com.naver.vapp.ui.globaltab.more.purchased.lightstick

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkChange
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxVhs
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoLightStickItemException
import com.naver.vapp.ui.globaltab.more.purchased.InventoryStatus
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesProductType
import com.xwray.groupie.Group

class PurchasesLightStickDataSource(
    private val rxVhs: RxVhs,
    private val pageSize: Int,
    private val groupieConverter: (item: Any) -> Group,
    private val gcc: String
) : PageKeyedDataSource<Int, Group>() {
    private val tag: String = PurchasesLightStickDataSource::class.java.simpleName
    /**
     * Starts at 0 and is shared by loadInitial and loadAfter; null means no more pages.
     */
    var pageKey: Int? = 0
    val networkState = MutableLiveData<NetworkState>()
    private lateinit var inventoryStatus: InventoryStatus

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        // Do nothing..
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loading())

        observeNetworkChange(NetworkUtil.getInstance())
            .flatMap {
                rxVhs.getPurchasedItems(
                    PurchasesProductType.LIGHTSTICK.type,
                    pageKey ?: 0,
                    pageSize
                ).toObservable().compose(
                    RxSchedulerComposer.applyObservableSchedulers()
                )
            }
            .map { purchases: VApi.PurchaseResponse<ItemPurchaseV2> -> purchases.results }
            .blockingSubscribe({ list: List<ItemPurchaseV2> ->
                val lightSticks: MutableList<Group> = MutableList(list.size) {
                    groupieConverter(list[it])
                }

                // The key is an item offset, not a page number: with pageSize 20 and key 0, a full
                // page of 20 gives key 20. A shorter page sets null, which ends paging.
                pageKey = if (list.size == pageSize) pageKey?.let { page -> page + list.size } else null

                callback.onResult(lightSticks, pageKey)
                networkState.postValue(NetworkState.success())
            }, { e: Throwable? ->
                LogManager.fatal(tag, "fail to load after purchased light sticks : " + e?.message)
                networkState.postValue(NetworkState.error(e))
            })
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Group>
    ) {
        networkState.postValue(NetworkState.loadingInitial())

        observeNetworkChange(NetworkUtil.getInstance())
            .doOnNext { inventoryStatus = InventoryStatus.AVAILABLE }
            .flatMap {
                rxVhs.getPurchasedItems(
                    PurchasesProductType.LIGHTSTICK.type,
                    pageKey ?: 0,
                    pageSize
                ).toObservable()
                    .compose(RxSchedulerComposer.applyObservableSchedulers())
            }
            .map { purchases: VApi.PurchaseResponse<ItemPurchaseV2> -> purchases.results }
            .blockingSubscribe({ list: List<ItemPurchaseV2> ->
                val lightSticks: MutableList<Group> = MutableList(list.size) {
                    groupieConverter(list[it])
                }

                // An empty first page still reports an empty result with null keys so paging
                // settles, then posts a NoLightStickItemException error.
                if (lightSticks.isEmpty()) {
                    LogManager.info(tag, "No Purchases LightSticks. response is empty")
                    callback.onResult(lightSticks, null, null)
                    networkState.postValue(NetworkState.error(NoLightStickItemException()))
                    return@blockingSubscribe
                }

                // Same offset rule as loadAfter, so a first page shorter than pageSize ends paging
                // at once.
                pageKey =
                    if (list.size == pageSize) pageKey?.let { page -> page + list.size } else null

                callback.onResult(lightSticks, null, pageKey)
                networkState.postValue(NetworkState.success())
            }, { e: Throwable? ->
                LogManager.fatal(tag, "fail to load initial purchased light sticks : " + e?.message)
                networkState.postValue(NetworkState.error(e))
            })
    }

    class PurchasesLightStickDataSourceFactory(
        private val rxVhs: RxVhs,
        private val pageSize: Int,
        private val groupieConverter: (item: Any) -> Group,
        private val gcc: String,
        val lightStickList: MutableLiveData<PurchasesLightStickDataSource>
    ) : DataSource.Factory<Int, Group>() {
        override fun create(): DataSource<Int, Group> {
            // Each invalidation creates a new source, published so observers can reach its
            // networkState.
            val source = PurchasesLightStickDataSource(
                rxVhs,
                pageSize,
                groupieConverter,
                gcc
            )
            lightStickList.postValue(source)
            return source
        }
    }

}
