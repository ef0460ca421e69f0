package com.naver.vapp.ui.globaltab.more.following

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

class FollowingDataSourceFactory(
    fanshipApi: RxFanship,
    val liveDataSource: MutableLiveData<FollowingDataSource>,
    private val converter: (FollowingData, dataLoaded: Boolean) -> List<Group>,
    private val snapshotList: List<Group>
) : DataSource.Factory<String, Group>() {

    private val api = fanshipApi

    override fun create(): DataSource<String, Group> {
        // Carries the previous source's lastKey into the new one, so a refresh with a snapshot can
        // resume instead of starting over.
        val lastKey = liveDataSource.value?.lastKey ?: ""
        return FollowingDataSource(api, converter, snapshotList, lastKey).also {
            liveDataSource.postValue(it)
        }
    }
}
