package com.naver.vapp.ui.globaltab.more.following

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.naver.vapp.base.paging.DataSourceResult
import com.xwray.groupie.Group

/**
 * Takes the paged-list stream out of a DataSourceResult for switchMap.
 */
object LiveSubscribedChannels : Function<DataSourceResult<Group>, LiveData<PagedList<Group>>> {
    override fun apply(input: DataSourceResult<Group>) = input.data
}
