package com.naver.vapp.ui.globaltab.more.mymoment.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.MomentListModel
import com.naver.vapp.model.MomentModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageType
import com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem
import com.naver.vapp.ui.moment.MomentFragment
import com.xwray.groupie.Group
import io.reactivex.Single

/**
 * Pages moments keyed by the server's recentBefore cursor; loadBefore does nothing, so paging only
 * runs forward.
 */
class MyMomentDataSource(
    private val api: RxContentCompat,
    private val pageType: MyMomentPageType,
    val itemClick: (MyMomentGridItem) -> Unit
) : PageKeyedDataSource<Long, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    // -1 requests the first page
    var recentBefore = -1L
    var isLast = false

    private fun resolveMode(): MomentFragment.MomentMode = if (pageType == MyMomentPageType.OWN) {
        MomentFragment.MomentMode.MY_OWN
    } else {
        MomentFragment.MomentMode.MY_SAVED
    }

    private fun buildItems(list: List<MomentModel>): List<Group> = ArrayList<Group>().apply {
        addAll(list.map { MyMomentGridItem(it, resolveMode(), itemClick) })
    }

    /**
     * Both lists request 12 items per call, matching the pageSize in the repository's paging
     * Config.
     */
    private fun fetchPage(pageType: MyMomentPageType, key: Long): Single<VApi.Response<MomentListModel>> {
        return if (pageType == MyMomentPageType.OWN) {
            api.getMoreMyOwnMomentList(key, 12).subscribeOn(RxSchedulers.computation()).observeOn(RxSchedulers.ui())
        } else {
            api.getMoreMySavedMomentList(key, 12).subscribeOn(RxSchedulers.computation()).observeOn(RxSchedulers.ui())
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Group>) {
        networkState.postValue(NetworkState.loadingInitial())
        // Waits for connectivity before fetching the first page, and blocks the paging thread
        // until the result or error arrives, as loadInitial expects a synchronous answer.
        NetworkUtil.getInstance().observeConnected()
            .flatMap { fetchPage(pageType, -1L).toObservable() }
            .blockingSubscribe({
                recentBefore = it.result.recentBefore
                isLast = it.result.isLast
                val items = buildItems(it.result.momentList)
                // A null next key ends paging, so no loadAfter follows a last page.
                if (it.result.isLast) {
                    callback.onResult(items, null, null)
                } else {
                    callback.onResult(items, null, it.result.recentBefore)
                }
                networkState.postValue(NetworkState.loaded())
            }, {
                networkState.postValue(NetworkState.error(it))
            })
    }

    /**
     * Uses params.key, the recentBefore of the previous page, as the cursor.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Group>) {
        networkState.postValue(NetworkState.loading())
        fetchPage(pageType, params.key).toObservable().blockingSubscribe({
            recentBefore = it.result.recentBefore
            isLast = it.result.isLast
            val items = buildItems(it.result.momentList)
            if (it.result.isLast) {
                callback.onResult(items, null)
            } else {
                callback.onResult(items, it.result.recentBefore)
            }
            networkState.postValue(NetworkState.loaded())
        }, {
            networkState.postValue(NetworkState.loaded())
        })
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Group>) {
    }

}
