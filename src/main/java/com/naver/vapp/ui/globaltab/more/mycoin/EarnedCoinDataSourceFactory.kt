package com.naver.vapp.ui.globaltab.more.mycoin

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.shared.api.service.RxContent
import com.xwray.groupie.Group

class EarnedCoinDataSourceFactory(
    private val api: RxContent,
    private val converter: (Any) -> Group?,
    private val maxNumOfRow: Int,
    val earnedCoinList: MutableLiveData<EarnedCoinDataSource>
) : DataSource.Factory<Int, Group>() {

    override fun create(): DataSource<Int, Group> {
        return EarnedCoinDataSource(api, converter, maxNumOfRow).also {
            // Each new source is published so observers can reach the current instance's
            // networkState and reset. postValue allows create to run off the main thread.
            earnedCoinList.postValue(it)
        }
    }
}
