package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.ChatMember
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.ChatNotice
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.exception.ChatException
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.ChannelPermissionException
import com.naver.vapp.ui.error.NoPurchasesException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class ChatMemberViewModel @ViewModelInject constructor(
    @Assisted private val bundle: SavedStateHandle,
    private val repo: ChannelChatRepository
) : DisposableViewModel() {

    private val TAG = ::ChatMemberViewModel.javaClass.simpleName

    private var objectId: String? = null
    var channelCode: String = ""
        private set
    private var channelNo: Long? = null
    private var refreshInterval: Long = 10000L

    val errorEvent = SingleLiveEvent<Throwable?>()

    var myProfile = SingleLiveEvent<Member?>()
    var chatInfo = SingleLiveEvent<ChatInfo?>()
    val noticeEvent = SingleLiveEvent<ChatNotice?>()

    private val channelInfo = SingleLiveEvent<ChannelInfo?>()
    private val chatMember = SingleLiveEvent<ChatMember?>()

    /**
     * Arguments must be read before polling starts, because the chat request uses objectId.
     */
    init {
        loadArguments()
        startPolling()
    }

    private fun loadArguments() {
        chatInfo.value = bundle["chatInfo"]
        objectId = bundle["objectId"] ?: chatInfo.value?.objectId
        channelCode = bundle["channelCode"] ?: ""
        // The channel number comes from the channel code argument; if the code does not convert,
        // channelNo stays null.
        channelNo = bundle.get<String>("channelCode")?.let {
            ChannelCode.toChannelSeq(it)?.toLong()
        }
    }

    private fun requestChatInfo(): Observable<ChatInfo> {
        // Waits for a network connection before asking to join the chat.
        return Single.fromObservable(NetworkUtil.getInstance().observeNetworkConnected())
            .flatMap { repo.joinChat(objectId) }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { chatInfo ->
                this.chatInfo.value = chatInfo
                this.refreshInterval = chatInfo.refreshInterval
            }.onErrorResumeNext { e ->
                LogManager.fatal(TAG, "fail to get ChatInfo ${e.message}")
                // Error 702 becomes NoPurchasesException; every other error is passed on
                // unchanged.
                val error = if (e is FanshipApiException && e.apiErrorCode == 702) {
                    NoPurchasesException(e.apiError)
                } else {
                    e
                }
                Single.error<ChatInfo>(error)
            }.toObservable()
    }

    private fun requestMyProfile(channelSeq: Long?): Observable<Member> {
        // A null channel number gives an error instead of a profile request.
        return channelSeq?.let {
            Single.fromObservable(NetworkUtil.getInstance().observeNetworkConnected())
                .flatMap { repo.getMyProfile(channelSeq) }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.ui())
                .doOnSuccess { myProfile ->
                    if (!myProfile.joined) {
                        // A profile that has not joined fails the stream with
                        // ChannelPermissionException, but only when channel info has already
                        // loaded. Otherwise nothing is stored.
                        channelInfo.value?.run {
                            throw ChannelPermissionException(channelCode, channelName)
                        }
                    } else {
                        this.myProfile.value = myProfile
                    }
                }
                .doOnError { e -> LogManager.fatal(TAG, "fail to get MyProfile ${e.message}") }
                .toObservable()
        } ?: Observable.error(Throwable())
    }

    private fun startPolling() {
        // repeat() runs the request again after each success. Any error ends polling, which is
        // only logged.
        bind(
            requestChatInfo()
                .delay { Observable.timer(refreshInterval, TimeUnit.MILLISECONDS) }
                .repeat()
                .compose(RxSchedulerComposer.applyObservableSchedulers())
                .subscribe({
                    chatMember.value = buildChatMember()
                    noticeEvent.value = chatInfo.value?.notice
                }, { e ->
                    val cause = if (e is FanshipApiException) {
                        "${e.apiError.errorCode}/${e.apiError.message}"
                    } else {
                        e.message
                    }
                    LogManager.fatal(TAG, "fail to polling ChatInfo $cause")
                })
        )
    }

    private fun buildMemberCountText(): String {
        return chatInfo.value?.run {
            // Counts above 100,000 show "100K+". Smaller counts use the locale's grouping, so 1234
            // shows as "1,234". With no chat info the text is "0".
            if (currentMemberCount > 100_000) {
                "100K+"
            } else {
                NumberFormat.getInstance().format(currentMemberCount)
            }
        } ?: 0.toString()
    }

    private fun buildStarMembers(): List<Member> {
        val starMembers = ArrayList<Member>()
        chatInfo.value?.run {
            starMembers.addAll(this.starMembers)
            // A celeb profile is added to the chat info's own list too, so the next build finds it
            // and does not add it twice. In the returned list it always comes first.
            if (myProfile.value?.isCeleb() == true) {
                if (starMembers.firstOrNull { it.memberId == myProfile.value?.memberId } == null) {
                    myProfile.value?.let {
                        (this.starMembers as MutableList<Member>).add(it)
                        starMembers.add(0, it)
                    }
                }
            }
        }
        return starMembers
    }

    private fun buildMembers(): List<Member> {
        val members = ArrayList<Member>()
        chatInfo.value?.apply {
            members.addAll(this.members)
            val meInMembers = members.firstOrNull { it.memberId == myProfile.value?.memberId }
            // A celeb is kept out of the ordinary members list. Anyone else missing from it is
            // added at the front, and the count goes up by one. Because the profile is also stored
            // in the chat info, this happens once per chat info.
            if (myProfile.value?.isCeleb() == true) {
                meInMembers?.let { members.remove(it) }
            } else if (meInMembers == null) {
                myProfile.value?.let {
                    (this.members as MutableList<Member>).add(it)
                    this.currentMemberCount++
                    members.add(0, it)
                }
            }
        }
        return members
    }

    /**
     * Star members are built before members, and both before the count text, because buildMembers
     * can raise currentMemberCount.
     */
    private fun buildChatMember(): ChatMember {
        val starMembers = buildStarMembers()
        val members = buildMembers()
        val memberCountText = buildMemberCountText()
        return ChatMember(memberCountText, starMembers, members)
    }

    fun leaveChannel(): Completable {
        return repo.leaveChat(objectId)
    }

    fun getChatMemberLiveData() = chatMember

    fun getChannelInfoLiveData() = channelInfo

    fun getObjectId() = objectId

    private fun mapError(error: Throwable): Throwable {
        return when (error) {
            is FanshipApiException -> {
                // 702 and 703 both mean no purchase, and 700 means no channel permission. Any
                // other API error becomes ChatException.Ignore.
                when (error.apiErrorCode) {
                    702,
                    703 -> {
                        NoPurchasesException(error.apiError)
                    }
                    700 -> {
                        ChannelPermissionException(channelInfo.value?.channelCode ?: "", channelInfo.value?.channelName ?: "")
                    }
                    else -> {
                        ChatException.Ignore
                    }
                }
            }
            else -> error
        }
    }

    fun loadChannelInfo() {
        val channelInfoOb = NetworkUtil.getInstance().observeNetworkConnected()
            .flatMap { repo.getChannelInfo(channelCode).toObservable() }
            .doOnNext { this.channelInfo.value = it }
        // Steps run in order: channel info, then chat info, then the profile. Channel info must be
        // set first, since the profile check reads it.
        bind(
            channelInfoOb.flatMap { requestChatInfo() }
                .flatMap { requestMyProfile(channelNo) }
                .subscribe({
                    chatMember.value = buildChatMember()
                    noticeEvent.value = chatInfo.value?.notice
                }, { e ->
                    errorEvent.value = mapError(e)
                    LogManager.fatal(TAG, "fail to init ChatMemberViewModel ${e.message}")
                })
        )
    }
}
