package com.naver.vapp.ui.playback.viewmodel

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.core.util.PatternsCompat
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.groupie.CarouselGroup
import com.naver.vapp.base.groupie.EmptySpaceItem
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.MultiSpannableStringBuilder
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Playlist
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.api.exception.member
import com.naver.vapp.shared.api.exception.isViewerBookmarked
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.NoticesDBManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackEvent
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.component.info.item.CommentsItem
import com.naver.vapp.ui.playback.component.info.item.CommentsItemData
import com.naver.vapp.ui.playback.component.info.item.PlaybackInfoItem
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistAutoPlaySwitchItem
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistAutoPlaySwitchItemData
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistGroupItem
import com.naver.vapp.ui.playback.component.info.item.playlist.PlaylistTitleItem
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import com.naver.vapp.ui.playback.menu.playlist.PlaylistMenuItem
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.repository.PlaybackRepository
import com.naver.vapp.ui.playback.widget.BadgeViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel
import com.naver.vapp.ui.post.comment.CommentRepository
import com.xwray.groupie.Group
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions

class PlaybackInfoViewModel @ViewModelInject constructor(
    val pc: PlaybackContext,
    private val noticeManager: NoticesDBManager,
    private val commentRepo: CommentRepository,
    private val repository: PlaybackRepository,
    private val playerManager: PlayerManager,
    val playbackEvent: PlaybackEvent
) : DisposableViewModel() {

    companion object {
        private val TAG = PlaybackInfoViewModel::class.java.simpleName
    }

    /**
     * Emits only videos that have a player source while the timeline is still LOADING or
     * COMING_SOON; most of the info labels below read from this stream, so they fill in once per
     * load rather than on every video change.
     */
    private val videoReadyObservable = pc.video.just()
        .filter { pc.getPlayerSource() != null }
        .filter { pc.timeline.get() == Timeline.LOADING || pc.timeline.get() == Timeline.COMING_SOON }

    /**
     * Re-emits the current video whenever it becomes ready, the timeline leaves LOADING, or a real
     * error arrives; the pair's second value is true while an error other than the Null.EXCEPTION
     * placeholder is set.
     */
    val liveVideoWithError = Observable.merge(
        videoReadyObservable,
        pc.timeline.filter { it != Timeline.LOADING },
        pc.error.just().filter { it != Null.EXCEPTION }
    ).filter {
        // Events that fire before a current video exists are dropped, which keeps the non-null
        // assertion below from throwing.
        pc.currentVideo != null
    }.map {
        pc.currentVideo!! to (pc.error.get() != Null.EXCEPTION)
    }.toLiveData(this)

    val readyVideo = videoReadyObservable.toLiveData(this)

    /**
     * Only errors whose cause is a FanshipApiException reach here; member, channel and board
     * details from that exception stand in for the video's own fields when playback fails.
     */
    private val fanshipApiExceptionObservable = pc.error
        .filter { it.cause != null }
        .map { it.cause!! }
        .ofType(FanshipApiException::class.java)

    private val errorMemberObservable = fanshipApiExceptionObservable
        .filter { it.member != null }
        .map { it.member!! }

    private val errorChannelObservable = fanshipApiExceptionObservable
        .filter { it.channel != null }
        .map { it.channel!! }

    private val errorBoardObservable = fanshipApiExceptionObservable
        .filter { it.board != null }
        .map { it.board!! }

    /**
     * Each label merges the ready video with the error payload, and blank strings are filtered out
     * so an empty field never overwrites a shown value.
     */
    val liveNickName = Observable.merge(
        videoReadyObservable.map { it.nickName },
        errorMemberObservable.map { it.nickname }
    ).filter { it.isNotEmpty() }.toLiveData(this)

    val liveMemberProfileType = Observable.merge(
        videoReadyObservable.map { it.memberProfileType },
        errorMemberObservable.map { it.officialProfileType ?: OfficialProfileType.NONE }
    )
        .distinctUntilChanged()
        .scan(OfficialProfileType.NONE) { t1, t2 ->
            when {
                t1 != OfficialProfileType.NONE && t2 == OfficialProfileType.NONE -> {
                    t1
                }
                else -> {
                    t2
                }
            }
        }.toLiveData(this)

    val liveMemberProfileImageUrl = Observable.merge(
        videoReadyObservable.map { it.memberProfileImageUrl },
        errorMemberObservable.map { it.profileImageUrl }
    ).filter { it.isNotEmpty() }.toLiveData(this)

    val liveBoardTitle = Observable.merge(
        videoReadyObservable.map { it.boardName },
        errorBoardObservable.map { it.title }
    ).filter { it.isNotEmpty() }.toLiveData(this)

    val videoTitle = videoReadyObservable.map { it.title }
        .filter { it.isNotEmpty() }
        .toLiveData(this)

    val liveChannelName = Observable.merge(
        videoReadyObservable.map { it.channelName },
        errorChannelObservable.map { it.channelName }
    ).filter { it.isNotEmpty() }.toLiveData(this)

    val offlineOrRehearsal = videoReadyObservable.map {
        pc.isOfflineMode || pc.isSpotRehearsal
    }.toLiveData(this)

    @SuppressLint("RestrictedApi")
    val liveNoticeDesc = videoReadyObservable.flatMap { video ->
        noticeManager.hasPlaybackNotice(video.notice?.seq ?: 0).map<CharSequence> { hasNotice ->
            if (hasNotice) {
                ""
            } else {
                // Web URLs inside the label become tappable spans, each tap forwarding the link as
                // a click event.
                video.notice?.label?.let { label ->
                    MultiSpannableStringBuilder(
                        label,
                        PatternsCompat.AUTOLINK_WEB_URL.pattern(),
                        R.color.Fc,
                        { link -> playbackEvent.postClickEvent(PlaybackClickEvent.NoticeLinkClickEvent(link)) },
                    )
                } ?: ""
            }
        }.toObservable()
    }.toLiveData(this)

    val liveMaximized = pc.maximized.map { }.toLiveData(this)
    var videoTitleSpan: LiveData<SpannableString>? = null
    private val timeText = MutableLiveData<String>()
    val timeLabel = timeText.map { it }

    val likeStickState = Observable.merge(
        pc.visibility(PlaybackContext.UiComponent.LIKE),
        pc.isActiveStickMode.just()
    ).map {
        pc.isVisible(PlaybackContext.UiComponent.LIKE) to pc.isActiveStickMode.get()
    }.toLiveData(this)

    private val noticeVisibilityTrigger = MutableLiveData<Unit>()
    /**
     * Any of these sources only triggers a recompute; the value itself is rebuilt from the current
     * state and then passes through the read-notice check.
     */
    val liveNoticeVisibility = merge(
        liveNoticeDesc.map { it != null },
        noticeVisibilityTrigger.map { it != null },
        pc.maximized.just().map { !it }.toLiveData(this),
    ).map {
        // Visible only when not maximized, not a spot rehearsal, and no error component is
        // showing.
        isVisibleAndNoError(it && !pc.isSpotRehearsal)
    }.switchMap {
        checkReadNotice(it)
    }
    /**
     * The keyboard source maps to false only to fire a recompute; isInfoVisible reads
     * pc.isKeyboardShown itself.
     */
    val liveMaximizeNoticeVisibility = merge(
        pc.maximized.just().toLiveData(this),
        liveNoticeDesc.map { it != null },
        noticeVisibilityTrigger.map { it != null },
        pc.pictureInPicture.map {
            pc.isInPictureInPictureMode
        }.toLiveData(this),
        pc.keyboardVisible.map {
            false
        }.toLiveData(this),
    ).map {
        isInfoVisible()
    }.switchMap {
        checkReadNotice(it)
    }
    val noticeDialogVisible = MutableLiveData<Boolean>()

    private val memberData = MutableLiveData<Member>()
    val member: LiveData<Member> = memberData

    private val isIncludeDirectPaymentObservable = pc.error.just()
        .filter { it.cause is FanshipApiException }
        .map { pc.isIncludeDirectPayment }

    val actionEnabled = Observable.merge(
        videoReadyObservable,
        isIncludeDirectPaymentObservable
    ).map {
        // Actions are turned off for direct payment content, offline mode and both rehearsal
        // kinds; a FanshipApiException error also re-runs this check.
        pc.run { !isIncludeDirectPayment && !isOfflineMode && !isRehearsal && !isSpotRehearsal }
    }.toLiveData(this)

    private val infoGroups = MutableLiveData<List<Group>>()
    val infoGroupsEvent = infoGroups.toEvent()

    private val playlistSelection = SingleLiveEvent<Playlist>()
    private val playlistResult = playlistSelection.map(::buildPlaylistResult)
    val livePlaylistItems = playlistResult.switchMap { it.data }
    val converter: (Playlist) -> List<Group> = ::convertToItem

    /**
     * Failures in both subscriptions are ignored, so a profile or bookmark lookup that fails
     * leaves the previous value as it was.
     */
    init {
        videoReadyObservable.flatMap {
            commentRepo.loadMyProfile(it.channelCode).toObservable()
                .onErrorResumeNext(Observable.empty())
        }.subscribe(
            {
                memberData.value = it
            },
            Functions.emptyConsumer()
        ).let { it.bind(this) }

        fanshipApiExceptionObservable
            .filter {
                it.board != null
            }
            .map { it.isViewerBookmarked!! }
            .subscribe(
            {
                playbackEvent.setBookmarkSource(it)
            },
            Functions.emptyConsumer()
        ).let { it.bind(this) }
    }

    val keyboardHeight = pc.isActiveStickMode.map {
        Keyboard.getKeyboardHeightWithStick(playerManager.context, it)
    }.toLiveData(this)

    fun getOriginVid(context: Context): LiveData<String> = readyVideo.map { it.originVid }

    fun getVideoTitle(leadingMargin: Int): SpannableString {
        val title = videoTitle.value ?: ""
        val spannable = SpannableString(title)
        // No span is set for an empty title or a zero margin. The span stops one character short
        // of the end, so the final character is left out of it.
        if (title.isNotEmpty() && leadingMargin != 0) {
            spannable.setSpan(
                LeadingMarginSpan.Standard(leadingMargin + dpToPxInt(6), 0),
                0,
                title.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun getError(): Throwable? = pc.error.get().cause

    fun hasPlaybackError() = pc.isVisible(PlaybackContext.UiComponent.ERROR)
    fun requestPlaylist(playlist: Playlist) = playlistSelection.setValue(playlist)
    fun isSourceReady() = pc.currentSource() != null
    fun isNoticeShown() = offlineOrRehearsal.value == true
    fun isVideoLoading(): Boolean {
        LogManager.debug(
            TAG,
            "isVideoLoading(), " +
                    "timeline: ${pc.timeline.get()}, " +
                    "state: ${pc.playerState.get()}"
        )
        // Loading means the player is still before LOADED, the current video is not a rehearsal,
        // and the timeline is not COMING_SOON.
        return pc.playerState.get() < ZenteMex.State.LOADED
                && (pc.currentVideo?.isRehearsal != true)
                && (pc.timeline.get() != Timeline.COMING_SOON)
    }

    fun onBookmarkClick() {
        // The click event carries the toggled state; with a missing post id an empty id is sent.
        val previousState = playbackEvent.bookmarked.value == true
        pc.currentVideo?.postId.orEmpty().let {
            playbackEvent.postClickEvent(PlaybackClickEvent.BookmarkItemClickEvent(it, !previousState))
        }
        PlaybackBA.sendBookmarkClickBA(pc)
    }

    fun onChannelClick() {
        playbackEvent.postClickEvent(PlaybackClickEvent.ChannelClickEvent)
        PlaybackBA.sendChannelIconClickBA(pc)
    }

    fun onMemberClick() {
        pc.error.get().cause.let { throwable ->
            (throwable as? FanshipApiException)?.member?.memberId ?: pc.video.get().memberId
        }.let {
            playbackEvent.postClickEvent(PlaybackClickEvent.MemberClickEvent(it))
        }
        PlaybackBA.sendProfileMyClickBA(pc)
    }

    fun onChatOrCommentClick() {
        playbackEvent.postClickEvent(
            when {
                pc.isLive -> PlaybackClickEvent.ChatItemClickEvent
                else -> PlaybackClickEvent.CommentItemClickEvent
            }
        )
    }

    fun onCommentStickerClick() {
        playbackEvent.postClickEvent(PlaybackClickEvent.CommentInputStickerClickEvent)
        PlaybackBA.sendCommentStickerClickBA(false)
    }

    fun onCommentInputClick() {
        playbackEvent.postClickEvent(PlaybackClickEvent.CommentInputClickEvent)
        PlaybackBA.sendCommentWriteClickBA(false)
    }

    fun onNoticeClick() {
        playbackEvent.postClickEvent(PlaybackClickEvent.NoticeClickEvent)
        noticeDialogVisible.value = true
    }

    fun onNoticeCloseClick() {
        playbackEvent.postClickEvent(PlaybackClickEvent.NoticeCloseClickEvent)
        pc.currentVideo?.notice?.let { notice ->
            noticeManager.insertPlaybackNotice(notice.seq, notice.label)
                .subscribe(
                    {
                        // Once the notice is stored as read, this trigger makes both visibility
                        // streams recompute.
                        noticeVisibilityTrigger.value = Unit
                    },
                    { LogManager.debug(TAG, "notice insert error") }
                ).let {
                    it.bind(this)
                }
        }
    }

    fun onShareClick() {
        pc.show(PlaybackContext.UiComponent.SHARE_DIALOG)
        PlaybackBA.sendPostShareClickBA(pc)
    }

    fun notifyBookmarkState(video: IVideoModel<*>) {
        if (!pc.isOfflineMode && !pc.isSpotRehearsal) {
            playbackEvent.setBookmarkSource((video.model as? Post)?.isViewerBookmarked ?: false)
        }
    }

    fun updatePlaylistItems(playlistItems: PagedList<Group>) {
        infoGroups.value?.firstOrNull { it is CarouselGroup<*> }?.let {
            ((it as CarouselGroup<*>).item as PlaylistGroupItem).submitPlaylist(playlistItems)
        }
    }

    fun updateTimeText(context: Context, video: IVideoModel<*>, hasError: Boolean) {
        if (!pc.isOfflineMode && !pc.isSpotRehearsal) {
            // Any exception raised while formatting gives an empty label instead of a crash. When
            // the error carries no createdAt, 0 is used as the time.
            timeText.value = try {
                when {
                    hasError && pc.error.get().cause is FanshipApiException -> {
                        AppTimeUtils.formatRelativeTime(
                            context,
                            (pc.error.get().cause as FanshipApiException).getData("createdAt", Long::class.java)
                                ?: 0L
                        )
                    }
                    pc.timeline.get() == Timeline.COMING_SOON -> {
                        // A coming-soon video shows its absolute start time converted from GMT+9,
                        // not a relative time.
                        val timeInMilli = video.onAirStartAt
                        TimeUtils.formatDateWithTime(timeInMilli, false, "")
                    }
                    else -> AppTimeUtils.formatRelativeTime(context, video.createdAt)
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    fun createInfoGroups(
        video: IVideoModel<*>,
        countBarViewModel: CountBarViewModel,
        badgeViewModel: BadgeViewModel,
        hasError: Boolean
    ) {
        LogManager.debug(
            TAG,
            "createInfoGroups(), " +
                    "hasError: $hasError, " +
                    "timeline: ${pc.timeline.get()}, " +
                    "state: ${pc.playerState.get()}, " +
                    "hasRestrictedError: ${pc.hasRestrictedError}, " +
                    "error: ${pc.error.get().cause}, " +
                    "offlineMode: ${pc.isOfflineMode}"
        )
        when {
            // A restricted error shows no info items at all.
            hasError && pc.hasRestrictedError -> infoGroups.value = listOf()
            else -> ArrayList<Group>().apply {
                add(PlaybackInfoItem(this@PlaybackInfoViewModel, countBarViewModel, badgeViewModel))
                add(EmptySpaceItem(dpToPxInt(8), R.color.Jb))
                // Offline and spot rehearsal modes show only the header and a spacer, with no
                // comments or recommendations.
                if (pc.isOfflineMode || pc.isSpotRehearsal) {
                    infoGroups.value = this
                    return@apply
                }
                // With an error the header is kept, but comments, the playlist and recommendations
                // are left out.
                if (!hasError) {
                    add(
                        CommentsItem(
                            CommentsItemData(video, playbackEvent::postClickEvent),
                        )
                    )
                    // The playlist section is added only when the playlist has videos, and
                    // convertToItem and updatePlaylistItems rely on its carousel.
                    if (video.playlist.videos.isNotEmpty()) {
                        addAll(createPlaylistVideoSection(video))
                        add(EmptySpaceItem(dpToPxInt(8), R.color.Jb))
                    }
                    addAll(createRecommendVideoSection(video))
                }
                infoGroups.value = this
            }
        }
    }

    fun bindBadgeTitle(badgeViewModel: BadgeViewModel, lifecycleOwner: LifecycleOwner) {
        // Badge type, badge visibility and title changes all rebuild the title span using the
        // current values, not the emitted item.
        val flowable = Flowable.merge<Any>(
            LiveDataReactiveStreams.toPublisher(lifecycleOwner, badgeViewModel.badgeType),
            LiveDataReactiveStreams.toPublisher(lifecycleOwner, badgeViewModel.badgeVisibility),
            LiveDataReactiveStreams.toPublisher(lifecycleOwner, videoTitle)
        ).flatMap {
            createBadgeMargin(
                badgeViewModel.badgeVisibility.value == true,
                badgeViewModel.badgeType.value ?: 0
            )
        }.map {
            getVideoTitle(it)
        }
        videoTitleSpan = LiveDataReactiveStreams.fromPublisher(flowable)
    }

    private fun isInfoVisible(): Boolean {
        if (!pc.isMaximized) {
            return false
        }
        // An empty notice description, meaning the notice was already read or has no label, hides
        // the info area; null does not.
        if (liveNoticeDesc.value?.isEmpty() == true) {
            return false
        }
        return when {
            pc.isSpotRehearsal -> false
            pc.isInPictureInPictureMode -> false
            pc.isKeyboardShown -> false
            else -> true
        }
    }

    private fun isVisibleAndNoError(visible: Boolean) = visible && !pc.isVisible(PlaybackContext.UiComponent.ERROR)

    private fun buildPlaylistResult(playlist: Playlist): DataSourceResult<Group> {
        // Paging cursors come from the given playlist page and are passed on so the repository can
        // load in either direction.
        val after = playlist.paging?.nextParams?.after
        val before = playlist.paging?.previousParams?.before
        return repository.requestPlaylist(
            convertToItem(playlist),
            PlaylistInfo(playlist.playlistSeq, before, after),
            converter
        )
    }

    private fun checkReadNotice(noticeVisible: Boolean): LiveData<Boolean> {
        // Visible is reported only while the current video's notice is not yet stored as read; a
        // video with no notice never emits, and a lookup error counts as already read.
        return if (noticeVisible) {
            pc.video.just()
                .flatMap { video ->
                    video.notice?.let { notice -> Observable.just(notice.seq) } ?: Observable.empty<Int>()
                }
                .flatMap { seq ->
                    noticeManager.hasPlaybackNotice(seq)
                        .toObservable()
                }
                .onErrorReturnItem(true)
                .map { !it }
                .toLiveData(this)
        } else {
            // A hidden state needs no lookup and is wrapped directly.
            MutableLiveData(noticeVisible)
        }
    }

    private fun convertToItem(playlist: Playlist): List<Group> {
        // Falls back to a non-carousel object when no carousel exists, so the cast below fails as before
        val carouselItem: Any = infoGroups.value?.let { groups ->
            groups.filter { it is CarouselGroup<*> }.map { it }.firstOrNull()
        } ?: ArrayList<Group>()
        val videos = playlist.data.map { it.toVideo() }
        return ((carouselItem as CarouselGroup<*>).item as PlaylistGroupItem).createPlaylistGroups(videos)
    }

    private fun createPlaylistVideoSection(video: IVideoModel<*>) = ArrayList<Group>().apply {
        val playlist = video.playlist
        // VideoList.of returning null skips the whole playlist section, including its title.
        VideoList.fromVideoType(video, 1)?.let {
            val beforeCount = (video.model as? Post)?.playlist?.beforeCount ?: 0L
            add(EmptySpaceItem(dpToPxInt(18)))
            add(PlaylistTitleItem(playlist.title))
            add(EmptySpaceItem(dpToPxInt(13)))
            add(PlaylistAutoPlaySwitchItem(PlaylistAutoPlaySwitchItemData(video, true, video.playlist.totalCount, beforeCount)))
            add(
                CarouselGroup(
                    PlaylistGroupItem(
                        video.videoSeq,
                        playerManager,
                        playbackEvent::postClickEvent
                    )
                )
            )
        }
    }

    private fun createRecommendVideoSection(video: IVideoModel<*>) = ArrayList<Group>().apply {
        val recommendedList = VideoList.fromVideoType(video, 3)
        add(EmptySpaceItem(dpToPxInt(18)))
        add(PlaylistAutoPlaySwitchItem(PlaylistAutoPlaySwitchItemData(video)))
        // An empty or missing recommendation list shows a single placeholder item instead of rows.
        if (recommendedList.isNullOrEmpty()) {
            add(
                SimpleBindableItem<ViewDataBinding>(
                    R.layout.uf,
                    mapOf(127 to R.string.Yy)
                )
            )
        } else {
            add(EmptySpaceItem(dpToPxInt(8)))
            recommendedList.asSequence()
                .forEach { item ->
                    add(
                        PlaylistMenuItem(
                            PlaylistItemData(
                                item,
                                false,
                                video.videoSeq,
                                playerManager,
                                playbackEvent::postClickEvent
                            )
                        )
                    )
                }
            add(EmptySpaceItem(dpToPxInt(15)))
        }
    }

    private fun createBadgeMargin(visible: Boolean, type: Int): Flowable<Int> {
        // Badge types 1 and 4 share a width; unknown types, or a hidden badge, give no margin.
        if (!visible) return Flowable.just(0)
        val margin = when (type) {
            1, 4 -> dpToPxInt(44)
            2 -> dpToPxInt(37)
            3 -> dpToPxInt(57)
            else -> 0
        }
        return Flowable.just(margin)
    }
}
