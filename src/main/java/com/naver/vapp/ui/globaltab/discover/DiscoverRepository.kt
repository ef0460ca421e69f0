package com.naver.vapp.ui.globaltab.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.shared.api.service.RxContent
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import javax.inject.Inject

/**
 * Holds the accumulated groups shared with every data source created by requestDiscoverItems, so
 * they survive invalidation and are rebuilt into the list after insertItem or reset.
 */
class DiscoverRepository @Inject constructor(private val api: RxContent) {

    private val discoverItems: MutableList<Group> = ArrayList()
    private val dataSourceHolder = MutableLiveData<DiscoverDataSource>()

    fun reset() {
        discoverItems.clear()
        // Rewinds paging to page 1 before invalidating, so the next data source reloads from the
        // start instead of continuing from the last page.
        dataSourceHolder.value?.nextPage?.set(1)
        dataSourceHolder.value?.invalidate()
    }

    /**
     * 페이징된 Discover 목록과 현재 DataSource의 네트워크 상태를 함께 반환한다.*/
    fun requestDiscoverItems(
            maxNumOfRows: Int,
            converter: (DiscoverData, Boolean) -> List<Group>
    ): DataSourceResult<Group> {
        val factory = DiscoverDataSourceFactory(api, dataSourceHolder, converter, discoverItems)
        // Prefetch starts a third of a page from the end; with maxNumOfRows 30 the next page is
        // requested 10 rows before the end.
        val listing = factory.toLiveData(
                Config(
                        pageSize = maxNumOfRows,
                        prefetchDistance = maxNumOfRows / 3,
                        initialLoadSizeHint = maxNumOfRows
                )
        )
        // switchMap follows whichever data source the factory currently exposes, so the state
        // stays correct after each invalidate.
        val state: LiveData<NetworkState> = Transformations.switchMap(factory.liveDataSource) { it.networkState }
        return DataSourceResult(listing, state)
    }

    /**
     * Does nothing until a data source exists, since invalidate is the only way the inserted item
     * reaches the list.
     */
    fun insertItem(snapshotList: PagedList<Group>, position: Int, item: Item<*>) {
        if (dataSourceHolder.value == null) {
            return
        }

        // 스냅샷에만 있는 항목을 먼저 반영한다.
        if (snapshotList.size != discoverItems.size) {
            // contains is a linear scan per snapshot element, so this merge costs size squared; it
            // only runs when the sizes differ.
            snapshotList.forEach {
                if (!discoverItems.contains(it)) {
                    discoverItems.add(it)
                }
            }
        }
        // position indexes discoverItems after the merge; a position past its size throws
        // IndexOutOfBoundsException.
        discoverItems.add(position, item)
        dataSourceHolder.value?.invalidate()
    }
}
