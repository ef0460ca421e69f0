package com.naver.vapp.ui.globaltab.more.mymoment.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageType
import com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem
import com.xwray.groupie.Group

/**
 * Paging calls create again after every invalidate, so each new source is published to
 * liveDataSource for the repository and the refresh state.
 */
class MyMomentDataSourceFactory(
    private val api: RxContentCompat,
    val liveDataSource: MutableLiveData<MyMomentDataSource>,
    private val pageType: MyMomentPageType,
    private val itemClick: (MyMomentGridItem) -> Unit
) : DataSource.Factory<Long, Group>() {

    override fun create(): DataSource<Long, Group> {
        val dataSource = MyMomentDataSource(api, pageType, itemClick)
        liveDataSource.postValue(dataSource)
        return dataSource
    }
}
