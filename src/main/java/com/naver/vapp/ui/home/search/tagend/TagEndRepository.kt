package com.naver.vapp.ui.home.search.tagend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.rx.RxSchedulers
import com.xwray.groupie.Group

import io.reactivex.Observable

import javax.inject.Inject

/**
 * dataSourceLiveData is shared by every factory this repository creates, so it always holds the
 * most recently created source.
 */
class TagEndRepository @Inject constructor(private val api: RxContent) {

    private val dataSourceLiveData = MutableLiveData<TagEndDataSource>()
    fun getTagContentList(
        tagSeq: Int,
        pageNo: Int,
        pageCount: Int,
        tagType: String?
    ): Observable<TagModel> {
        // A one-shot fetch separate from paging, delivered on the main thread.
        return api.tagContentList(tagSeq, pageNo, pageCount, tagType,null)
            .map { it.result }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * Only the current source is reset; requests already in flight still use the old pageNo.
     */
    fun resetPaging() {
        dataSourceLiveData.value?.apply {
            this.pageNo = 1
        }
    }

    fun requestTagContentList(
        tagSeq: Int,
        tagType: TagModel.Type,
        converter: (TagModel) -> List<Group>
    ): DataSourceResult<Group> {
        val tagDataSourceFactory =
            TagEndDataSourceFactory(dataSourceLiveData, api, converter, tagSeq, tagType)
        val data =
            tagDataSourceFactory.toLiveData(Config(25))
        // Follows whichever source is current, so the network state carries over when a source is
        // replaced.
        val networkState = Transformations.switchMap(tagDataSourceFactory.liveDataSource) {
            it.networkState
        }

        return DataSourceResult(data, networkState)
    }
}
