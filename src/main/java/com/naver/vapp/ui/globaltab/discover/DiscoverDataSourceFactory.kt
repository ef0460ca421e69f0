package com.naver.vapp.ui.globaltab.discover

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.xwray.groupie.Group

class DiscoverDataSourceFactory(private val api: RxContent,
    val liveDataSource : MutableLiveData<DiscoverDataSource>,
    private val converter : (DiscoverData, Boolean) -> List<Group>,
    private val snapshotList: List<Group>): DataSource.Factory<Int, Group>() {

    override fun create(): DataSource<Int, Group> {
        // Reads the previous source's next page so invalidation resumes where paging stopped;
        // starts at INITIAL_PAGE the first time.
        val lastKey = liveDataSource.value?.nextPage?.get() ?: DiscoverDataSource.INITIAL_PAGE
        LogManager.debug("TEST2", "create(), snapshotListSize: ${snapshotList.size}, lastKey: $lastKey")
        val source = DiscoverDataSource(api, converter, snapshotList, lastKey)
        // Posted asynchronously, so observers may see the new source after create returns.
        liveDataSource.postValue(source)
        return source
    }

}
