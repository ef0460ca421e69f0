package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.store.GiftCoin
import com.naver.vapp.model.store.PurchasesCoin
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
import io.reactivex.rxkotlin.zipWith

class EarnedCoinDataSource(
    private val api: RxContent,
    private val groupieConverter: (Any) -> Group?,
    private val maxNumOfRow: Int
) : PageKeyedDataSource<Int, Group>() {

    companion object {
        const val STORE_CODE: String = "P008"
        const val INITIAL_PAGE_KEY: Int = 0
    }

    private val tag = EarnedCoinDataSource::class.java.simpleName

    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    /**
     * gcc and language are read on the first request, not at construction.
     */
    private val gcc: String by lazy { ModelManager.INSTANCE.initModel.gcc }

    private val language: String by lazy {
        CountryLanguageSettings.getInstance(V.self()).getLocaleString()
    }

    var nextPageKey: Int? = INITIAL_PAGE_KEY

    /**
     * This restores the offset on this instance before invalidating it, so a reload starts from
     * the first page.
     */
    fun resetAndInvalidate() {
        nextPageKey = INITIAL_PAGE_KEY
        invalidate()
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Group>
    ) {
        networkState.postValue(NetworkState.initial())

        // The gift-coin request starts only after the network-state observable yields a value.
        val giftCoin = Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap { requestGiftCoinList() }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())

        // The earned-coin request is built here with the current nextPageKey, which is
        // INITIAL_PAGE_KEY on first load.
        giftCoin.zipWith(requestEarnedCoinList())
            .toObservable()
            .blockingSubscribe(
                { (giftCoinCards, myCoinList) ->
                    val giftCoinGroups = giftCoinCards.sortedBy { card -> card.giftSeq }.map { groupieConverter.invoke(it) }
                    val myCoinListGroup = myCoinList.map { groupieConverter.invoke(it) }

                    val dataGroup = (giftCoinGroups + myCoinListGroup).toMutableList()
                    // Only the earned-coin rows count toward the page size. Gift coins are fetched
                    // whole and appear only on the first page.
                    nextPageKey = computeNextKey(myCoinListGroup.size)
                    // With no rows at all, one Empty group is shown. nextPageKey is then null, so
                    // no further page is requested.
                    if (dataGroup.isEmpty()) {
                        groupieConverter.invoke(Empty())?.let { dataGroup.add(it) }
                    }

                    // The previous key is null because paging only goes forward.
                    callback.onResult(dataGroup, null, nextPageKey)
                    networkState.postValue(NetworkState.success())
                },
                { error ->
                    networkState.postValue(NetworkState.error(error))
                    LogManager.e(tag, "fail to loadInitial : ${error.message}")
                })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Group>
    ) {
        networkState.postValue(NetworkState.loading())
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap { requestEarnedCoinList() }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .toObservable()
            .blockingSubscribe(
                { myCoinList ->
                    val dataGroup = myCoinList.map { groupieConverter.invoke(it) }
                    nextPageKey = computeNextKey(dataGroup.size)
                    callback.onResult(dataGroup, nextPageKey)
                    networkState.postValue(NetworkState.success())
                },
                { error ->
                    networkState.postValue(NetworkState.success())
                    LogManager.e(tag, "fail to loadAfter : ${error.message}")
                })
    }

    /**
     * This is left empty because loadInitial never supplies a previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Group>
    ) {
    }

    // Only a full page can be followed by another one.
    private fun computeNextKey(responseSize: Int): Int? {
        return if (responseSize == maxNumOfRow) {
            // The key is an item offset, not a page number. For example, with maxNumOfRow 20, key
            // 0 becomes 20 and then 40.
            nextPageKey?.plus(responseSize)
        } else {
            null
        }
    }

    private fun requestEarnedCoinList(): Single<List<PurchasesCoin>> {
        // The offset sent is whatever nextPageKey holds when this is called, so each page must
        // update nextPageKey before the next request is built.
        return api.requestStoreUsersOrdersCoin(nextPageKey, maxNumOfRow, language, gcc, true, STORE_CODE)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { it.results }
    }

    private fun requestGiftCoinList(): Single<List<GiftCoin>> {
        return api.requestStoreUserGiftCoin(language, gcc)
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .map { it.results }
    }
}
