package com.naver.vapp.ui.channeltab.my.specialmessage.end

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.specialmessage.SpecialMessage
import com.naver.vapp.model.specialmessage.SpecialMessageLink
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.Video
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageItemPhoto
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageItemVideo
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageTransformer
import com.xwray.groupie.Group

class SpecialMessageViewModel @ViewModelInject constructor(
    private val repository: SpecialMessageRepository
): DisposableViewModel() {

    companion object {
        private const val TAG = "SpecialEndViewModel"
    }

    /**
     * Placeholder id; setArguments must run before loadSpecialMessage or readSpecialMessage, which
     * both use it.
     */
    private var messageId = 1L
    private var channelCode: String? = null

    private var showGoToList: Boolean = false

    private val _channelName = MutableLiveData<String>()
    val showGoToListLiveData = MutableLiveData<Boolean>(false)
    private val _specialMessage = MutableLiveData<SpecialMessage>()
    val clickEvents = ClickEvents()
    val items: LiveData<List<Group>> = Transformations.map(_specialMessage) {
        // Runs on each new message value; reads showGoToListLiveData at that moment, so it must
        // already be set before _specialMessage changes, which is why the success path sets it
        // first.
        SpecialMessageTransformer.transform(it, clickEvents, showGoToListLiveData.value!!)
    }
    val errorEvent = SingleLiveEvent<Throwable>()

    val channelName: MutableLiveData<String>
        get() = _channelName
    val currentChannelCode: String?
        get() = channelCode
    val feedPreviews: List<FeedPreview>
        get() {
            // Empty until the transformer has produced items; only photo and video rows become
            // previews, in list order, and other rows are dropped.
            return items.value
                ?.mapNotNull {
                    when (it) {
                        is SpecialMessageItemPhoto -> {
                            it.viewModel.photo
                        }
                        is SpecialMessageItemVideo -> {
                            it.viewModel.video
                        }
                        else -> {
                            null
                        }
                    }
                } ?: emptyList()
        }

    class ClickEvents {

        val memberEvent = SingleLiveEvent<Member>()
        val linkEvent = SingleLiveEvent<SpecialMessageLink>()
        val photoEvent = SingleLiveEvent<Photo>()
        val videoEvent = SingleLiveEvent<Video>()
        val channelNameEvent = SingleLiveEvent<String>()
        val channelCodeEvent = SingleLiveEvent<String>()
    }

    fun setArguments(
        messageId: Long,
        channelName: String?,
        channelCode: String?,
        showGoToList: Boolean
    ) {
        this.messageId = messageId
        this._channelName.value = channelName
        this.channelCode = channelCode
        this.showGoToList = showGoToList
    }

    // 구독 할 채널 code로 채널 이름 조회
    fun loadChannelName() {
        // Without a channel code there is nothing to query; this returns after a warning instead
        // of failing on the !! below.
        if (channelCode.isNullOrEmpty()) {
            LogManager.warn(TAG, "loadChannelName channelCode is Null or Empty")
            return
        }

        repository.fetchChannelInfo(channelCode!!)
            .subscribe({
                channelName.value = it.channelName
            },{
                LogManager.error(TAG, "requestChannelName Fail", it)
            }).bind(this)
    }

    fun loadSpecialMessage() {
        NetworkUtil.getInstance()
            .observeNetworkState()
            .flatMap {
                // flatMap starts a new fetch on every network state emission, so a reconnect
                // reloads the message and replays the success or error branch again.
                repository.fetchSpecialMessage(messageId).toObservable()
            }
            .subscribe({
                // has to GoToList Button only on success.
                if (showGoToList) {
                    showGoToListLiveData.value = true
                }
                _specialMessage.value = it
                if (channelCode.isNullOrEmpty()) {
                    // Arguments win: the author's channel code is used only when none was passed
                    // in, so a later loadChannelName has a code to query.
                    channelCode = it.author.channelCode
                }
                // The channel name is fetched only when setArguments left it null or empty; this
                // also runs on failure, so the header can still show a name without the message.
                if (channelName.value.isNullOrEmpty()) {
                    loadChannelName()
                }
            }, {
                // has to GoToList Button only on success.
                if (showGoToList) {
                    showGoToListLiveData.value = false
                }
                errorEvent.value = it
                if (channelName.value.isNullOrEmpty()) {
                    loadChannelName()
                }
            }).bind(this)
    }

    // 채널 code 로 채널 페이지 이동
    fun requestOpenChannel() {
        // A null code emits nothing, so the click is ignored until a code is set by arguments, the
        // loaded message or setChannelCode.
        channelCode?.also {
            clickEvents.channelCodeEvent.value = it
        }
    }

    // 특별 메시지 읽음 유무 처리 서버로 전송
    fun readSpecialMessage() {
        repository.markAsRead(messageId).subscribe({
            LogManager.debug(TAG, "readSpecialMessage Success")
        }, {
            LogManager.error(TAG, "readSpecialMessage Fail", it)
        }).bind(this)
    }

    fun setChannelCode(channelCode: String?) {
        this.channelCode = channelCode
    }
}
