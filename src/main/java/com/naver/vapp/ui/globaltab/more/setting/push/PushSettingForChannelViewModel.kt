package com.naver.vapp.ui.globaltab.more.setting.push

import androidx.databinding.ViewDataBinding
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channel.JoinedChannelDataModel
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.globaltab.more.following.FollowingData
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository
import com.xwray.groupie.Group

class PushSettingForChannelViewModel @ViewModelInject constructor(
    val repository: FollowingRepository
) : DisposableViewModel() {

    private val _loadEvent = MutableLiveData<Event<Boolean>>()
    val loadEvent = _loadEvent as LiveData<Event<Boolean>>

    private val _channelEvent = MutableLiveData<Event<ChannelInfo>>()
    val channelEvent = _channelEvent as LiveData<Event<ChannelInfo>>

    init {
        _loadEvent.value = Event(false)
    }

    private val loadTrigger: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Each emission of loadTrigger builds a fresh DataSourceResult, so every trigger starts a new
     * paged source rather than extending the old one.
     */
    private val result: LiveData<DataSourceResult<Group>> = loadTrigger.map {
        fetchChannels(pageSize = PAGE_SIZE)
    }

    /**
     * switchMap drops the previous result's networkState and follows only the latest one, so stale
     * sources cannot overwrite current state.
     */
    private val networkState: LiveData<NetworkState> = result.switchMap { it.networkState }

    val networkStateLiveData: LiveData<NetworkState>
        get() = networkState

    private val subscribedChannels: LiveData<PagedList<Group>> = result.switchMap { it.data }

    /**
     * Emits Unit only for NoNetworkException and null otherwise, so the no-network view and the
     * generic error view never show for the same state.
     */
    private val noNetworkError: LiveData<Unit?> = networkState.map {
        if (it.error is NoNetworkException) {
            Unit
        } else {
            null
        }
    }

    val noNetworkErrorLiveData: LiveData<Unit?>
        get() = noNetworkError

    /**
     * NoNetworkException is filtered out here because noNetworkError already reports it; any other
     * throwable passes through unchanged.
     */
    private val loadError: LiveData<Throwable?> = networkState.map {
        when {
            it.error == null -> null
            it.error is NoNetworkException -> null
            else -> it.error
        }
    }

    val loadErrorLiveData: LiveData<Throwable?>
        get() = loadError

    private val loadingState: LiveData<Boolean> = networkState.map { isLoading(it) }

    val loadingStateLiveData: LiveData<Boolean>
        get() = loadingState

    fun getSubscribedChannelsLiveData(): LiveData<PagedList<Group>> { return subscribedChannels }

    private fun isLoading(networkState: NetworkState): Boolean {
        return networkState == NetworkState.LOADING
    }

    val converter: (FollowingData, Boolean) -> List<Group> = this::convertToItem

    /**
     * With isMore true an empty page adds nothing; with isMore false every model is mapped. A null
     * joinedChannelModel or data always yields an empty list.
     */
    private fun convertToItem(followingData: FollowingData, isMore: Boolean = false): List<Group> {
        val list = mutableListOf<Group>()
        followingData.joinedChannel?.data?.let { data ->
            if (isMore) {
                data.takeIf { it.isNotEmpty() }?.forEach { model ->
                    list.add(model.toChannelItem())
                }
            } else {
                data.forEach { model ->
                    list.add(model.toChannelItem())
                }
            }
        }
        return list
    }

    private fun JoinedChannelDataModel.toChannelItem(): Group {
        return SimpleBindableItem<ViewDataBinding>(
            layoutId = R.layout.item_push_setting_channel,
            // 142 is the data binding variable id of the bound item
            bindingVariablesMap = mapOf(142 to PushSettingForChannelListFragment.Item(channelInfo = this)),
            onClick = { _channelEvent.value = Event(channel) },
        )
    }

    fun refresh() {
        loadTrigger.clear()
    }

    fun loadMore() {
        // A null loading state counts as not loading, so loadMore proceeds before the first
        // network state arrives.
        val currentLoadingState = loadingState.value ?: false
        if (currentLoadingState) {
            return
        }

        repository.clearItems()
    }

    private fun fetchChannels(pageSize: Int): DataSourceResult<Group> {
        return repository.requestSubscribedChannels(
            pageSize = pageSize,
            converter = converter
        )
    }

    companion object {
        /**
         * Page size passed to every requestSubscribedChannels call made through loadTrigger.
         */
        const val PAGE_SIZE = 20
    }
}
