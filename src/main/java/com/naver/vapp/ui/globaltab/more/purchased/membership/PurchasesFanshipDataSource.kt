package com.naver.vapp.ui.globaltab.more.purchased.membership

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.store.RxStore
import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxVhs
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoPurchasesFanshipItemException
import com.naver.vapp.ui.globaltab.more.purchased.InventoryStatus
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesProductType
import com.xwray.groupie.Group
import io.reactivex.functions.Consumer

class PurchasesFanshipDataSource(
    private val api: RxStore,
    private val rxVhs: RxVhs,
    private val pageSize: Int,
    private val gcc: String,
    private val groupieConverter: (Any) -> Group
) :
    PageKeyedDataSource<Int, Group>() {

    class PurchasesFanshipDataSourceFactory(
        private val api: RxStore,
        private val rxVhs: RxVhs,
        private val pageSize: Int,
        private val gcc: String,
        private val groupieConverter: (Any) -> Group,
        val fanshipList: MutableLiveData<PurchasesFanshipDataSource>
    ) : DataSource.Factory<Int, Group>() {

        override fun create(): DataSource<Int, Group> {
            val source = PurchasesFanshipDataSource(
                api = api,
                rxVhs = rxVhs,
                pageSize = pageSize,
                gcc = gcc,
                groupieConverter = groupieConverter
            )

            // Posting each new source lets observers re-bind to the current networkState whenever
            // the factory rebuilds the source, such as after invalidation.
            fanshipList.postValue(source)

            return source
        }
    }

    private val tag = PurchasesFanshipDataSource::class.java.simpleName
    var nextPageKey: Int? = 1

    var inventoryStatus: InventoryStatus = InventoryStatus.AVAILABLE

    val networkState = MutableLiveData<NetworkState>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Group>
    ) {
        networkState.postValue(NetworkState.initialLoading())

        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap {
                rxVhs.getPurchasedItems(PurchasesProductType.MEMBERSHIP.type, nextPageKey ?: 1, pageSize)
                    .toObservable()
                    .compose(RxSchedulerComposer.applyObservableSchedulers())
            }
            .map { it.results }
            .blockingSubscribe(Consumer<List<ItemPurchaseV2>> {
                val items = it.map { groupieConverter(it) }
                // An empty first page still completes the callback with no keys so paging settles,
                // then reports an error state so the screen can show the no-purchases view.
                if (items.isEmpty()) {
                    LogManager.warn(tag, "No Purchases Fanships. response is empty.")
                    callback.onResult(items, null, null)
                    networkState.postValue(NetworkState.error(NoPurchasesFanshipItemException()))

                    return@Consumer
                }

                val currentPageKey = nextPageKey
                // A next key exists only when this page came back full: with pageSize 20, 20
                // results from page 1 set key 2, and 19 results end paging with null.
                nextPageKey = if (it.size >= pageSize && currentPageKey != null) {
                    currentPageKey + 1
                } else {
                    null
                }

                callback.onResult(items, null, nextPageKey)
                networkState.postValue(NetworkState.loaded())
            }, Consumer<Throwable> {
                LogManager.error(tag, "fail to load initial purchased fanships : ${it?.message}")
                // On failure the callback is never called, so paging for this source stops at the
                // failed page and only the error state reaches the screen.
                networkState.postValue(NetworkState.error(it))
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Group>
    ) {
        networkState.postValue(NetworkState.loading())

        NetworkUtil.getInstance().observeNetworkAvailable()
            .flatMap {
                // Paging reads the key from nextPageKey rather than params.key, so the two stay in
                // step only because each load updates nextPageKey before returning it.
                rxVhs.getPurchasedItems(PurchasesProductType.MEMBERSHIP.type, nextPageKey ?: 0, pageSize)
                    .toObservable()
                    .compose(RxSchedulerComposer.applyObservableSchedulers())
            }
            .map { it.results }
            .blockingSubscribe(Consumer<List<ItemPurchaseV2>> {
                // Unlike loadInitial, an empty page here is passed on as a normal result; with
                // fewer than pageSize items the key becomes null and loading stops.
                val items = it.map { groupieConverter(it) }

                nextPageKey = if (it.size >= pageSize) {
                    nextPageKey?.inc()
                } else {
                    null
                }

                callback.onResult(items, nextPageKey)
                networkState.postValue(NetworkState.loaded())
            }, Consumer<Throwable> {
                LogManager.error(tag, "fail to load after purchased fanships : ${it?.message}")
                networkState.postValue(NetworkState.error(it))
            })
    }

    /**
     * Pages only grow forward from page 1, so there is nothing to load before.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Group>
    ) {
    }
}
