package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group
import io.reactivex.Observable

/**
 * Page-keyed source over a zip-code search for one fixed query. Pages start at 1 and are only ever
 * appended.
 */
class PostalDataSource(
    private val api: RxContent,
    private val converter: (item: PostalInfo) -> List<Group>,
    private val query: String
) : PageKeyedDataSource<Int, Group>() {

    companion object {
        val TAG = PostalDataSource::class.java.simpleName

        const val PAGE_SIZE = 25
        fun getTag() = TAG
    }

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Shared counter: loadInitial requests this page, and loadInitial and loadAfter advance it to
     * produce the next key.
     */
    var pageNumber = 1

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        // Only append -> Do nothing
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loading())
        // blockingSubscribe holds the paging background thread until the response arrives, so the
        // callback runs before this method returns.
        searchZipCode(query, params.key)
            .blockingSubscribe(
                { result ->
                    networkState.postValue(NetworkState.loaded())
                    // Incremented before being handed back, so after fetching page 2 the next key
                    // is 3.
                    pageNumber++
                    callback.onResult(converter.invoke(result), pageNumber)
                },
                {
                    // On failure the callback is never invoked, so paging stops appending for this
                    // source, and the state reports loaded rather than error.
                    networkState.postValue(NetworkState.loaded())
                    LogManager.e(getTag(), "search zip code error: " + it.message, it)
                })
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Group>) {
        networkState.postValue(NetworkState.loading())
        // The network check runs first, so offline searches fail into the error state without
        // calling the search.
        NetworkUtil.getInstance().checkNetwork()
            .flatMap {
                searchZipCode(query, pageNumber)
            }
            .blockingSubscribe(
                { result ->
                    callback.onResult(converter.invoke(result), null, ++pageNumber)
                    // Posted after onResult, so observers see loaded only once the first page has
                    // been delivered.
                    networkState.postValue(NetworkState.loaded())
                },
                {
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e(getTag(), "search zip code error: " + it.message, it)
                })
    }

    private fun searchZipCode(query: String, pageNo: Int): Observable<PostalInfo> =
        api.searchZipCode(query, pageNo).toObservable().map {
            it.result
        }
}
