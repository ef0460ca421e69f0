package com.naver.vapp.ui.globaltab.more.following

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group
import javax.inject.Inject

class FollowingRepository @Inject constructor(
    private val api: RxFanship
) {
    /**
     * This list is shared with every data source the factory creates, so clearItems empties it for
     * the next load.
     */
    private val items: MutableList<Group> = mutableListOf()
    
    private val dataSourceLiveData = MutableLiveData<FollowingDataSource>()
    
    fun clearItems() {
        items.clear()
        // Resetting lastKey before invalidate makes the next data source start again from the
        // first page.
        dataSourceLiveData.value?.lastKey = ""
        dataSourceLiveData.value?.invalidate()
    }
    
    fun requestSubscribedChannels(
        pageSize: Int,
        converter: (data: FollowingData, isFirstPage: Boolean) -> List<Group>
    ): DataSourceResult<Group> {
        // Each call builds a new factory and a new LiveData. Callers should request once and keep
        // the result.
        val factory = FollowingDataSourceFactory(
            api,
            dataSourceLiveData,
            converter,
            items
        )
        val livePagedList = factory.toLiveData(
            config = Config(
                pageSize = pageSize, prefetchDistance = pageSize / 3, initialLoadSizeHint = pageSize
            ),
            boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    super.onItemAtEndLoaded(itemAtEnd)
                }
                
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                }
            }
        )
        return DataSourceResult(
            livePagedList,
            Transformations.switchMap(factory.liveDataSource) { it.networkState })
    }
    
}
