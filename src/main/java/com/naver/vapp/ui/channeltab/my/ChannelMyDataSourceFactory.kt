package com.naver.vapp.ui.channeltab.my

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab
import com.xwray.groupie.Group

class ChannelMyDataSourceFactory(
        private val api: RxFanship,
        val liveDataSource: MutableLiveData<ChannelMyDataSource>,
        private val converter: (ChannelMyPostCommentData) -> List<Group>,
        private val tab: ChannelMyTab,
        private val filter: ChannelMyFilter,
        private val channelCode: String,
        private val othersMemberId: String? = null,
        private val snapShot: List<Group>
) : DataSource.Factory<String, Group>() {

    /**
     * Every invalidation builds a new source with the same tab, filter and snapshot, so a
     * non-empty snapshot is served again instead of refetched.
     */
    override fun create(): DataSource<String, Group> {
        val dataSource = ChannelMyDataSource(api, converter, tab, filter, channelCode, othersMemberId, snapShot)
        // Posted rather than set, so observers get the new source on the main thread and may
        // briefly still see the previous one.
        liveDataSource.postValue(dataSource)
        return dataSource
    }
}
