package com.naver.vapp.ui.home.search.channellist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.search.ChannelListSortType
import com.xwray.groupie.Group
import io.reactivex.Observable

class ChannelListDataSource(
    private val api: RxFanship,
    private val converter: (ChannelListData) -> List<Group>,
    private val sortType: ChannelListSortType
) : PageKeyedDataSource<String, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    var afterKey: String? = null
    var pageSize = 25

    companion object {
        /**
         * Unused by the code shown here.
         */
        const val NO_PAGE_MARKER = -2577
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Group>) {
        networkState.postValue(NetworkState.loadingInitial())

        // This blocks the paging thread until the network is connected and the request completes
        // or fails.
        NetworkUtil.getInstance()
            .observeNetworkConnected()
            .flatMap {
                fetchChannels()
            }.blockingSubscribe(
                {
                    // The initial cursor is kept in afterKey because fetchChannels reads the
                    // field, not params.key.
                    val afterKey = it.paging.nextParams?.after
                    this.afterKey = afterKey
                    callback.onResult(
                        converter(ChannelListData(sortKey = sortType.value, channelItems = it.data, totalCount = it.totalCount)),
                        null,
                        afterKey
                    )
                    networkState.postValue(NetworkState.loaded())
                },
                {
                    // On failure the callback is never invoked, so no page is delivered and the
                    // list stays as it is.
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e("ChannelTagDataSource", "load channel list error: ${it.message}", it)
                }
            )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        networkState.postValue(NetworkState.loadingMore())

        NetworkUtil.getInstance()
            .observeNetworkConnected()
            .flatMap {
                fetchChannels()
            }.blockingSubscribe(
                {
                    val afterKey = it.paging.nextParams?.after
                    callback.onResult(
                        converter(ChannelListData(sortKey = sortType.value, channelItems = it.data, totalCount = it.totalCount)),
                        if (afterKey != this.afterKey) afterKey else null
                    )

                    // The cursor is stored only after the callback, so the check above compares
                    // against the previous page's key.
                    if (this.afterKey != afterKey) {
                        this.afterKey = afterKey
                    }
                    networkState.postValue(NetworkState.loaded())
                },
                {
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e("ChannelTagDataSource", "load channel list error: ${it.message}", it)
                }
            )
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        // not used
    }

    /**
     * Each call reads afterKey and pageSize at call time, so changing them before a load changes
     * the request.
     */
    private fun fetchChannels(): Observable<VApi.FanshipResponse<ChannelInfo>> {
        val fields = ChannelInfoFields.makeFieldsString(
            listOf(
                ChannelInfoFields.CHANNEL_NAME,
                ChannelInfoFields.CHANNEL_CODE,
                ChannelInfoFields.CHANNEL_PROFILE_IMAGE,
                ChannelInfoFields.MEMBER_COUNT
            )
        )
        val sortBy = sortType.value
        val after = afterKey
        val size = pageSize
        // Name sorts alphabetically ascending; popular and recent put the highest values first.
        val order = when (sortType) {
            ChannelListSortType.POPULAR -> "DESC"
            ChannelListSortType.NAME -> "ASC"
            ChannelListSortType.RECENT -> "DESC"
        }

        return api.channelList(fields, sortBy, order, after, limit = size).toObservable()
    }
}
