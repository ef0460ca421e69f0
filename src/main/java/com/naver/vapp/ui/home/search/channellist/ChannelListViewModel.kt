package com.naver.vapp.ui.home.search.channellist

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkState
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.tableitem.TableWhiteEmptyItem
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.search.ChannelListSortType
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.xwray.groupie.Group
import io.reactivex.Observable
import kotlin.Unit

class ChannelListViewModel @ViewModelInject constructor(
    private val repository: ChannelListRepository
) : DisposableViewModel() {

    /**
     * 인기순, 이름순 정렬 기준
     */
    val sortType = MutableLiveData<ChannelListSortType>(ChannelListSortType.POPULAR)

    /**
     * 신규 컨텐츠
     */
    private val channelAndTagData = MutableLiveData<ChannelAndTagListModel>()
    /**
     * This throws if the model published to channelAndTagData has a null newChannels.
     */
    val newChannels: LiveData<List<ChannelInfo>> = Transformations.map(channelAndTagData) { it.newChannels!! }
    val tagList: LiveData<List<TagModel>> = Transformations.map(channelAndTagData) { it.tagList!! }

    val errorEvent = SingleLiveEvent<Throwable>()

    private val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * Each refresh event rebuilds the data source, and switchMap below then swaps the observed
     * paged list for the new one.
     */
    private val channelListResult: LiveData<DataSourceResult<Group>> = Transformations.map(refreshEvent) {
        loadChannelList()
    }

    val channelPagedList: LiveData<PagedList<Group>> = Transformations.switchMap(channelListResult) { result ->
        loading.value = false
        result.data
    }

    val channelTotal = MutableLiveData<Int>(0)

    private fun buildChannelItems(data: ChannelListData): List<Group> {
        // A page built for a sort key other than the one now selected is dropped, so a late
        // response from the previous sort cannot mix into the new list.
        if (data.sortKey != sortType.value!!.value) {
            return emptyList()
        }
        if (channelTotal.value!! != data.totalCount) {
            channelTotal.postValue(data.totalCount)
        }
        if (data.errorValue != null) {
            errorEvent.postValue(data.errorValue)
            return emptyList()
        }
        val groups = mutableListOf<Group>()

        // The top spacer is added only while no page has been loaded yet, so it appears once above
        // the first page and not before every later page.
        if (channelListResult.value?.data?.value.isNullOrEmpty()) {
            groups.add(
                TableWhiteEmptyItem(
                    dpToPxInt(
                        50
                    )
                )
            )
        }

        val channelItems = data.channelItems
        if (channelItems.isNullOrEmpty()) {
            // The "no data" item is shown only when the first page comes back empty; an empty
            // later page adds nothing.
            if (channelListResult.value?.data?.value.isNullOrEmpty()) {
                groups.add(SimpleBindableItem<ViewDataBinding>(R.layout.item_info_no_data))
            }
        } else {
            for (channel in channelItems) {
                groups.add(
                    SimpleBindableItem<ViewDataBinding>(
                        layoutId = R.layout.item_channel_list,
                        // 데이터 바인딩 변수 id
                        bindingVariablesMap = mapOf(23 to channel, 9 to -1),
                        onClick = {
                            val channelName = channel.channelName
                            val channelCode = channel.channelCode
                            goToChannelEvent.value = GoToChannelModel(channelName, channelCode)
                        }
                    )
                )
            }
        }
        return groups
    }

    private fun loadChannelList(): DataSourceResult<Group> {
        // The data source is reset before building a new result, so the new list starts from its
        // first page.
        repository.resetDataSource()
        return repository.getChannelList(this::buildChannelItems, sortType.value!!)
    }

    fun loadNewChannels(defaultTagModel: TagModel) {
        var model = ChannelAndTagListModel()
        NetworkUtil.getInstance().observeNetworkState()
            .flatMap {
                Observable.merge(
                    repository.getNewChannelList(),
                    repository.getTagModel()
                )
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { event ->
                    model = model.merge(event)
                },
                {
                    errorEvent.value = it
                },
                {
                    // An error carried in the merged model is reported, and channelAndTagData is
                    // left unchanged.
                    if (model.error != null) {
                        errorEvent.value = model.error
                        return@subscribe
                    }

                    // The default tag is put at index 0 only after all sources have completed and
                    // no error was merged; if tagList is null, no default tag is added.
                    model.tagList?.add(0, defaultTagModel)
                    channelAndTagData.value = model
                }
            )
            .bind(this)
    }

    /**
     * 채널 목록 새로 불러오기
     */
    fun refresh() {
        // The loading flag is lowered again in channelPagedList when the new result arrives.
        loading.value = true
        refreshEvent.clear()
    }

    val goToChannelEvent = SingleLiveEvent<GoToChannelModel>()

    fun logChannelClick(channelCode: String) {
        BALog()
            .setSceneId("channels_list")
            .setAction(BAAction.CLICK)
            .setClassifier("click_channel")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    fun logSceneEnter() {
        BALog()
            .setSceneId("channels_list")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channels_list")
            .saveAndSend()
    }

    val retryEvent = SingleLiveEvent<Unit>()
    fun retry() {
        retryEvent.clear()
    }

    val loading = MutableLiveData(false)

    val isEmpty = MutableLiveData(false)
}
