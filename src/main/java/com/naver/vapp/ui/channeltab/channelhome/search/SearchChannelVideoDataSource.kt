package com.naver.vapp.ui.channeltab.channelhome.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group

import io.reactivex.Observable

import java.util.Locale

class SearchChannelVideoDataSource(
    private val api: RxFanship,
    private val converter: (SearchChannelVideoModel) -> List<Group>,
    private val channelCode: String,
    private val query: String,
    private val sortType: SearchVideoSortType
) : PageKeyedDataSource<Int, Group>() {

    /**
     * Next page to request, starting at 1; it advances only after a non-empty result, so an empty
     * page is never skipped past.
     */
    var page = 1
    var pageSize = 25

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Errors become a model carrying `error`, so the stream still emits and `converter` decides
     * what to show for a failed search.
     */
    private fun requestSearchResults(): Observable<SearchChannelVideoModel> {
        return api.searchVideo(query, Locale.getDefault().country, sortType, channelCode, page, pageSize)
            .map {
                SearchChannelVideoModel(it.result, query = query, sortType = sortType)
            }
            .onErrorReturn {
                SearchChannelVideoModel(query = query, sortType = sortType, error = it)
            }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Group>) {
        networkState.postValue(NetworkState.loading())
        // Waits for connectivity before searching, then blocks the paging thread until the single
        // result arrives.
        NetworkUtil.getInstance().observeNetworkConnected()
            .flatMap {
                requestSearchResults()
            }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .blockingSubscribe(
                {
                    val list = converter.invoke(it)
                    if (list.isNotEmpty()) {
                        // With an empty first page the key stays 1, so the next load would repeat
                        // page 1.
                        page++
                    }
                    callback.onResult(list, null, page)
                    networkState.postValue(NetworkState.success())
                },
                {
                    // On failure the callback is never invoked, so paging gets no result for this
                    // load.
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e("SearchChannelVideoDataSource", "load channel video error: ${it.message}", it)
                }
            )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        // Only forward paging is supported
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loading())
        NetworkUtil.getInstance().observeNetworkConnected()
            .flatMap {
                requestSearchResults()
            }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .blockingSubscribe(
                {
                    val list = converter.invoke(it)
                    // A null next key tells paging the list has ended; e.g. page 3 empty returns
                    // null and page stays 3.
                    val nextPage = if (list.isEmpty()) {
                        null
                    } else {
                        // Pre-increment: after page 2 returns items, page becomes 3 and 3 is
                        // passed as the next key.
                        ++page
                    }
                    callback.onResult(list, nextPage)
                    networkState.postValue(NetworkState.success())
                },
                {
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e("SearchChannelVideoDataSource", "load channel video error: ${it.message}", it)
                }
            )
    }
}
