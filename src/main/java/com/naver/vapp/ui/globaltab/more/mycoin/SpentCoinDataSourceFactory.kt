package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxContent
import com.xwray.groupie.Group

class SpentCoinDataSourceFactory(
    private val api: RxContent,
    private val converter: (Any) -> Group?,
    private val maxNumOfRow: Int,
    val spentCoinList: MutableLiveData<SpentCoinDataSource>,
) : DataSource.Factory<Int, Group>() {
    override fun create(): DataSource<Int, Group> {
        val coinList = SpentCoinDataSource(api, converter, maxNumOfRow)
        // The new source is published so observers can reach the current instance; postValue
        // delivers it on the main thread later, not synchronously.
        spentCoinList.postValue(coinList)
        return coinList
    }
}
