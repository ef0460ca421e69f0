package com.naver.vapp.ui.globaltab.feed.repository

import androidx.lifecycle.LiveData
import com.naver.vapp.base.paging.NetworkState

/**
 * The guest home lists, published once all of them arrived, and the state of that request.
 */
data class GuestHomeResult(
    val popularityChannels: LiveData<List<PopularityChannel>>,
    val networkState: LiveData<NetworkState>
)
