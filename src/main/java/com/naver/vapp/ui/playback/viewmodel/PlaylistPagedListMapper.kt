package com.naver.vapp.ui.playback.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.naver.vapp.base.paging.DataSourceResult
import com.xwray.groupie.Group

/**
 * Unwraps the paged list LiveData from a data source result, usable in a LiveData switch map.
 */
object PlaylistPagedListMapper : Function<DataSourceResult<Group>, LiveData<PagedList<Group>>> {
    override fun apply(result: DataSourceResult<Group>): LiveData<PagedList<Group>> {
        return result.data
    }
}
