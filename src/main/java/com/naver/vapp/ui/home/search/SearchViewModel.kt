package com.naver.vapp.ui.home.search

import android.graphics.Color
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
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.ui.home.search.channellist.ChannelListData
import com.naver.vapp.ui.home.search.result.SearchPageType
import com.xwray.groupie.Group

class SearchViewModel @ViewModelInject constructor(
    repository: SearchRepository
) : SearchBaseViewModel(repository) {

    private fun buildChannelItems(data: ChannelListData): List<Group> {
        // Results loaded for a sort type that is no longer selected are dropped
        if (data.sortKey != sortType.value!!.value) {
            return emptyList()
        } else if (data.errorValue != null) {
            // An error yields no items and is sent to the error observers instead.
            error.postValue(data.errorValue)
            return emptyList()
        }

        val items = mutableListOf<Group>()
        // The empty-state item is added only when the list currently shown has nothing too; a
        // later page with no items leaves existing results as they are.
        val isListNullOrEmpty = channelListResult.value?.data?.value?.isNullOrEmpty() ?: true
        if (data.channelItems.isNullOrEmpty()) {
            if (isListNullOrEmpty) {
                items.add(
                    SimpleBindableItem<ViewDataBinding>(
                        layoutId = R.layout.view_search_channel_list_empty
                    )
                )

                // Each flag is posted only when it would change, which avoids re-emitting the same
                // value to observers; posting is used because this mapper may run off the main
                // thread.
                if (emptyVisible.value == true) {
                    emptyVisible.postValue(false)
                }
            }
            return items
        }

        // A null count or a count that differs from the new total is posted; an equal total is
        // left alone.
        if (channelCount.value == null || channelCount.value != data.totalCount) {
            channelCount.postValue(data.totalCount)
        }

        if (emptyVisible.value == false) {
            emptyVisible.postValue(true)
        }

        data.channelItems.orEmpty().forEach { channel ->
            items.add(
                SimpleBindableItem<ViewDataBinding>(
                    layoutId = R.layout.item_channel_list,
                    // Data-binding variable ids: the channel and its background color
                    bindingVariablesMap = mapOf(
                        23 to channel,
                        9 to Color.parseColor("#f1f1f4")
                    ),
                    onClick = {
                        val channelCode = channel.channelCode
                        val channelName = channel.channelName
                        goToChannelEvent.value = GoToChannelModel(channelName, channelCode)
                    }
                )
            )
        }

        return items
    }

    private fun loadChannelList(): DataSourceResult<Group> {
        // The previous data source is cleared before a new paged list is requested, so only the
        // latest request is used.
        repository.clearDataSource()

        return repository.getChannelList(
            converter = { buildChannelItems(it) },
            sortBy = sortType.value!!
        )
    }

    val visible: LiveData<Boolean> get() = visibleData
    private val loadingState = MutableLiveData(false)
    private val visibleState = MutableLiveData(false)
    private val visibleData: LiveData<Boolean> = visibleState
    val loading: LiveData<Boolean> get() = loadingState

    val isShow: LiveData<Boolean> get() = showData
    private val showState = MutableLiveData(false)
    private val showData: LiveData<Boolean> = showState

    private val query = MutableLiveData("")
    private val queryData: LiveData<String> = query

    private val displayText = MutableLiveData("")
    private val displayTextData: LiveData<String> = displayText

    val isFocus: LiveData<Boolean> get() = focusData
    private val focusState = MutableLiveData(false)
    private val focusData: LiveData<Boolean> = focusState

    val error = MutableLiveData<Throwable?>(null)
    private val requestChannelListEvent = SingleLiveEvent<Unit>()
    /**
     * Each emission of this event runs loadChannelList, which builds a new DataSourceResult;
     * channelList and networkState then switch to that result's LiveData.
     */
    private val channelListResult: LiveData<DataSourceResult<Group>> =
        Transformations.map(requestChannelListEvent) { loadChannelList() }
    val channelList: LiveData<PagedList<Group>> =
        Transformations.switchMap(channelListResult) { it.data }
    val networkState: LiveData<NetworkState> =
        Transformations.switchMap(channelListResult) { it.networkState }

    val channelCount = MutableLiveData(0)
    val emptyVisible = MutableLiveData(true)
    val sortType = MutableLiveData(ChannelListSortType.POPULAR)

    val scrollEvent = SingleLiveEvent<Unit>()
    val goToChannelEvent = SingleLiveEvent<GoToChannelModel>()

    val retryEvent = SingleLiveEvent<Unit>()

    val tagClickEvent = SingleLiveEvent<TagModel>()
    val videoClickEvent = SingleLiveEvent<VideoModel>()

    var pageType: SearchPageType = SearchPageType.VIDEO

    val clearEvent = SingleLiveEvent<Unit>()

    fun getQuery(): LiveData<String> = queryData
    fun getDisplayText(): LiveData<String> = displayTextData

    fun scrollToTop() = scrollEvent.clear()

    fun onSearchSubmit() {
        val query = queryData.value
        // A blank or null query reloads the channel list; any other query fires clearEvent
        // instead.
        if (query.isNullOrBlank()) {
            reloadChannelList()
        } else {
            clearEvent.clear()
        }
    }

    fun setPageTypeOrDefault(pageType: SearchPageType?) {
        // A null page type falls back to VIDEO, the same value the field starts with.
        this.pageType = pageType ?: SearchPageType.VIDEO
    }

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun setShow(show: Boolean) {
        showState.value = show
    }

    fun setEmptyVisible(visible: Boolean) {
        emptyVisible.value = visible
    }

    fun setDisplayText(display: String) {
        displayText.value = display
    }

    fun setFocus(hasFocus: Boolean) {
        focusState.value = hasFocus
    }

    fun setQuery(query: String) {
        this.query.value = query
    }

    fun setSortType(newSortType: ChannelListSortType) {
        // Choosing the sort that is already set does not reload the list.
        if (sortType.value == newSortType) return

        sortType.value = newSortType
        reloadChannelList()
    }

    fun requestChannelListIfEmpty() {
        // The list is reloaded when nothing has been loaded yet or the loaded list has no items.
        val isListNullOrEmpty = channelList.value.isNullOrEmpty()
        if (isListNullOrEmpty) {
            reloadChannelList()
        }
    }

    fun reloadChannelList() {
        requestChannelListEvent.clear()
    }
}
