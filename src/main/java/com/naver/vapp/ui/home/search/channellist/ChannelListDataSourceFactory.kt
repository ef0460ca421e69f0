package com.naver.vapp.ui.home.search.channellist

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.home.search.ChannelListSortType
import com.xwray.groupie.Group

class ChannelListDataSourceFactory(
    private val api: RxFanship,
    private val converter: (ChannelListData) -> List<Group>,
    private val sortType: ChannelListSortType,
    val liveDataSource: MutableLiveData<ChannelListDataSource>
) : DataSource.Factory<String, Group>() {

    /**
     * Every invalidation builds a new source, which starts again from a null afterKey.
     */
    override fun create(): DataSource<String, Group> {
        val source = ChannelListDataSource(api, converter, sortType)
        // Posting the source lets observers reach its networkState; postValue works from any
        // thread.
        liveDataSource.postValue(source)
        return source
    }
}
