package com.naver.vapp.ui.globaltab.more.following

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.xwray.groupie.Group

/**
 * Takes the network-state stream out of a DataSourceResult for switchMap.
 */
object LiveNetworkState : Function<DataSourceResult<Group>, LiveData<NetworkState>> {
    override fun apply(input: DataSourceResult<Group>) = input.networkState
}
