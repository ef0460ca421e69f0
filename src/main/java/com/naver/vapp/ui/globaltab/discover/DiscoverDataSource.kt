package com.naver.vapp.ui.globaltab.discover

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class DiscoverDataSource(
    private val api: RxContent,
    private val converter: (DiscoverData, Boolean) -> List<Group>,
    private val snapshotList: List<Group>, lastKey: Int) : PageKeyedDataSource<Int, Group>() {

    companion object {
        const val INITIAL_PAGE = 1
        private val TAG = DiscoverDataSource::class.java.simpleName
    }

    val networkState = MutableLiveData<NetworkState>()

    val nextPage = AtomicInteger(INITIAL_PAGE)

    /**
     * Only replaces the initial page when no other value was set, so a recreated source continues
     * from lastKey.
     */
    init {
        // resume paging from the key of the previous data source
        nextPage.compareAndSet(INITIAL_PAGE, lastKey)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Group>) {
        val pageNo : Int = nextPage.get()
        LogManager.debug("TEST2",
            "loadInitial start: ${Thread.currentThread()}, pageNo: $pageNo")
        // A recreated source past page one reuses the snapshot instead of refetching, keeping the
        // scroll position.
        if(snapshotList.isNotEmpty() && nextPage.get() != INITIAL_PAGE) {
            callback.onResult(snapshotList, null, nextPage.get())
            return
        }
        networkState.postValue(NetworkState.loading())

        // Waits for connectivity and blocks the paging thread until the first page or an error
        // arrives.
        NetworkUtil.getInstance()
            .observeConnected()
            .flatMap { requestRecent(nextPage.get(), params.requestedLoadSize) }
            .blockingSubscribe({
                LogManager.debug("TEST2", "loadInitial: $it")
                // Results are delivered even when error is set, so the converter must handle an
                // empty DiscoverData.
                callback.onResult(converter.invoke(it, false), null, nextPage.incrementAndGet())
                if (it.error == null) {
                    networkState.postValue(NetworkState.success())
                } else {
                    networkState.postValue(NetworkState.error(it.error))
                }
            }, {
                networkState.postValue(NetworkState.error(it))
                LogManager.e(TAG, "discover load error: ${it.message}", it)
            })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loadingMore())
        requestRecent(params.key, params.requestedLoadSize)
            .blockingSubscribe({
                // The next key comes from the shared counter, not params.key plus one, so both
                // stay in step only while loads run in order.
                callback.onResult(converter.invoke(it, true), nextPage.incrementAndGet())
                networkState.postValue(NetworkState.success())
                LogManager.debug("TEST2", "loadAfter, key: ${params.key}, next: ${nextPage.get()}")
            }, {
                // A failed page reports success so the list keeps its content instead of showing
                // an error state.
                networkState.postValue(NetworkState.success())
                LogManager.e(TAG, "discover load more error: ${it.message}", it)
            })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
    }

    /**
     * Errors become DiscoverData values, so the subscribers' error branches fire only for failures
     * outside this request.
     */
    private fun requestRecent(pageNo : Int, pageSize : Int) : Observable<DiscoverData>
        = api.recent(pageNo, pageSize)
            .toObservable()
            .map { DiscoverData(recent = it.result) }
            .onErrorReturn { DiscoverData(error = it) }

}
