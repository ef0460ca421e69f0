package com.naver.vapp.ui.channeltab.channelhome.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

class SearchChannelVideoDataSourceFactory(
    val liveDataSource: MutableLiveData<SearchChannelVideoDataSource>,
    private val api: RxFanship,
    private val converter: (SearchChannelVideoModel) -> List<Group>,
    private val channelCode: String,
    private val query: String,
    private val sortType: SearchVideoSortType
) : DataSource.Factory<Int, Group>() {

    /**
     * Each call builds a fresh source and publishes it, so the repository's network state follows
     * the newest source after an invalidation.
     */
    override fun create(): DataSource<Int, Group> {
        return SearchChannelVideoDataSource(api, converter, channelCode, query, sortType).also {
            liveDataSource.postValue(it)
        }
    }
}
