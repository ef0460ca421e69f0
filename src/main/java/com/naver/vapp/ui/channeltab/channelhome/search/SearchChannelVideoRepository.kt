package com.naver.vapp.ui.channeltab.channelhome.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

import javax.inject.Inject

class SearchChannelVideoRepository @Inject constructor(private val api: RxFanship) {

    private val dataSourceLiveData = MutableLiveData<SearchChannelVideoDataSource>()

    fun invalidate() {
        // Resets the page counter of the current source and invalidates it so loading stops and
        // a fresh source is created.
        dataSourceLiveData.value?.page = 1
        dataSourceLiveData.value?.invalidate()
    }

    fun searchVideo(
        converter: (SearchChannelVideoModel) -> List<Group>,
        channelCode: String,
        query: String,
        sortType: SearchVideoSortType
    ): DataSourceResult<Group> {

        val factory =
            SearchChannelVideoDataSourceFactory(dataSourceLiveData, api, converter, channelCode, query, sortType)
        // Page size 25 matches the data source's `pageSize`; the source sends its own value, not
        // this config.
        val data = factory.toLiveData(Config(25))
        val networkState =
            Transformations.switchMap(factory.liveDataSource) { dataSource -> dataSource.networkState }
        return DataSourceResult(data, networkState)
    }
}
