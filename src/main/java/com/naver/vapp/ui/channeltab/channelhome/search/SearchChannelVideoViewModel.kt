package com.naver.vapp.ui.channeltab.channelhome.search

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.error.SearchNoResultException
import com.naver.vapp.ui.globaltab.more.item.ViewSearchVideoItem
import com.xwray.groupie.Group

class SearchChannelVideoViewModel @ViewModelInject constructor(
    private val repository: SearchChannelVideoRepository
) : DisposableViewModel() {

    lateinit var channelCode: String

    val loadingViewVisibility = MutableLiveData<Boolean>(false)
    // True while results are shown (the list is not empty).
    val showSearchResult = MutableLiveData(false)
    // Bound by the layout: the clear button shows while the query is not blank.
    val clearBtnVisibility = MutableLiveData(false)
    // Bound by the layout: the dimmed background shows while the search input has focus.
    val backgroundViewVisibility = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val sortType = MutableLiveData<SearchVideoSortType>(SearchVideoSortType.ONAIR_DESC)
    val query = MutableLiveData("")
    private var appliedQuery: String = ""
    val searchTrigger = SingleLiveEvent<Unit>()
    /**
     * Each searchTrigger emission runs search() and yields a fresh DataSourceResult, so pagedList
     * and networkState switch over to the new source.
     */
    private val searchResult: LiveData<DataSourceResult<Group>> = Transformations.map(searchTrigger) {
        search()
    }
    val pagedList: LiveData<PagedList<Group>> = Transformations.switchMap(searchResult) {
        // Loading is cleared once the new result's list is attached, not when its first page
        // arrives.
        loadingViewVisibility.postValue(false)
        it.data
    }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(searchResult) {
        it.networkState
    }
    val errorEvent = SingleLiveEvent<Throwable>()
    val itemClickEvent = SingleLiveEvent<VideoModel>()
    val showSortList = SingleLiveEvent<Unit>()
    val noResult = MutableLiveData(false)

    private fun convertToItems(model: SearchChannelVideoModel): List<Group> {
        // Drop responses for a sort order or query that is no longer the current one
        if (model.sortType != sortType.value || model.query != appliedQuery) {
            return emptyList()
        }
        else if (model.error != null) {
            errorEvent.postValue(model.error)
            return emptyList()
        }
        else if (
            searchResult.value?.data?.value.isNullOrEmpty()
            && model.result?.videoList?.isEmpty() == true
        ) {
            errorEvent.postValue(SearchNoResultException())
            return emptyList()
        }

        val items: MutableList<Group> = mutableListOf()
        // Once the filter and error checks pass, a null result or videoList throws here.
        val result = model.result!!
        for (videoModel in result.videoList!!) {
            items.add(
                ViewSearchVideoItem(videoModel, {
                    itemClickEvent.value = it
                    logVideoClick()
                }))
        }

        return items
    }

    private fun search(): DataSourceResult<Group> {
        // setValue must run on the main thread, unlike the postValue calls in the paging
        // callbacks.
        loadingViewVisibility.value = true
        // Invalidating first makes the previous source stop delivering before the new search
        // starts.
        repository.invalidate()
        return repository.searchVideo(
            this::convertToItems,
            channelCode,
            appliedQuery,
            sortType.value!!
        )
    }

    /**
     * Must be called before any search or logging call, since reading a lateinit channelCode
     * earlier throws UninitializedPropertyAccessException.
     */
    fun setUp(channelCode: String) {
        this.channelCode = channelCode
    }

    fun logSearchEnter() {
        BALog()
            .setSceneId("channel_home_search")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_home_search")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    fun logSearchResults(query: String) {
        BALog()
            .setSceneId("channel_search_results")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_search_results")
            .putExtra("channel_code", channelCode)
            .putExtra("search_keyword", query)
            .saveAndSend()
    }

    private fun logVideoClick() {
        BALog()
            .setSceneId("channel_search_results")
            .setAction(BAAction.CLICK)
            .setClassifier("article_card")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    /**
     * Cancels the running search by invalidating its data source.
     */
    fun cancelRequest() {
        repository.invalidate()
    }

    fun applyQuery() {
        // Searches read appliedQuery, not query, so typing changes nothing until this is called. A
        // null query is applied as an empty string.
        appliedQuery = query.value ?: ""
    }
}
