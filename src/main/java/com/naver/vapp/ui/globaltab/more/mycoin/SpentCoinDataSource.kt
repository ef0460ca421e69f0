package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.store.OrderResultPurchase
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.common.Empty
import com.xwray.groupie.Group
import io.reactivex.Single

class SpentCoinDataSource(private val api: RxContent, private val groupieConverter: (data: Any) -> Group?, private val maxNumOfRow: Int) : PageKeyedDataSource<Int, Group>() {
    companion object {
        const val FIRST_PAGE = 1
        const val PRODUCT_CODE = "P008"
        const val ITEM_TYPE = "PURCHASE_ITEM"
    }
    /**
     * Shared by loadInitial and loadAfter as the offset of the next request, so every load changes
     * it.
     */
    var pageKey: Int? = 0
    private val tag = SpentCoinDataSource::class.java.simpleName
    private val networkState = MutableLiveData<NetworkState>()
    private val gcc by lazy {
        ModelManager.INSTANCE.initModel.gcc
    }
    private val language:String by lazy {
        CountryLanguageSettings.getInstance(V.self()).localeString
    }
    /**
     * The offset moves forward by the rows received only on a full page; e.g. with maxNumOfRow 20
     * and key 1, 20 rows give 21, while 19 rows give null and end paging.
     */
    private fun computeNextKey(responseSize: Int): Int? =
            if (responseSize == maxNumOfRow) pageKey?.plus(responseSize) else null

    private fun requestSpentCoinList(): Single<List<OrderResultPurchase>> {
        return api.requestCoinUsage(language, gcc, maxNumOfRow, pageKey, PRODUCT_CODE, ITEM_TYPE).subscribeOn(RxSchedulers.computationScheduler).observeOn(RxSchedulers.ui()).map { it.results }
    }

    fun getNetworkState() = networkState

    /**
     * Resets the offset before invalidating, so the next load asks for the first page again.
     */
    fun restartFromFirstPage() {
        pageKey = FIRST_PAGE
        invalidate()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loadingMore())
        // Waits for network availability before the request, and blocks the paging thread until
        // the page arrives, so callbacks run within the load call.
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
                .flatMap { requestSpentCoinList() }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.ui())
                .toObservable()
                .blockingSubscribe ({
                    /**
                     * [data] response data from server, each converted to a Group by [groupieConverter].
                     * [pageKey] next page key. Null when the response size is less than maxNumOfRow.
                     */
                    val data = it.map {
                        groupieConverter(it)
                    }
                    // The next key is taken from the converted list, which keeps null rows, so its
                    // size equals the server row count.
                    pageKey = computeNextKey(data.size)
                    callback.onResult(data, pageKey)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    // On failure callback is never called, so this page stays unfilled and the
                    // state goes back to loaded, not error.
                    networkState.postValue(NetworkState.loaded())
                    LogManager.error(tag, "fail to loadAfter : " + it.message)
                })
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Group>) {
        networkState.postValue(NetworkState.loadingInitial())
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
                .flatMap { requestSpentCoinList() }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.ui())
                .toObservable()
                .blockingSubscribe ({
                    /**
                     * [data] response data from server, each converted to a Group by [groupieConverter].
                     * [pageKey] next page key. Null when the response size is less than maxNumOfRow.
                     */
                    val data = it.map {
                        groupieConverter(it)
                    }.toMutableList()
                    pageKey = computeNextKey(data.size)

                    /**
                     * If the first request has no item, add item for displaying empty view of no result.
                     */
                    if (data.isEmpty()) {
                        // The empty row is added after the next key is set, so it never makes an
                        // empty first page look full.
                        groupieConverter(Empty())?.let { data.add(it) }
                    }
                    // The previous key is null because loadBefore never loads earlier pages.
                    callback.onResult(data, null, pageKey)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    // Only a failed first load is reported as an error state, so the screen can
                    // show it.
                    networkState.postValue(NetworkState.error(it))
                    LogManager.error(tag, "fail to loadInitial : ${it.message}")
                })

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        // ignored, since we only ever append to our initial load
    }
}
