package com.naver.vapp.base.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * A data class contains attributes for paging list data source result.
 */
data class DataSourceResult<T>(
    val data: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val boundaryCallback: LiveData<BoundaryCallback>? = null,
)
