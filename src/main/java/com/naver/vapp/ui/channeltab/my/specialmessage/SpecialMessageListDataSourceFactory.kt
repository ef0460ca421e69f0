package com.naver.vapp.ui.channeltab.my.specialmessage

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

class SpecialMessageListDataSourceFactory(
    private val api: RxFanship,
    val liveDataSource: MutableLiveData<SpecialMessageListDataSource>,
    private val channelCode: String,
    private val converter: (list: List<SpecialMessage>) -> List<Group>,
    private val disposeBagAware: DisposeBagAware
) : DataSource.Factory<String, Group>() {

    /**
     * Each invalidation creates a fresh data source; posting it lets observers reach the current
     * one's network state or invalidate it.
     */
    override fun create(): DataSource<String, Group> {
        val dataSource =
            SpecialMessageListDataSource(api, channelCode, converter, disposeBagAware)
        liveDataSource.postValue(dataSource)
        return dataSource
    }
}
