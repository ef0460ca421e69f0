package com.naver.vapp.ui.channeltab.my

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.tableitem.TableWhiteEmptyItem
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.profile.MemberJoinStatus
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.MemberType
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostItem
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardVideoItem
import com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentItem
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyInfoMenu
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab
import com.naver.vapp.ui.error.ChannelPermissionException
import com.naver.vapp.ui.error.UnknownException
import com.xwray.groupie.Group
import io.reactivex.Single
import kotlin.Pair
import kotlin.Unit

class ChannelMyViewModel @ViewModelInject constructor(
    private val repository: ChannelMyRepository
) : DisposableViewModel() {

    lateinit var channelCode: String
    private var memberId: String? = null
    var isFromChannelHome = false

    var reloadRequested = false

    // 다른 멤버의 프로필로 진입한 경우의 멤버 정보
    var currentMember: Member? = null

    // 자신의 프로필
    val isMyProfile = MutableLiveData<Boolean>()

    /**
     * SingleLiveEvent<Unit> events here are fired by calling clear().
     */
    val loadCompleteEvent = SingleLiveEvent<Unit>()
    val accessMyEvent = SingleLiveEvent<Unit>()

    var isSceneEntered: Boolean = false

    val isBusyState = MutableLiveData(false)
    private val busyState = MutableLiveData(false)
    val loadingViewVisibility: LiveData<Boolean> = busyState

    private val myDataMutable = MutableLiveData<ChannelMyData>()
    val myData: LiveData<ChannelMyData> = myDataMutable

    /**
     * A missing or blank background color, or one that cannot be parsed, falls back to the default
     * gray.
     */
    val backgroundColor: LiveData<Int> = Transformations.map(myData) { data ->
        data?.channelInfo?.backgroundColor
            ?.takeIf { it.isNotBlank() }
            ?.let { backgroundColor -> parseColorOrDefault(backgroundColor) }
            ?: Color.parseColor("#aeaeb7")
    }

    val currentMemberInfo: LiveData<Member?> = Transformations.map(myData) { data ->
        data.memberInfo
    }

    val errorEvent = SingleLiveEvent<Throwable>()
    val reloadEvent = SingleLiveEvent<Unit>()
    val showSort = MutableLiveData<Boolean>(true)

    private val loadPostsEvent = SingleLiveEvent<Unit>()
    /**
     * Runs fetchTabData each time loadPostsEvent fires (requestRefresh clears the event to fire
     * it). The !! on currentTab and currentFilter holds because both are created with a value, and
     * selectTab copies a value from filterByTab, which has an entry for both POST and COMMENT.
     */
    private val dataSourceResult: LiveData<DataSourceResult<Group>> = Transformations.map(loadPostsEvent) {
        fetchTabData(currentTab.value!!, currentFilter.value!!)
    }

    /**
     * Both lists switch to the sources of the newest DataSourceResult, so a new fetch replaces the
     * old paged list and network state rather than adding to them.
     */
    val dataList: LiveData<PagedList<Group>> = Transformations.switchMap(dataSourceResult) { it.data }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(dataSourceResult) { it.networkState }

    val postEvent = SingleLiveEvent<Post>()

    // tab 을 선택할 때마다 이전에 필터를 유지하도록 함
    private val filterByTab = mutableMapOf<ChannelMyTab, ChannelMyFilter>(
        ChannelMyTab.POST to ChannelMyFilter.LATEST,
        ChannelMyTab.COMMENT to ChannelMyFilter.LATEST
    )
    val currentTab: MutableLiveData<ChannelMyTab> = MutableLiveData(ChannelMyTab.POST)
    val postTab = Transformations.map(currentTab) { it == ChannelMyTab.POST }

    val currentFilter: MutableLiveData<ChannelMyFilter> = MutableLiveData(ChannelMyFilter.LATEST)
    val latestFilter = Transformations.map(currentFilter) { it == ChannelMyFilter.LATEST }

    val infoMenuEvent = SingleLiveEvent<ChannelMyInfoMenu>()
    val commentEvent = SingleLiveEvent<Comment>()
    val boardEvent = SingleLiveEvent<Board>()
    val postItemEvent = SingleLiveEvent<Post>()
    val commentClickEvent = SingleLiveEvent<Comment>()
    val videoEvent = SingleLiveEvent<IVideoModel<Post>>()
    val commentMenuEvent = SingleLiveEvent<Comment>()
    /** A comment of this list is to be deleted; the screen asks for confirmation and deletes it. */
    val deleteCommentEvent = SingleLiveEvent<Comment>()
    val selectedComment = MutableLiveData<Comment>()
    val requestErrorEvent = SingleLiveEvent<Throwable>()

    private val memberListMutable = MutableLiveData<List<Member>>()
    val memberList: LiveData<List<Member>> = memberListMutable
    val refreshMembersEvent = SingleLiveEvent<Unit>()
    val memberActionEvent = SingleLiveEvent<Pair<String, Boolean>>()

    private val specialMessageUnreadCount = MutableLiveData<Long>()
    val specialMessageBoxVisible = Transformations.map(myData) {
        val member = it.memberInfo
        member != null && member.isJoinedPersonalMember() && it.memberInfo?.myProfile == true && it.channelInfo?.useSpecialMessage == true
    }
    val specialMessageCountVisible = Transformations.map(specialMessageUnreadCount) {
        myData.value?.memberInfo?.let { memberInfo ->
            it > 0 && memberInfo.isJoinedPersonalMember()
        } ?: false
    }

    /**
     * Counts of 100 or more are capped as "99+". For example, 100 shows "99+" and 42 shows "42".
     */
    val specialMessageCountText = Transformations.map(specialMessageUnreadCount) { unreadCount ->
        if (unreadCount < 100) "$unreadCount" else "99+"
    }
    val specialMessageBackground = Transformations.map(specialMessageUnreadCount) { unreadCount ->
        if (unreadCount < 10) R.drawable.Bw else R.drawable.dF
    }
    /**
     * A single digit gets a fixed 15dp width. Two or more digits wrap their content.
     */
    val specialMessageCountWidth = Transformations.map(specialMessageUnreadCount) { unreadCount ->
        if (unreadCount < 10) dpToPxInt(15) else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        const val emptyItemTag = "emptyItem"
    }

    private fun fetchChannelData(): Single<ChannelMyData> {
        // Other members' info is used only when the profile is not known to be yours and a
        // memberId was given. If isMyProfile is null, that counts as not yours.
        return if (isMyProfile.value != true && memberId != null) {
            repository.getOthersMemberInfo(memberId!!)
        } else {
            repository.getMyMemberInfo(channelCode)
        }
    }

    /**
     * If the color string cannot be parsed, this logs the value with the channel name and code,
     * then returns the default gray, so a bad color never crashes the map.
     */
    private fun parseColorOrDefault(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            val channelName: String? = myData.value?.channelInfo?.channelName
            LogManager.w(
                "ChannelMyViewModel",
                "parseColorError: $color\n" +
                    "channelName: $channelName, channelCode: $channelCode"
            )
            Color.parseColor("#aeaeb7")
        }
    }

    private fun fetchTabData(tab: ChannelMyTab, filter: ChannelMyFilter): DataSourceResult<Group> {
        // Cached items are cleared before every new data source, so the new list starts without
        // items from the previous tab or filter.
        repository.clear()
        return repository.getPostsOrComments(channelCode, tab, filter, ::buildPostCommentGroups, memberId)
    }

    private fun loadSpecialMessageBoxCount() {
        // Also runs when myData is not loaded yet (myProfile is null). It is skipped only when the
        // shown profile is known to be another member's.
        if (myData.value?.memberInfo?.myProfile != false) {
            val networkDisposable = NetworkUtil.getInstance().observeNetworkConnected()
                .flatMapSingle {
                    repository.getUnreadCount(channelCode)
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe(
                    {
                        val unreadCount = it.specialMessageBox?.unreadCount ?: 0L
                        // Writes only when the value changes, so the three count-based LiveData
                        // mappings do not emit again for the same number.
                        if (specialMessageUnreadCount.value == null || specialMessageUnreadCount.value!! != unreadCount) {
                            specialMessageUnreadCount.value = unreadCount
                        }
                    },
                    { e ->
                        LogManager.e("ChannelMyViewModel", "getSpecialMessageCount Error: ${e.message}", e)
                    }
                )
            networkDisposable bind this
        }
    }

    private fun makeCommentItems(comments: List<Comment>): List<Group> {
        val result = mutableListOf<Group>()

        comments.forEach { comment ->
            result.add(
                ChannelMyCommentItem(
                    comment,
                    isMyProfile.value!!,
                    { commentEvent.value = it },
                    { boardEvent.value = it },
                    commentClickEvent,
                    commentMenuEvent
                )
            )
        }
        return result
    }

    private fun makePostItems(posts: List<Post>): List<Group> {
        val result = mutableListOf<Group>()

        // Same test as in buildPostCommentGroups: true while no page has loaded yet.
        val isEmptyPagedList = dataSourceResult.value?.data?.value.isNullOrEmpty()
        // When the first page holds just one post, that post's divider is hidden.
        val isOnlyOneEmptyPost = posts.size == 1 && isEmptyPagedList
        posts.forEach { post ->
            if (post.officialVideo == null) {
                result.add(
                    BoardPostItem(
                        post,
                        postEvent,
                        null,
                        postItemEvent
                    ).apply {
                        viewModel.hideDivider = isOnlyOneEmptyPost
                    }
                )
            } else {
                result.add(
                    BoardVideoItem(
                        post,
                        null,
                        postItemEvent,
                        videoEvent,
                        hideDivider = isOnlyOneEmptyPost
                    )
                )
            }
        }

        return result
    }

    private fun buildPostCommentGroups(data: ChannelMyPostCommentData): List<Group> {
        data.error?.let {
            errorEvent.postValue(it)
            return emptyList()
        }

        if (isJoinedStatusValid().not()) return emptyList()

        // Pages from a tab or filter that is no longer selected are dropped, so a late reply
        // cannot mix posts into the comment list or show results for the old filter.
        if (data.currentFilter != currentFilter.value ||
            data.currentTab != currentTab.value
        ) {
            return emptyList()
        }

        val items = mutableListOf<Group>()

        // Checks whether the paged list already holds items, so an empty page after loaded pages
        // does not add the empty placeholder to the end of the list.
        val isExistedPagedList = dataSourceResult.value?.data?.value.isNullOrEmpty().not()

        val isEmptyList = isExistedPagedList.not() && data.isNotEmpty().not()

        if (isEmptyList) {
            val emptyItem: Group =
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.u6,
                    mapOf(
                        74 to (data.currentTab == ChannelMyTab.POST)
                    ),
                    emptyItemTag
                )
            items.add(emptyItem)
        } else {
            if (data.currentTab == ChannelMyTab.POST) {
                items.addAll(makePostItems(data.posts))
            } else {
                items.addAll(makeCommentItems(data.comments))
            }
            // Only the first page gets the 49dp white spacer at the top. Later pages are added to
            // a list that is already non-empty.
            if (dataSourceResult.value?.data?.value.isNullOrEmpty()) {
                items.add(0, TableWhiteEmptyItem(dpToPxInt(49)))
            }
        }
        showSort.postValue(isEmptyList.not())

        return items
    }

    private fun logChannelMyEnter() {
        BALog()
            .setSceneId("ch_my")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("channel_icon")
            .saveAndSend()
    }

    private fun setLoadingState(show: Boolean) {
        busyState.value = show
    }

    fun refresh() {
        // The first refresh loads channel info and lists together. Later refreshes only update the
        // special message count.
        if (myData.value == null) {
            loadChannelInfo()
            requestRefresh()
        } else {
            loadSpecialMessageBoxCount()
        }
    }

    fun loadMembers() {
        setLoadingState(true)
        val disposable = NetworkUtil.getInstance().observeNetworkConnected()
            .flatMap {
                repository.getMyProfileList(channelCode).toObservable()
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    memberListMutable.value = it
                    refreshMembersEvent.clear()
                    setLoadingState(false)
                },
                {
                    requestErrorEvent.value = it
                    setLoadingState(false)
                }
            )
        disposable bind this
    }

    fun initialize(_channelCode: String, memberId: String?, isFromChannelHome: Boolean) {
        // Runs once per ViewModel. Later calls, such as after configuration changes, keep the
        // first channel code and memberId.
        if (::channelCode.isInitialized) return

        this.channelCode = _channelCode
        this.memberId = memberId
        this.isFromChannelHome = isFromChannelHome
        // A null or blank memberId means the viewer's own profile. loadChannelInfo later
        // overwrites this with the server's myProfile value.
        isMyProfile.value = memberId.isNullOrBlank()
        if (isFromChannelHome.not()) logChannelMyEnter()
    }

    @SuppressLint("CheckResult")
    fun loadChannelInfo() {
        setLoadingState(true)

        // Filled step by step as each reply arrives. The channel info is merged first, then the
        // member info, and the completion handler reads the result.
        var channelMyData = ChannelMyData()
        val networkDisposable = NetworkUtil.getInstance().observeNetworkConnected()
            .flatMapSingle { repository.getChannelInfo(channelCode) }
            .flatMapSingle {
                channelMyData = channelMyData.merge(it)
                fetchChannelData()
            }
            .flatMapSingle {
                channelMyData = channelMyData.merge(it)

                // Entering your own profile in a channel you have not joined ends the chain with
                // ChannelPermissionException, which goes to the error handler instead of showing
                // the page.
                if (it.memberInfo?.joined == false && it.memberInfo?.myProfile == true) {
                    throw ChannelPermissionException(channelCode, channelMyData.channelInfo?.channelName ?: "")
                }

                // With no memberId, the member info just loaded is passed on as is. Otherwise the
                // caller's own member info is fetched so its special message box can be put on the
                // data.
                if (memberId.isNullOrBlank()) {
                    Single.just(channelMyData.memberInfo)
                } else {
                    // 특정 멤버에서 진입한 경우엔, 카운트 값을 덧붙일 내 멤버정보를 가져온다.
                    repository.getMyMemberInfo(channelCode).map { myProfileData ->
                        myProfileData.memberInfo
                    }
                }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                { memberInfo ->
                    // 전달한 memberId 가 있다면, 특별메시지함 카운트를 받기 위해 특정멤버가 아닌 My Profile 멤버정보를 로드한다.
                    if (channelMyData.memberInfo?.myProfile == false) {
                        // When viewing another member, currentMember is set from the last value
                        // emitted by the chain.
                        currentMember = memberInfo
                    } else if (memberId.isNullOrBlank().not()) {
                        // Viewing via a memberId that turns out to be your own profile: the unread
                        // count comes from your own member info.
                        channelMyData.memberInfo?.specialMessageBox = memberInfo?.specialMessageBox
                    }
                },
                { e ->
                    errorEvent.value = e
                    setLoadingState(false)
                },
                {
                    // The !! assumes a successful chain always merged member info. The completion
                    // handler only runs if the network observable completes.
                    isMyProfile.value = channelMyData.memberInfo!!.myProfile
                    myDataMutable.value = channelMyData
                    val unreadCount = channelMyData.memberInfo?.specialMessageBox?.unreadCount ?: 0L
                    specialMessageUnreadCount.value = unreadCount
                    loadCompleteEvent.clear()
                    setLoadingState(false)
                }
            )
        networkDisposable bind this
    }
    fun blockMember(memberId: String) {
        setLoadingState(true)
        val disposable = NetworkUtil.getInstance().observeNetworkConnected()
            .flatMapCompletable {
                repository.saveLastMemberId(channelCode, memberId)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    memberActionEvent.value = Pair(memberId, true)
                    setLoadingState(false)
                },
                {
                    requestErrorEvent.value = it
                    setLoadingState(false)
                }
            )
        disposable bind this
    }

    fun markReloadRequested() {
        reloadRequested = true
        reloadEvent.clear()
    }

    fun deleteById(id: String) {
        repository.removeItem(id)
    }

    // Bound by the layout: the collapsed title bar shows while this is true.
    val isTitleCollapsed = MutableLiveData(false)

    // Fired by onFilterClicked; the screen opens the filter sheet.
    val showFilterEvent = SingleLiveEvent<Unit>()

    fun onFilterClicked() {
        showFilterEvent.clear()
    }

    fun onTabClicked(tab: ChannelMyTab) = selectTab(tab)

    fun selectTab(tab: ChannelMyTab) {
        // Selecting the tab that is already selected does nothing, so no click log and no reload.
        if (currentTab.value == tab) return

        logClick(if (tab == ChannelMyTab.POST) "my_writing" else "my_comment")

        currentTab.value = tab
        // Restores the filter last saved for that tab by saveTabFilter.
        currentFilter.value = filterByTab[tab]

        requestRefresh()
    }

    fun accessMy() {
        if (myData.value?.memberInfo?.myProfile == false) return
        val disposable = NetworkUtil.getInstance().observeNetworkConnected()
            .flatMapCompletable {
                repository.requestAccess(channelCode)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                {
                    accessMyEvent.clear()
                },
                {
                    accessMyEvent.clear()
                    LogManager.e("ChannelMyViewModel", "accessMy error: ${it.message}", it)
                }
            )
        disposable bind this
    }

    fun loadPostVideo(postId: String) {
        setLoadingState(true)
        val disposable = repository.getPost(postId).subscribe({ post ->
            setLoadingState(false)
            if (post.officialVideo == null) {
                // Throwing inside onSuccess does not reach the onError lambda here. Only a post
                // that has an official video produces a videoEvent.
                throw UnknownException()
            } else {
                videoEvent.value = post.toVideo()
            }
        }, { e ->
            setLoadingState(false)
            errorEvent.value = e
            LogManager.e("ChannelMyViewModel", "requestPostError: ${e.message}", e)
        })
        disposable bind this
    }

    fun requestRefresh() {
        // Lists are not loaded while the loaded member has not joined the channel or has left the
        // service. Before myData loads, memberJoinStatus is null, which passes this check.
        if (isJoinedStatusValid().not()) return

        repository.clear()
        loadPostsEvent.clear()
    }

    fun logSceneEnter() {
        val memberInfo = myData.value?.memberInfo ?: return
        // The scene enter event is sent at most once per ViewModel, and only after member info has
        // loaded.
        if (isSceneEntered) return
        isSceneEntered = true

        BALog()
            .setSceneId("ch_my")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("ch_my")
            .putExtra(
                "profile_type",
                when (memberInfo.memberType) {
                    // A personal member is logged as "normal". Other members are "star" only for
                    // the STAR official type, and "staff" otherwise.
                    MemberType.PERSONAL -> "normal"
                    else ->
                        when (memberInfo.officialProfileType) {
                            OfficialProfileType.STAR -> "star"
                            else -> "staff"
                        }
                }
            )
            .putExtra("enter_type", if (memberInfo.myProfile) "my profile" else "others profile ")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    fun logClick(classifier: String) {
        BALog()
            .setSceneId("ch_my")
            .setAction(BAAction.CLICK)
            .setClassifier(classifier)
            .saveAndSend()
    }

    fun cacheItems(items: List<Group>) {
        repository.addItems(items)
    }

    fun isJoinedStatusValid(): Boolean {
        val memberInfo = myData.value?.memberInfo

        // A null memberInfo gives a null status, which is not in the list, so the check counts as
        // valid.
        return memberInfo?.memberJoinStatus !in listOf(
            MemberJoinStatus.NOT_JOIN_CHANNEL,
            MemberJoinStatus.LEAVE_SERVICE
        )
    }

    /**
     * The !! holds because both LiveData start with a value.
     */
    fun saveTabFilter() { filterByTab[currentTab.value!!] = currentFilter.value!! }
}
