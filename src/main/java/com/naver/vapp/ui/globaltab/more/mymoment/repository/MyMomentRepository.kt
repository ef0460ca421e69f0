package com.naver.vapp.ui.globaltab.more.mymoment.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageType
import com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem
import com.xwray.groupie.Group
import javax.inject.Inject

class MyMomentRepository @Inject constructor(
    private val api: RxContentCompat
) {

    var liveDataSource = MutableLiveData<MyMomentDataSource>()

    /**
     * Both throw if no data source has been created yet, that is before paging starts.
     */
    fun isLastPage(): Boolean = liveDataSource.value!!.isLast
    fun getRecentBefore(): Long = liveDataSource.value!!.recentBefore

    /**
     * Clears the cursor and last-page flag, then invalidates; the factory builds a new source,
     * which loads from -1.
     */
    fun resetPaging() {
        liveDataSource.value?.recentBefore = -1L
        liveDataSource.value?.isLast = false
        liveDataSource.value?.invalidate()
    }

    fun requestMoments(
        pageType: MyMomentPageType,
        itemClicked: (MyMomentGridItem) -> Unit
    ): DataSourceResult<Group> {

        val factory = MyMomentDataSourceFactory(api, liveDataSource, pageType, itemClicked)

        // Page size 12 matches the per-request count in the data source.
        val livePagedList = factory.toLiveData(
            Config(
                pageSize = 12
            ), boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    super.onItemAtEndLoaded(itemAtEnd)
                }

                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                }
            }
        )

        // Follows the current source's networkState, switching over whenever a new source replaces
        // it after invalidation.
        val refreshState: LiveData<NetworkState> =
            Transformations.switchMap(factory.liveDataSource) {
                it.networkState
            }

        return DataSourceResult(livePagedList, refreshState)
    }
}
