package com.naver.vapp.ui.channeltab.my.specialmessage

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group
import io.reactivex.Single

/**
 * Loads the channel's special message box forward only, PAGE_SIZE items per request, keyed by the
 * server's "after" cursor.
 */
class SpecialMessageListDataSource(
    private val api: RxFanship,
    private val channelCode: String,
    private val converter: (list: List<SpecialMessage>) -> List<Group>,
    private val disposeBagAware: DisposeBagAware
) : PageKeyedDataSource<String, Group>() {
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    private fun requestPage(after: String? = null): Single<VApi.FanshipResponse<SpecialMessage>> {
        return api.getSpecialMessageList(channelCode, "mySpecialMessageBoxList_V1", after, PAGE_SIZE)
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Group>) {
        networkState.postValue(NetworkState.loading())
        // The first page is requested each time the connection is reported as connected, so a
        // callback may be invoked again for a later emission.
        val disposable = NetworkUtil.getInstance().observeConnected()
            .flatMapSingle<VApi.FanshipResponse<SpecialMessage>> {
                requestPage()
            }
            .subscribe({ response ->
                val items = converter.invoke(response.data)
                // An empty first page ends paging even if the server sends a cursor.
                val nextKey = if (response.data.isNullOrEmpty()) null else response.paging.nextParams?.after
                // No previous key, since loadBefore never loads anything.
                callback.onResult(items, null, nextKey)
                networkState.postValue(NetworkState.loaded())
            }, { throwable ->
                networkState.postValue(NetworkState.error(throwable))
                LogManager.e(TAG, "special message list load failed at loadInitial: " + throwable.message, throwable)
            })
        // Ties the subscription to the owner's dispose bag so it is disposed with it.
        disposable.bind(disposeBagAware)
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        // Pages are only loaded forward.
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        val disposable = requestPage(params.key).subscribe({ response ->
            // A next cursor equal to the requested one means there is nothing new.
            val isNewPage = params.key != response.paging.nextParams?.after
            // Paging stops on an empty page or a repeated cursor.
            val nextKey = if (!response.data.isNullOrEmpty() && isNewPage) response.paging.nextParams?.after else null
            val data = if (!isNewPage) emptyList<SpecialMessage>() else response.data
            callback.onResult(converter.invoke(data), nextKey)
            networkState.postValue(NetworkState.loaded())
        }, { error ->
            networkState.postValue(NetworkState.error(error))
            LogManager.e(TAG, "special message list load failed at loadAfter: " + error.message, error)
        })
        disposable.bind(disposeBagAware)
    }

    companion object {
        private const val TAG: String = "SpecialMessageListDataSource"
        const val PAGE_SIZE: Int = 15
    }
}
