package com.naver.vapp.ui.channeltab.channelhome

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

class FanPostDataSourceFactory(
    private val api: RxFanship,
    val liveDataSource: MutableLiveData<FanPostDataSource>,     // Holding Current DataSource
    private val converter: (model: FanPostResultModel) -> List<Group>,
    private val channelCode: String,
    private val snapShot: List<Group>,
) : DataSource.Factory<String, Group>() {

    override fun create(): DataSource<String, Group> {

        // The previous data source's cursor is taken before it is replaced, so the new one
        // continues where paging stopped.
        val newDataSource = FanPostDataSource(api, converter, channelCode, snapShot, liveDataSource.value?.nextAfter)
        liveDataSource.postValue(newDataSource)

        return newDataSource
    }
}
