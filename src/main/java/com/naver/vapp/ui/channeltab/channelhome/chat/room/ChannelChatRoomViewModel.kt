package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.annotation.SuppressLint
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository

/**
 * Holds the channel code and member for the chat room screen and loads that channel's chat list.
 */
class ChannelChatRoomViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    val repository: ChannelHomeRepository,
    val liveSettingRepository: LiveSettingRepository
) : DisposableViewModel() {

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    val chatListEvent = SingleLiveEvent<List<ChatInfo>>()

    /**
     * Must be set through initialize before loadChatList runs, or reading it throws.
     */
    lateinit var channelCode: String
    var member: Member? = null

    fun initialize(channelCode: String, member: Member?) {
        this.channelCode = channelCode
        this.member = member
    }

    @SuppressLint("CheckResult")
    fun loadChatList() {
        setLoading(true)
        // Keeps the last emitted list so it is published only once the stream completes.
        var chatInfo = listOf<ChatInfo>()
        NetworkUtil.getInstance().checkNetworkAvailable()
            .flatMap {
                repository.getChannelHomeChatList(channelCode).toObservable()
            }
            .subscribeOn(RxSchedulers.computation)
            .observeOn(RxSchedulers.main)
            .subscribe({
                chatInfo = it
            }, {
                // On error the spinner is hidden and no event is posted.
                setLoading(false)
            }, {
                setLoading(false)
                // An empty list posts nothing, so observers only hear about rooms that exist.
                if (chatInfo.isNotEmpty()) chatListEvent.postValue(chatInfo)
            })
    }

    /**
     * Writes with value rather than postValue, so it must be called on the main thread.
     */
    fun setLoading(show: Boolean) {
        loadingState.value = show
    }
}
