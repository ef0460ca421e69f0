package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.naver.vapp.base.extension.checkNetworkConnectedObservable
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group

import io.reactivex.Single

import javax.inject.Inject

class MyCoinRepository @Inject constructor(
    private val api: RxContent,
) {
    /**
     * With pages of 20 and a cap of 100, at most five pages stay in memory; the next page is
     * fetched when the user is within 3 items of the end.
     */
    companion object {
        const val PAGE_SIZE = 20
        const val PREFETCH_DISTANCE = 3
        const val MAX_SIZE = 100
    }

    var userCoin = MutableLiveData<UserCoin>()

    /**
     * Holds the current data source, so invalidation reaches the source the live list is reading.
     */
    private var earnedDataSource: MutableLiveData<EarnedCoinDataSource> = MutableLiveData()
    private var spentDataSource: MutableLiveData<SpentCoinDataSource> = MutableLiveData()

    /**
     * Emits on the main thread and fails if the network check fails; only the first element of
     * results is used, so an empty results list fails with an index error.
     */
    fun checkUserCoin(): Single<UserCoin> {
        return Single.fromObservable(checkNetworkConnectedObservable(NetworkUtil.getInstance()))
            .flatMap { response ->
                Single.fromObservable(api.userCoin())
                    .compose(RxSchedulerComposer.applySingleSchedulers())
                    .map { it.results[0] }
            }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
    }

    /**
     * Earned resets its state before invalidating; any other tab type restarts the spent source
     * from its first page. Nothing happens before a list has been requested.
     */
    fun invalidate(type: TabType) {
        if (type == TabType.EARNED) {
            earnedDataSource.value?.resetAndInvalidate()
        } else {
            spentDataSource.value?.apply {
                restartFromFirstPage()
            }
        }
    }

    /**
     * Each call builds a fresh factory and callback, so every caller gets its own independent
     * paged list.
     */
    fun requestEarnedCoinList(mappingFunction: (Any) -> Group?): DataSourceResult<Group> {
        val callback: MutableLiveData<com.naver.vapp.base.paging.BoundaryCallback> = MutableLiveData()
        val dataSourceFactory = EarnedCoinDataSourceFactory(api, mappingFunction, PAGE_SIZE, earnedDataSource)
        val dataList = dataSourceFactory.toLiveData(
            Config(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                maxSize = MAX_SIZE,
            ),
            boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // postValue is used because boundary callbacks may run off the main thread.
                    callback.postValue(BoundaryCallback.BoundaryAtEnd(itemAtEnd))
                }

                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    callback.postValue(BoundaryCallback.BoundaryZero)
                }
            }
        )

        // Network status follows whichever data source the factory last created, so a reload after
        // invalidation reports that new source's state, not the old one.
        val statusList = Transformations.switchMap(dataSourceFactory.earnedCoinList) {
            it.networkState
        }

        return DataSourceResult(dataList, statusList, callback)
    }

    fun requestSpentCoinList(mappingFunction: (Any) -> Group?): DataSourceResult<Group> {
        val callback: MutableLiveData<com.naver.vapp.base.paging.BoundaryCallback> = MutableLiveData()
        val dataSourceFactory = SpentCoinDataSourceFactory(api, mappingFunction, PAGE_SIZE, spentDataSource)
        val dataList = dataSourceFactory.toLiveData(
            Config(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                maxSize = MAX_SIZE,
            ),
            boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    callback.postValue(BoundaryCallback.BoundaryAtEnd(itemAtEnd))
                }

                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    callback.postValue(BoundaryCallback.BoundaryZero)
                }
            }
        )

        val statusList = Transformations.switchMap(dataSourceFactory.spentCoinList) {
            it.getNetworkState()
        }

        return DataSourceResult(dataList, statusList, callback)
    }
}
