package com.naver.vapp.ui.channeltab.my.specialmessage

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.error.EmptySpecialBoxException
import com.xwray.groupie.Group
import kotlinx.coroutines.Dispatchers

/**
 * 스페셜박스 목록을 보여주기 위한 데이터를 관리하는 ViewModel 클래스입니다.
 */
class SpecialMessageListViewModel @ViewModelInject constructor(
    private val repository: SpecialMessageListRepository
) : DisposableViewModel() {
    lateinit var channelCode: String

    private val requestChannelEvent = SingleLiveEvent<Unit>()
    val channelName: LiveData<String> =
        requestChannelEvent.switchMap {
            liveData(Dispatchers.Main) {
                try {
                    // A null response or a failed call shows an empty name instead of an error;
                    // refresh then retries because the name is blank.
                    emit(repository.getChannelInfo(channelCode)?.channelName.orEmpty())
                } catch (e: Exception) {
                    emit("")
                }
            }
        }

    private val requestMessageList = SingleLiveEvent<Unit>()
    private val messageListResult: LiveData<DataSourceResult<Group>> =
        requestMessageList.map {
            loadList()
        }

    val specialMessages: LiveData<PagedList<Group>> =
        messageListResult.switchMap {
            it.data
        }

    val networkState: LiveData<NetworkState> =
        messageListResult.switchMap {
            it.networkState
        }

    /**
     * 목록 아이템으로 전달되는 이벤트
     */
    val elapsedTimeEvent = SingleLiveEvent<Long>()

    /**
     * 스페셜 메시지들을 목록 아이템으로 변환합니다.
     *
     * @param loadResults 서버로 부터 획득한 스페셜 메시지 목록, e.g. (SpecialMessage, ...)
     */
    private fun toGroups(loadResults: List<SpecialMessage>?): List<Group> {
        val result = mutableListOf<Group>()
        // The empty error is raised only when nothing is shown yet and the page came back empty,
        // so an empty later page never reports an empty box.
        if (specialMessages.value.isNullOrEmpty() && loadResults.isNullOrEmpty()) {
            // 현재 목록과 불러온 목록이 모두 비어있으면 빈 스페셜 박스 오류를 알립니다.
            errorEvent.postValue(
                EmptySpecialBoxException()
            )
        }

        if (loadResults.isNullOrEmpty()) {
            return emptyList()
        }

        loadResults.forEach {
            val listItem = SpecialMessageListItem(it, elapsedTimeEvent)
            result.add(listItem)
        }

        return result
    }

    /**
     * 채널 별, 스페셜 메시지함에 쌓여있는 스페셜 메시지들을 불러옵니다.
     *   스페셜 메시지함을 참조하기 위해 채널코드가 필요합니다.
     */
    private fun loadList(): DataSourceResult<Group> {
        return repository.loadSpecialMessageList(channelCode, ::toGroups, this)
    }

    /**
     * 현재 목록을 보여주고 있는 지정 채널의 코드를 초기화합니다.
     * @param channelCode 채널 코드
     */
    fun initChannelCode(channelCode: String) {
        this@SpecialMessageListViewModel.channelCode = channelCode
    }

    /**
     * 목록이 비어있을 때 스페셜 메시지 목록과 채널 이름을 조회합니다.
     */
    fun requestInitialLoad() {
        // A list already on screen is kept, so returning to the screen does not reload it or show
        // the loader.
        if (!specialMessages.value.isNullOrEmpty()) {
            return
        }
        setLoading(true)
        // Firing these events starts the message list load and the channel name lookup;
        // initChannelCode must run first or reading channelCode throws.
        requestMessageList.clear()
        requestChannelEvent.clear()
    }

    /**
     * 지정 채널의 스페셜메시지함 목록을 다시 조회합니다.
     */
    fun refresh() {
        // Invalidating makes the factory build a new data source, which reloads from the first
        // page.
        specialMessages.value?.dataSource?.invalidate()

        if (channelName.value.isNullOrBlank()) {
            requestChannelEvent.clear()
        }
    }

    /** 로딩 표시 여부 */
    val loading = MutableLiveData(false)

    /**
     * @param show LOADING 표시 여부
     */
    fun setLoading(show: Boolean) {
        // Setting the value only when it changes keeps observers from getting repeated equal
        // updates.
        if (loading.value != show) {
            loading.value = show
        }
    }

    /** 에러 이벤트 */
    val errorEvent = SingleLiveEvent<Throwable>()
}
