package com.naver.vapp.ui.globaltab.more.following

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoFollowShipException
import com.xwray.groupie.Group

import io.reactivex.Single

class FollowingDataSource(
    private val api: RxFanship,
    private val converter: (FollowingData, dataLoaded: Boolean) -> List<Group>,
    private val snapshotList: List<Group>,
    var lastKey: String
) : PageKeyedDataSource<String, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    companion object {
        private val TAG = FollowingDataSource::class.java.simpleName
        private const val PAGE_SIZE = 30
    }

    private fun requestJoinedChannels(
        size: Int = PAGE_SIZE,
        after: String? = null
    ): Single<FollowingData> = api.getJoinedChannels(after = after, limit = size)
        .map {
            // An empty page is turned into NoFollowShipException so the converter can show the
            // no-following state instead of an empty list.
            if (it.data.isEmpty()) {
                throw NoFollowShipException()
            } else {
                it
            }
        }
        .map { FollowingData(joinedChannel = it) }
        .onErrorReturn { FollowingData(error = it) }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Group>
    ) {
        // 스냅샷과 마지막 키가 있으면 스냅샷을 그대로 사용
        if (snapshotList.isNotEmpty() && lastKey.isNotEmpty()) {
            LogManager.debug(TAG, "loadInitial snapshot")
            callback.onResult(snapshotList, null, lastKey)
            return
        }
        LogManager.debug(TAG, "loadInitial, params.loadSize: ${params.requestedLoadSize}")
        networkState.postValue(NetworkState.initialLoading())

        // blockingSubscribe holds the paging thread until a connection is observed and the first
        // page or error arrives.
        NetworkUtil.getInstance().checkNetworkAvailable().flatMapSingle {
            requestJoinedChannels(size = params.requestedLoadSize)
        }.blockingSubscribe({ data->
            val list = converter(data, false)
            val after = data.joinedChannel?.paging?.nextParams?.after
            // The result is delivered even on error, so the converter's error groups reach the
            // list.
            callback.onResult(list, null, after)
            if (data.error==null) {
                networkState.postValue(NetworkState.loaded())
            } else {
                networkState.postValue(NetworkState.error(data.error))
            }
        }, {
            networkState.postValue(NetworkState.error(it))
        })
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>
    ) {
        // 이전 데이터 불러오지 않음.
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>
    ) {
        LogManager.debug(TAG, "loadAfter, params.key: ${params.key}")
        networkState.postValue(NetworkState.loadingMore())
        requestJoinedChannels(size = params.requestedLoadSize, after = params.key)
            .toObservable()
            .blockingSubscribe({ data->
                val after = data.joinedChannel?.paging?.nextParams?.after
                // A next key equal to lastKey would request the same page again, so paging ends
                // there.
                callback.onResult(converter(data, true), if (after!=lastKey) after else null)
                // A null or empty key leaves lastKey as it was, keeping the last usable key for
                // the next snapshot.
                if (!(after.isNullOrEmpty())) {
                    lastKey = after
                }
                networkState.postValue(NetworkState.loaded())
            }, {
                // A failed page still reports loaded and never calls callback, so this source
                // stops paging.
                networkState.postValue(NetworkState.loaded())
                LogManager.error(TAG, "following load more error: ${it.message}", it)
            })
    }
}
