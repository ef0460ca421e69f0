package com.naver.vapp.ui.playback.component.liveend

import android.content.Context
import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import com.naver.vapp.R
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.Event
import com.naver.vapp.shared.util.NumberUtil
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackEvent
import com.naver.vapp.ui.playback.PlaybackLayoutType
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class LiveEndOverlayViewModel @ViewModelInject constructor(
    private val pc: PlaybackContext,
    private val fanship: RxFanship
) : DisposableViewModel() {

    /**
     * 종료메세지 Type
     *
     * @return 종료메세지 Type
     */
    private val endType: EndType
        get() {
            val model = pc.currentVideoModel()
                ?: return EndType.NONE

            // The order of these checks matters. A live-only video shows no message even if it is
            // paid, and paid takes precedence over the channel-plus flag.
            return when {
                model.liveOnly -> EndType.NONE
                model.isPaidVideo -> EndType.VLIVE_PLUS_LIVE
                model.channelPlusPublicYn -> EndType.CHANNEL_PLUS_LIVE
                else -> EndType.CELEB_LIVE
            }
        }

    /**
     * 종료후 추천재생목록 로드
     *
     * @param boardId 목록보드아이디
     * @return 로드결과
     */
    private fun requestPlaylistInternal(boardId: Long): LiveEndPlaylistResult {
        val playlistData = MutableLiveData<List<Post>>()
        val networkState = MutableLiveData<NetworkState>()
        val result = LiveEndPlaylistResult(
            data = playlistData,
            networkState = networkState
        )

        // Each request cancels the previous subscription, so a late response from an older board
        // cannot write into the newer result's LiveData. Only the latest request stays live.
        playlistDisposable?.dispose()
        playlistDisposable = fanship.getVideoPosts(
            boardId = boardId,
            fields = PARAMS_FIELDS,
            limit = 10,
            page = emptyMap()
        )
            .compose(RxSchedulerComposer.applySingleSchedulers())
            .subscribe(
                { response ->
                    networkState.value = NetworkState.success()
                    // Only the loaded list is exposed, with any post whose official video has the
                    // same sequence as the current video removed, so the playlist never offers the
                    // live that just ended. When no video is current, videoSeq is 0, so only posts
                    // without a video sequence of 0 pass.
                    playlistData.value = response.items
                        .filterTo(ArrayList()) {
                            // 본문과 같은 항목은 제외시킨다
                            it.officialVideo?.videoSeq != videoSeq
                        }
                },
                { throwable ->
                    networkState.value = NetworkState.failed(throwable)
                }
            )

        return result
    }

    /**
     * 종료메세지
     *
     * @return 종료메세지가 나올경우 종료메세지, 그렇치 않을경우 빈문자열
     */
    fun getEndMessage(context: Context): String {
        // Two of the end types share the plus message. Zero marks "no message" and is never passed
        // to getString.
        val resId = when (endType) {
            EndType.CHANNEL_PLUS_LIVE -> {
                R.string.liveend_plus_message
            }
            EndType.CELEB_LIVE -> {
                R.string.liveend_celeb_message
            }
            EndType.VLIVE_PLUS_LIVE -> {
                R.string.liveend_plus_message
            }
            else -> {
                0
            }
        }
        return if (resId > 0) context.getString(resId) else ""
    }

    /**
     * 닫기
     */
    fun dismiss() {
        pc.close()
    }

    /**
     * 비디오시퀀스 아이디
     *
     * @return 비디오시퀀스 아이디
     */
    val videoSeq: Long
        get() = pc.currentVideoModel()?.videoSeq ?: 0

    /**
     * 비디오
     *
     * @return 비디오모델
     */
    fun getCurrentVideo(): IVideoModel<*>? {
        return pc.currentVideoModel()
    }

    /**
     * 다시시도
     */
    fun retry() {
        retrySource.clear()
    }

    /**
     * 추천리스트 표시대상 게시판아이디 전송
     */
    fun requestPlaylistForCurrentVideo() {
        // This does nothing when there is no current video or its model is not a Post, so no
        // playlist request is made.
        val boardId = (pc.currentVideoModel()?.model as? Post)?.boardId ?: return
        playlistBoardId.setValue(Event(boardId))
    }

    /**
     * 닫기
     */
    fun close() {
        closeSource.clear()
    }

    /**
     * 오버레이 감추기
     */
    fun hideLiveEndOverlay() {
        val overlay = PlaybackContext.UiComponent.LIVE_END_OVERLAY
        if (pc.isAnyUiComponentVisible(overlay)) {
            pc.hideUiComponent(overlay)
        }
    }

    /**
     * 추천목록 재생
     *
     * @param itemData 추천목록항목
     */
    fun playPlaylistItem(itemData: PlaylistItemData) {
        val videoModel = itemData.video
        val currentSource = pc.playerSource()
        val nextSource = PlayerSource.createFromVideo(videoModel).run {
            // This keeps the playlist sequence of the current source, so the next video plays in
            // the same playlist context. Without a current source, the video plays on its own.
            if (currentSource != null) this.withPlaylistSeq(currentSource.playlistSeq) else this
        }
        hideLiveEndOverlay()
        pc.play(nextSource)
    }

    /**
     * 소멸
     */
    override fun onCleared() {
        super.onCleared()
        // This cancels any in-flight playlist request so it cannot post results after the view
        // model is gone.
        playlistDisposable?.dispose()
    }

    lateinit var playbackEvent: PlaybackEvent

    private val retrySource = SingleLiveEvent<Unit>()

    val retryEvent: LiveData<Event<Unit>> = retrySource.toEvent()

    private val closeSource = SingleLiveEvent<Unit>()

    val closeEvent = closeSource.toEvent()

    private val playlistBoardId = MutableLiveData<Event<Long>>()

    /**
     * Every new board event starts a fresh request and yields a new result pair. The downstream
     * switchMaps then detach from the old pair and follow only the newest one.
     */
    private val playlistResult = Transformations.map(playlistBoardId) { event ->
        val boardId = event.getContentIfNotHandled() ?: event.peekContent()
        requestPlaylistInternal(boardId)
    }

    val livePlaylist = Transformations.switchMap(playlistResult) { result ->
        result.data
    }

    /**
     * True only when the latest network state carries a throwable. It stays unset until the first
     * response or error arrives.
     */
    val liveLoadError = Transformations.switchMap(playlistResult) { result ->
        result.networkState
    }.map { networkState ->
        networkState.error != null
    }

    private var playlistDisposable: Disposable? = null

    /**
     * The null placeholder video model is filtered out, so the profile URL is emitted only for
     * real videos.
     */
    val liveMemberProfileUrl: LiveData<String?> = pc.video.just()
        .filter { it != Null.nullVideoModel }
        .map { it.memberProfileImageUrl }
        .toLiveData(this)

    val liveFeedVideo: LiveData<Boolean?> = pc.video.just()
        .filter { it != Null.nullVideoModel }
        .map {
            // A feed video here means one that is neither paid nor channel-plus public, matching
            // CELEB_LIVE in endType except that the live-only case is not checked.
            !it.isPaidVideo && !it.channelPlusPublicYn
        }
        .toLiveData(this)

    /**
     * The layout type is recomputed from the playback context whenever either maximized or
     * minimized emits. The emitted values themselves are ignored.
     */
    val layoutType: LiveData<PlaybackLayoutType?> = Observable.merge(
        pc.maximized.just(),
        pc.minimized.just()
    ).map {
        pc.getLayoutType()
    }.toLiveData(this)

    val playCountText = ObservableField<String?>()

    val likeCountText = ObservableField<String?>()

    val visibility = ObservableField<Boolean?>()

    /**
     * This is evaluated once, at construction time, from whatever video is current then. It is not
     * updated when the video changes.
     */
    val memberProfileType = getCurrentVideo()?.memberProfileType ?: OfficialProfileType.NONE
    companion object {
        private const val PARAMS_FIELDS =
            "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
    }

    /**
     * On creation, open dialogs are cleared and the MORE component is shown. The counts take the
     * larger of the live counter and the model's value, so a lagging model value does not shrink
     * the displayed count. A missing model counts as 0.
     */
    init {

        pc.sendEvent(PlaybackContext.Event.CLEAR_ALL_DIALOG)
        pc.showUiComponent(PlaybackContext.UiComponent.MORE)
        (maxOf(pc.playCount.get(), pc.currentVideoModel()?.playCount ?: 0L)).run { playCountText.set(NumberUtil.format2(this)) }
        (maxOf(pc.likeCount.get(), pc.currentVideoModel()?.likeCount ?: 0L)).run { likeCountText.set(NumberUtil.format2(this)) }

    }
}
