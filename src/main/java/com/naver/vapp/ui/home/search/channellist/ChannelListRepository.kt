package com.naver.vapp.ui.home.search.channellist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.home.search.ChannelListSortType
import com.xwray.groupie.Group

import io.reactivex.Observable

import javax.inject.Inject

class ChannelListRepository @Inject constructor(
    private val api: RxFanship,
    private val oldApi: RxContent
) {
    private val dataSource = MutableLiveData<ChannelListDataSource>()

    fun getChannelList(
        converter: (ChannelListData) -> List<Group>,
        sortBy: ChannelListSortType
    ): DataSourceResult<Group> {
        val sourceFactory =
            ChannelListDataSourceFactory(api, converter, sortBy, dataSource)
        // Each call builds a new factory and paged list, loading 25 items per page.
        val data = sourceFactory.toLiveData(Config(pageSize = 25))
        // switchMap follows whichever data source the factory created last, so the state tracks
        // the current source.
        val state: LiveData<NetworkState> =
            Transformations.switchMap(sourceFactory.liveDataSource) { it.networkState }
        return DataSourceResult(data, state)
    }

    /**
     * Errors are returned as a model carrying the error, so the stream does not terminate on
     * failure.
     */
    fun getNewChannelList(): Observable<ChannelAndTagListModel> {
        return api.channelList(
            ChannelInfoFields.makeFieldsString(
                listOf(
                    ChannelInfoFields.CHANNEL_NAME,
                    ChannelInfoFields.CHANNEL_CODE,
                    ChannelInfoFields.CHANNEL_PROFILE_IMAGE
                )
            ),
            ChannelListSortType.RECENT.value,
            limit = 30
        )
            .map {
                ChannelAndTagListModel(newChannels = it.data)
            }
            .onErrorReturn {
                ChannelAndTagListModel(error = it)
            }
            .subscribeOn(RxSchedulers.io())
            .toObservable()
    }

    fun getTagModel(): Observable<ChannelAndTagListModel> {
        // Requests the first page of up to 50 fixed-type tag groups.
        return oldApi.tagGroupList(1, 50, TagModel.Type.FIXED.name)
            .map {
                ChannelAndTagListModel(tagList = it.result.tagList.toMutableList())
            }
            .onErrorReturn {
                ChannelAndTagListModel(error = it)
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Clearing the after key only affects the source currently held; before one exists this does
     * nothing.
     */
    fun resetDataSource() {
        dataSource.value?.afterKey = null
    }
}
