package com.naver.vapp.ui.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.model.search.SearchVideoListModel
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.home.search.channellist.ChannelListData
import com.naver.vapp.ui.home.search.channellist.ChannelListDataSource
import com.naver.vapp.ui.home.search.channellist.ChannelListDataSourceFactory
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SearchRepository @Inject constructor(
  private val fanshipApi: RxFanship
) {

  private val channelListSource = MutableLiveData<ChannelListDataSource>()

  /**
   * Network work runs on the computation scheduler and results arrive on the UI thread. The
   * default limit is 6 suggestions.
   */
  fun autoCompleteChannel(
    query: String,
    after: String?,
    before: String?,
    limit: Int = 6,
  ): Single<VApi.FanshipResponse<SearchChannelModel>> =
    fanshipApi.autoCompleteChannel(
      query = query,
      after = after,
      before = before,
      limit = limit
    )
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

  fun getChannelList(
    converter: (list: ChannelListData) -> List<Group>,
    sortBy: ChannelListSortType,
  ): DataSourceResult<Group> {
    // channelListSource is shared across calls, so clearDataSource acts on the source created by
    // the latest getChannelList.
    val dataSourceFactory =
        ChannelListDataSourceFactory(fanshipApi, converter, sortBy, channelListSource)
    // Initial load hint equals page size, so the first request fetches 25 rows, the same as each
    // later page.
    val data = dataSourceFactory.toLiveData(
        Config(
            pageSize = 25,
            initialLoadSizeHint = 25,
        )
    )
    // switchMap follows whichever data source the factory publishes last, so network state keeps
    // tracking the list after each new source replaces the old one.
    val networkState = Transformations.switchMap(dataSourceFactory.liveDataSource) { it.networkState }
    return DataSourceResult(data, networkState)
  }

  /**
   * Keeps the current data source and resets only its after key, so the next load starts from the
   * first page. Does nothing if no source has been published yet.
   */
  fun clearDataSource() {
    // dataSource 는 유지하되 after key 만 clear 해준다.
    channelListSource.value?.afterKey = null
  }

  fun searchChannel(
    query: String,
    after: String?,
    before: String?,
  ): Observable<VApi.FanshipResponse<SearchChannelModel>> =
      fanshipApi.searchChannel(
          query = query,
          after = after,
          before = before
      )
          .subscribeOn(RxSchedulers.getComputationScheduler())
          .observeOn(RxSchedulers.ui())

  fun searchVideo(
    query: String,
    sort: SearchVideoSortType,
    pageNo: Int,
    maxNumOfRows: Int,
    countryCode: String,
  ): Observable<SearchVideoListModel> =
      fanshipApi.searchVideo(
          query = query,
          countryCode = countryCode,
          sort = sort,
          pageNo = pageNo,
          maxNumOfRows = maxNumOfRows
      )
          .map { it.result }
          .subscribeOn(RxSchedulers.getComputationScheduler())
          .observeOn(RxSchedulers.ui())
}
