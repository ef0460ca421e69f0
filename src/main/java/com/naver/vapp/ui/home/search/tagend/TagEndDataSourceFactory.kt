package com.naver.vapp.ui.home.search.tagend

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.api.service.RxContent
import com.xwray.groupie.Group

class TagEndDataSourceFactory(
    val liveDataSource: MutableLiveData<TagEndDataSource>,
    private val api: RxContent,
    private val converter: (TagModel) -> List<Group>,
    private val tagSeq: Int,
    private val tagType: TagModel.Type
) : DataSource.Factory<Int, Group>() {

    /**
     * Each invalidation builds a fresh source; posting it lets observers switch to the new
     * source's network state.
     */
    override fun create(): DataSource<Int, Group> {
        return TagEndDataSource(api, converter, tagSeq, tagType)
            .also {
                liveDataSource.postValue(it)
            }
    }
}
