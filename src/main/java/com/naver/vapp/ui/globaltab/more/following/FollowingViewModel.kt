package com.naver.vapp.ui.globaltab.more.following

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.naver.vapp.R
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channel.JoinedChannelDataModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.util.Event
import com.naver.vapp.ui.globaltab.more.following.item.FollowingItemViewModel
import com.xwray.groupie.Group

/**
 * Exposes the followed-channel list as paged LiveData, rebuilt each time refreshEvent fires, plus
 * loading and error state derived from the network state.
 */
class FollowingViewModel @ViewModelInject constructor(
    val repository: FollowingRepository
) : DisposableViewModel() {

    private val mutableLoadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>> = mutableLoadingEvent

    val loadingState: LiveData<Boolean>

    private val refreshEvent = SingleLiveEvent<Unit>()

    private val mutableChannelCode = MutableLiveData<Event<String>>()
    val channelCode: LiveData<Event<String>>
        get() = mutableChannelCode

    /**
     * Starts at 0 and is updated from each converted page's totalCount.
     */
    val totalCount = MutableLiveData<Long>(0L)

    private fun channelToItem(channelInfo: JoinedChannelDataModel) = SimpleBindableItem<ViewDataBinding>(
        layoutId = R.layout.item_following,
        // 142 is the data-binding variable id of the item's view model
        bindingVariablesMap = mapOf(142 to FollowingItemViewModel(channelInfo)),
        onClick = {
            mutableChannelCode.value = Event(channelInfo.channel.channelCode)
        }
    )

    /**
     * Handed to the repository so each fetched page is turned into groupie items here.
     */
    val converter: (FollowingData, Boolean) -> List<Group> = ::convertToItem

    /**
     * Yields an empty list when joinedChannelModel or its data is null; totalCount is then left
     * unchanged.
     */
    private fun convertToItem(model: FollowingData, isItemAdded: Boolean = false): List<Group> {
        val groups = mutableListOf<Group>()
        model.joinedChannel?.let { joinedChannelModel ->
            joinedChannelModel.data?.let { data ->
                totalCount.postValue(joinedChannelModel.totalCount)

                // Both branches add one item per channel, so isItemAdded does not change the
                // output.
                if (isItemAdded) {
                    if (data.isNotEmpty()) {
                        data.forEach { channelInfo ->
                            groups.add(channelToItem(channelInfo))
                        }
                    }
                } else {
                    data.forEach { channelInfo ->
                        groups.add(channelToItem(channelInfo))
                    }
                }
            }
        }
        return groups
    }

    private val dataSourceResult: LiveData<DataSourceResult<Group>> =
        Transformations.map(refreshEvent) {
            loadChannels(PAGE_SIZE)
        }

    val liveNetworkState: LiveData<NetworkState> =
        Transformations.switchMap(dataSourceResult, LiveNetworkState)
    val liveSubscribedChannels: LiveData<PagedList<Group>> =
        Transformations.switchMap(dataSourceResult, LiveSubscribedChannels)

    val liveLoadError = Transformations.map(liveNetworkState, LiveLoadError)

    init {
        // Only updates while liveNetworkState has an active observer.
        loadingState = Transformations.map(liveNetworkState) {
            setLoadingState(it)
        }
        // Starts in the not-loading state.
        mutableLoadingEvent.value = Event(false)
    }

    private fun loadChannels(pageSize: Int) =
        repository.requestSubscribedChannels(
            pageSize = pageSize,
            converter = converter
        )

    // true while the paged list is loading
    private fun setLoadingState(state: NetworkState) =
        state == NetworkState.LOADING

    fun refresh() {
        refreshEvent.clear()
    }

    fun loadMore() {
        // Does nothing while a page is loading.
        if (loadingState.value == true) return
        repository.clearItems()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
