package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo
import com.naver.vapp.shared.api.service.RxContent
import com.xwray.groupie.Group

class PostalDataSourceFactory(
    private val api: RxContent,
    val liveDataSource: MutableLiveData<PostalDataSource>,
    private val converter: (item: PostalInfo) -> List<Group>,
    private val query: String
) : DataSource.Factory<Int, Group>() {

    /**
     * Each invalidation creates a new source. Publishing it lets observers follow its networkState
     * and reach the current instance.
     */
    override fun create(): DataSource<Int, Group> {
        return PostalDataSource(api, converter, query)
            .apply {
                // postValue, because create() can run off the main thread.
                liveDataSource.postValue(this)
            }
    }
}
