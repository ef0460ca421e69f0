package com.naver.vapp.ui.playback

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import com.naver.vapp.R
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.zentemex.error.convertTo
import com.naver.vapp.base.util.Null
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.LiveViewType
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.isIncludeDirectPayment
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.playback.zentemex.source.SpotLiveRehearsalSource
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.playback.component.livechat.PlaybackChatData
import com.naver.vapp.ui.playback.model.MultiViewCameraData
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.thumbnailseek.TimeBarScrubbingInfo
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.video.DisplayMode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The state of the playback screen shared by the playback fragment, its components and their view
 * models (one per activity, handed out by Hilt). Each value is a [PlaybackValue]; the screen's
 * components (overlays, dialogs, lists) are shown and hidden through [show]/[hide], and commands to
 * the player go out as [Action]s.
 */
class PlaybackContext @Inject constructor() {

    enum class Event {
        AD_LINK_CLICK,
        PLAYER_RESET,
        PLAYER_PREPARING,
        PLAYER_RENDERED_1ST_FRAME,
        TAP,
        USER_INTERACTION,
        USER_LEAVE_HINT,
        CLEAR_ALL_DIALOG,
    }

    enum class PictureInPictureState {
        NONE, IN_TRANSITION, SHOWING
    }

    enum class TapState {
        NORMAL, HOLD, CANCEL
    }

    enum class Latency(var text: Int, var descriptionText: Int) {
        NORMAL(R.string.ull_normal, R.string.ull_normal_description),
        LOW(R.string.ull_fast, R.string.ull_fast_description);

        fun isLowLatency(): Boolean = this == LOW
    }

    enum class UiComponent {
        BUFFERING,
        VIDEO_LIST,
        MORE,
        MORE_TAIL,
        CHAT,
        LIVE_CHAT,
        LIKE,
        LIKE_BUTTON,
        UPCOMING,
        PREVIEW_OVERLAY,
        VOD_OVERLAY,
        LIVE_OVERLAY,
        LIVE_END_OVERLAY,
        REHEARSAL_OVERLAY,
        SEEK_OVERLAY,
        DOUBLE_TAP_SEEK,
        CONTINUE_OVERLAY,
        CARDBOARD_OVERLAY,
        THUMBNAIL_SEEK_OVERLAY,
        BACKGROUND_PLAY,
        RESOLUTION_DIALOG,
        CAPTION_DIALOG,
        CAST_DEVICE_DIALOG,
        SCREEN_RATIO_DIALOG,
        PLAYBACK_SPEED_DIALOG,
        CHAT_LANGUAGE_DIALOG,
        LATENCY_DIALOG,
        SHARE_DIALOG,
        STICK,
        STICK_LIST,
        STICK_DETAIL,
        REAL_LIGHT_STICK,
        CONNECT_REAL_LIGHT_STICK,
        MOMENT_PICK,
        MOMENT_TAIL,
        MOMENT_TUTORIAL,
        IMAGE_POST,
        TIME_MARK,
        MKP,
        ERROR
    }

    /**
     * A command to the player or the screen. [type] is one of the constants below; the other
     * fields carry its arguments.
     */
    class Action @JvmOverloads constructor(
        val type: Int,
        val arg1: Long = 0L,
        val arg2: Long = 0L,
        val payload: Any? = null
    ) {
        val obj: Any?
            get() = payload

        val enabled: Any?
            get() = payload

        override fun toString(): String = "Action{type=$type, arg1=$arg1, arg2=$arg2, payload=$payload}"

        companion object {
            const val START_PLAYBACK = 1
            const val RESET = 2
            const val PLAY = 3
            const val PAUSE = 4
            const val REPLAY = 5
            const val SEEK_TO = 6
            const val SEEK_BY = 7
            const val SKIP_TO_NEXT = 8
            const val RESIZE_SCREEN = 9
            const val RESIZE_VIDEO = 10
            const val GO_TO = 11
            const val HIDE_KEYBOARD = 12
            const val CHANGE_VIDEO_TRACK = 13
            const val CHANGE_SUBTITLE_TRACK = 14
            const val OPEN = 15
            const val CLOSE = 16
            const val EXIT = 17
            const val TRY_BACKGROUND_PLAYBACK = 18
            const val TAKE_CAPTURE = 19
            const val PLAYBACK_SPEED = 20
            const val VR_DISPLAY_MODE = 21
            const val LATENCY = 22
            const val UPDATE_POSITION = 23
            const val CHANGE_SOURCE = 24
            const val CHANGE_VIDEO_RATIO = 25
            const val STOP = 26
            const val RESUME = 27
        }
    }

    class PlaybackPosition(val position: Long, val bufferedPosition: Long, val duration: Long) {
        val current: Long
            get() = position

        companion object {
            @JvmStatic
            fun create(position: Long, bufferedPosition: Long, duration: Long): PlaybackPosition =
                PlaybackPosition(position, bufferedPosition, duration)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PlaybackPosition && other.position == position &&
                other.bufferedPosition == bufferedPosition && other.duration == duration
        }

        override fun hashCode(): Int = (position * 31 + bufferedPosition * 17 + duration).toInt()

        override fun toString(): String =
            "PlaybackPosition{position=$position, bufferedPosition=$bufferedPosition, duration=$duration}"
    }

    class VideoSize(val width: Int, val height: Int, val pixelRatio: Float)

    /**
     * stickSeq -1 marks a like effect; a count of 0 with stickSeq -1 is empty. [isOverlay] is false
     * for counts that only update the count bar.
     */
    class CountEffect @JvmOverloads constructor(
        val count: Long,
        val stickSeq: Int = -1,
        val isOverlay: Boolean = true
    ) {
        fun isEmpty(): Boolean = count == 0L && stickSeq == -1

        fun isStickEffect(): Boolean = stickSeq >= 0

        /** An effect is running until the count effect is cleared (empty again). */
        fun isActive(): Boolean = !isEmpty()

        fun isFinished(): Boolean = isEmpty()

        override fun toString(): String = when {
            isEmpty() -> "CountEffect: empty"
            stickSeq < 0 -> "CountEffect: like=$count"
            else -> "CountEffect: stick(#$stickSeq)=$count"
        }
    }

    class StickList : ArrayList<Stick>() {
        val count: Int
            get() = size
        /** Sum of the like counts of the sticks. */
        val totalCount: Long
            get() = sumOf { it.likeCount }
    }

    /* player */
    @JvmField val timeline = PlaybackValue(Timeline.NONE)
    @JvmField val video = PlaybackValue<IVideoModel<*>>(Null.nullVideoModel)
    @JvmField val channel = PlaybackValue(Null.nullChannel)
    @JvmField val playerSource = PlaybackValue<PlayerSource<*>>(Null.nullPlayerSource)
    @JvmField val nextSource = PlaybackValue<PlayerSource<*>>(Null.nullPlayerSource)
    @JvmField val prevSource = PlaybackValue<PlayerSource<*>>(Null.nullPlayerSource)
    @JvmField val playerState = PlaybackValue(ZenteMex.State.IDLE)
    val playbackState: PlaybackValue<ZenteMex.State>
        get() = playerState
    @JvmField val error = PlaybackValue(Null.nullException)
    @JvmField val playbackPosition = PlaybackValue(PlaybackPosition(0, 0, -1))
    val playbackTime: PlaybackValue<PlaybackPosition>
        get() = playbackPosition
    @JvmField val videoSize = PlaybackValue(VideoSize(-1, -1, 1f))
    @JvmField val videoTracks = PlaybackValue<List<MediaStream>>(emptyList())
    @JvmField val subtitleTracks = PlaybackValue<List<MediaText>>(emptyList())
    @JvmField val selectedVideoTrackId = PlaybackValue("")
    @JvmField val selectedSubtitleTrackId = PlaybackValue("")
    val selectedResolutionTrackId: PlaybackValue<String>
        get() = selectedVideoTrackId
    @JvmField val latency = PlaybackValue(Latency.NORMAL)
    val latencyMode: PlaybackValue<Latency>
        get() = latency
    /** Percent: 100 is normal speed. */
    @JvmField val playbackSpeed = PlaybackValue(100)
    @JvmField val videoRatio = PlaybackValue(0)
    @JvmField val mediaCasting = PlaybackValue(false)
    @JvmField val castConnected = PlaybackValue(false)
    @JvmField val finishHandled = PlaybackValue(false)
    @JvmField val shouldPauseBeforeStart = PlaybackValue(false)
    @JvmField val liveUtc = PlaybackValue(0L)
    @JvmField val liveRealLightStickCorrectionMillis = PlaybackValue(0L)
    @JvmField val liveRealLightStickEnable = PlaybackValue(false)
    @JvmField val isTimeMachine = PlaybackValue(false)
    @JvmField val maxTimeMachineDuration = PlaybackValue(0L)
    @JvmField val timeBarScrubbingInfo = PlaybackValue(TimeBarScrubbingInfo())
    @JvmField val timeBarScrubbing = PlaybackValue(false)
    @JvmField val timeBarEnabled = PlaybackValue(true)
    @JvmField val buttonStateToggle = PlaybackValue(false)

    /* counts */
    @JvmField val likeCount = PlaybackValue(0L)
    @JvmField val playCount = PlaybackValue(0L)
    @JvmField val chatCount = PlaybackValue(0L)
    @JvmField val commentCount = PlaybackValue(0L)
    @JvmField val countEffect = PlaybackValue(CountEffect(0))

    /* sticks */
    @JvmField val stickList = PlaybackValue(StickList())
    @JvmField val activeStick = PlaybackValue(Null.nullStick)
    @JvmField val isActiveStickMode = PlaybackValue(false)
    @JvmField val chatStickMode = PlaybackValue(false)

    /* screen */
    @JvmField val loggedIn = PlaybackValue(LoginManager.isLoggedIn())
    @JvmField val networkConnected = PlaybackValue(NetworkUtil.getInstance().isNetworkAvailable())
    @JvmField val wifiConnected = PlaybackValue(false)
    @JvmField val maximized = PlaybackValue(false)
    @JvmField val windowFocus = PlaybackValue(true)
    @JvmField val multiWindowMode = PlaybackValue(false)
    @JvmField val watchMode = PlaybackValue(false)
    /** true while the screen is in portrait. */
    @JvmField val orientation = PlaybackValue(true)
    @JvmField val pictureInPicture = PlaybackValue(PictureInPictureState.NONE)
    val pictureInPictureState: PlaybackValue<PictureInPictureState>
        get() = pictureInPicture
    val pipState: PlaybackValue<PictureInPictureState>
        get() = pictureInPicture
    @JvmField val popupPlayerSlideOffset = PlaybackValue(0f)
    /** The player overlay's alpha: 1 in the full player, fading as it slides down to the popup player. */
    @JvmField val overlayAlpha: Observable<Float> = popupPlayerSlideOffset.map { 1f - it }
    @JvmField val popupOffset = PlaybackValue(0f)
    @JvmField val topOffset = PlaybackValue(0)
    @JvmField val keyboardHeight = PlaybackValue(0)
    val softInputHeight: PlaybackValue<Int>
        get() = keyboardHeight
    @JvmField val keyboardVisible = PlaybackValue(false)
    @JvmField val layoutChanged = PlaybackValue(false)
    @JvmField val overlayVisible = PlaybackValue(false)
    @JvmField val overlayViewVisible = PlaybackValue(false)
    @JvmField val shutterVisible = PlaybackValue(false)
    @JvmField val tapState = PlaybackValue(TapState.NORMAL)
    @JvmField val chatVisible = PlaybackValue(false)
    @JvmField val chatTempVisible = PlaybackValue(false)
    @JvmField val chatWriting = PlaybackValue(false)
    @JvmField val chatLanguage = PlaybackValue("")
    @JvmField val chatLanguageCode = PlaybackValue("")
    @JvmField val momentPickMode = PlaybackValue(false)
    @JvmField val momentPicking = PlaybackValue(false)
    @JvmField val momentPreviewing = PlaybackValue(false)
    @JvmField val momentTailClosed = PlaybackValue(false)
    @JvmField val momentTailDismissed = PlaybackValue(false)
    @JvmField val isClickedCancelAutoPlay = PlaybackValue(false)
    @JvmField val playNextRequested = PlaybackValue(false)
    @JvmField val isNetworkAlertDialogShowing = PlaybackValue(false)
    /** true while a playback dialog (such as the real light stick connect dialog) is shown. */
    @JvmField val dialogShowing = PlaybackValue(false)
    @JvmField val skipContinueOverlay = PlaybackValue(false)

    /* what the video fragment learns from the player */
    @JvmField val playbackInfo = playbackPosition
    @JvmField val previousPlayerState = PlaybackValue(ZenteMex.State.IDLE)
    @JvmField val bufferingStartTime = PlaybackValue(0L)
    @JvmField val bufferCycle = PlaybackValue(0)
    @JvmField val bitrate = PlaybackValue(0L)
    @JvmField val averageBitrate = PlaybackValue(0L)
    @JvmField val trackInfo = PlaybackValue("")
    @JvmField val product = PlaybackValue(Null.nullProduct)
    @JvmField val sprite = PlaybackValue(Null.nullSprite)
    /** The last captured video frame (see [requestSnapshot]). */
    @JvmField val snapshot = PlaybackValue<Bitmap?>(null)
    /** true once a stick was chosen, by the user or automatically. */
    @JvmField val stickSelected = PlaybackValue(false)
    /** true while the video has played to its end. */
    @JvmField val completed = PlaybackValue(false)

    /** The controller overlay's alpha as it fades (0 while hidden). */
    class AlphaState {
        @Volatile
        var alpha: Float = 0f
    }

    /** The signed-in user as the channel knows them. */
    class UserState(val channelCode: String = "", val memberId: String = "")

    @JvmField val alphaState = AlphaState()
    @JvmField val userState = PlaybackValue(UserState())
    /** While true, layout changes asked by a finished VOD are ignored. */
    @JvmField val layoutChangeSuppressed = PlaybackValue(false)
    /** Whether the playback (player and its controls) is shown. */
    @JvmField val playbackVisibility = PlaybackValue(true)
    /** The live thumbnails of the playing stream (for time machine seeking). */
    @JvmField val liveThumbnails = PlaybackValue<List<LiveThumbnail>>(emptyList())
    /** Asks the live thumbnail seek to show (true) or hide (false). */
    @JvmField val showLiveThumbnailSeek = PlaybackValue(false)
    /** true asks the live thumbnail seek to hide. */
    @JvmField val hideLiveThumbnailSeek = PlaybackValue(false)
    /** true while the player is minimized to the popup player (follows [popupPlayerSlideOffset]). */
    @JvmField val minimized = PlaybackValue(false)
    /** true while the screen's controls are locked. */
    @JvmField val uiLocked = PlaybackValue(false)
    @JvmField val showDebug = PlaybackValue(false)
    val momentMode: PlaybackValue<Boolean>
        get() = momentPickMode
    val capturedFrame: PlaybackValue<Bitmap?>
        get() = snapshot
    val isTimeBarScrubbing: PlaybackValue<Boolean>
        get() = timeBarScrubbing
    val isInMomentPickMode: Boolean
        get() = momentPickMode.get()
    /** The network's downstream bandwidth, as the player estimates it. */
    @JvmField val downstream = PlaybackValue(0L)
    /** true while the player plays (follows [playerState]). */
    @JvmField val playbackFlag = PlaybackValue(false)
    /** Whether the multiview (split screen) is on. */
    @JvmField val multiviewVisible = PlaybackValue(false)
    /** The video ratio: 0 fits the video, other values fill the screen. */
    val ratio: PlaybackValue<Int>
        get() = videoRatio
    /** Whether the next video plays on its own (the continuous play setting). */
    @JvmField val autoPlay = PlaybackValue(true)
    /** Whether the player repeats the video. */
    @JvmField val repeatMode = PlaybackValue(false)
    /** The screen's display mode (portrait or landscape). */
    val displayMode: PlaybackValue<Boolean>
        get() = orientation
    val liveRealLightStickEnabled: PlaybackValue<Boolean>
        get() = liveRealLightStickEnable
    /** true while the user writes a chat or comment. */
    val inputMode: PlaybackValue<Boolean>
        get() = chatWriting
    /** true from [start] until [release]: the playback screen is open. */
    @JvmField val opened = PlaybackValue(false)
    /** The live chat of the playing video. */
    @JvmField val chatData = PlaybackValue(PlaybackChatData())
    val activeStickState: PlaybackValue<Boolean>
        get() = isActiveStickMode
    /** Each change of the active stick. */
    val activeStickChangeEvent: Observable<Stick>
        get() = activeStick.changes()
    /** The multiview camera the viewer watches as the main one. */
    @JvmField val multiViewCamera = PlaybackValue<MultiViewCameraData?>(null)
    /** How far the player is minimized to the popup player, at each change. */
    val minimizeProgress: PlaybackValue<Float>
        get() = popupPlayerSlideOffset
    val multiViewStateChanges: Observable<Boolean>
        get() = multiviewVisible.changes()
    /** The player sits in the theater (watch) view. */
    val theaterMode: PlaybackValue<Boolean>
        get() = watchMode

    private val eventSubject = PublishSubject.create<Event>()
    private val actionSubject = PublishSubject.create<Action>()
    private val visibilitySubject = PublishSubject.create<Pair<UiComponent, Boolean>>()
    private val componentVisibility = HashMap<UiComponent, Boolean>()
    private val componentData = HashMap<UiComponent, Any?>()
    private val dialogsToDismiss = ArrayList<WeakReference<Dialog>>()
    private val slideOffsetRefreshSubject = PublishSubject.create<Unit>()

    /* changes that lay the screen out again */
    val overlayChanges: Observable<Boolean>
        get() = overlayVisible.changes()
    val keyboardChanges: Observable<Int>
        get() = keyboardHeight.changes()
    val windowModeChanges: Observable<PictureInPictureState>
        get() = pictureInPicture.changes()
    val layoutChanges: Observable<Boolean>
        get() = orientation.changes()
    val playerModeChanges: Observable<Boolean>
        get() = maximized.changes()
    val videoChanges: Observable<IVideoModel<*>>
        get() = video.changes()
    val maximizedChanges: Observable<Boolean>
        get() = maximized.changes()
    val watchModeChanges: Observable<Boolean>
        get() = watchMode.changes()
    /** Asks the screens to apply the popup player's slide offset again. */
    val slideOffsetRefresh: Observable<Unit>
        get() = slideOffsetRefreshSubject

    /** The count effect now running (empty once it ends). */
    val runningCountEffect: PlaybackValue<CountEffect>
        get() = countEffect

    /** How many screen components are shown, at each change. */
    val count: Observable<Int>
        get() = visibilitySubject.map { componentVisibility.count { it.value } }

    /** The player's layout, at each change of orientation, maximized or minimized. */
    val layoutId: Observable<PlaybackLayoutType>
        get() = Observable.merge(orientation.changes(), maximized.changes(), minimized.changes())
            .map { getLayoutType() }.distinctUntilChanged()
    val uiChanged: Observable<Any>
        get() = uiUpdates
    /** Changes of the content: the video or the source to play. */
    val contentState: Observable<Any>
        get() = Observable.merge(video.changes(), playerSource.changes())

    /** Changes that the screens redraw for: the video and its size. */
    val uiUpdates: Observable<Any>
        get() = Observable.merge(video.changes(), videoSize.changes())

    val isMaximized: Boolean
        @JvmName("isMaximizedValue") get() = maximized.get()
    val isLive: Boolean
        @JvmName("isLiveValue") get() = isLive()
    val isKeyboardShown: Boolean
        @JvmName("isKeyboardShownValue") get() = isKeyboardShown()
    val isInPopupPlayerMode: Boolean
        @JvmName("isInPopupPlayerModeValue") get() = isInPopupPlayerMode()
    val isInPictureInPictureMode: Boolean
        @JvmName("isInPictureInPictureModeValue") get() = isInPictureInPictureMode()
    val isWatchMode: Boolean
        @JvmName("isWatchModeValue") get() = watchMode.get()
    val currentVideo: IVideoModel<*>?
        @JvmName("currentVideoValue") get() = currentVideo()
    val currentVideoModel: IVideoModel<*>?
        @JvmName("currentVideoModelValue") get() = currentVideo()
    val videoModel: IVideoModel<*>?
        @JvmName("videoModelValue") get() = currentVideo()
    val stick: Stick?
        @JvmName("stickValue") get() = currentStick()
    /** The error's content is sold only by direct payment. */
    val isIncludeDirectPayment: Boolean
        get() = (error.get().cause as? FanshipApiException)?.isIncludeDirectPayment == true
    val isRehearsal: Boolean
        get() = timeline.get() == Timeline.REHEARSAL
    /** The error keeps the content from this viewer (not exposed, or not in this country). */
    val hasRestrictedError: Boolean
        get() = error.get() !== Null.nullException && playbackError().reason.let {
            it == UiPlaybackError.Reason.NOT_EXPOSED || it == UiPlaybackError.Reason.RESTRICTED_COUNTRY
        }
    val isPortraitOrientation: Boolean
        get() = orientation.get()
    val isOfflineMode: Boolean
        get() = currentSource()?.isOffline == true
    val isSpotRehearsal: Boolean
        get() = currentSource() is SpotLiveRehearsalSource<*>

    /* video and source */

    /** The video being played, or null before one is set. */
    fun currentVideo(): IVideoModel<*>? = video.get().takeIf { it !== Null.nullVideoModel }

    fun currentVideoModel(): IVideoModel<*>? = currentVideo()

    fun getCurrentVideo(): IVideoModel<*>? = currentVideo()

    fun videoModel(): IVideoModel<*>? = currentVideo()

    fun getVideoModel(): IVideoModel<*>? = currentVideo()

    fun currentSource(): PlayerSource<*>? = playerSource.get().takeIf { it !== Null.nullPlayerSource }

    fun playerSource(): PlayerSource<*>? = currentSource()

    fun getPlayerSource(): PlayerSource<*>? = currentSource()

    fun getError(): ZenteMexException = error.get()

    /** Each error of the player. */
    fun errors(): Observable<ZenteMexException> = error.changes().filter { it !== Null.nullException }

    fun getPlaybackPosition(): PlaybackPosition = playbackPosition.get()

    fun currentPosition(): PlaybackPosition = playbackPosition.get()

    fun isLive(): Boolean = currentVideo()?.isLive == true

    fun isOnAir(): Boolean = isLive() && timeline.get() == Timeline.LIVE

    fun isLoading(): Boolean = playerState.get() == ZenteMex.State.LOADING

    fun isPlayable(): Boolean = timeline.get().isControllable()

    fun hasNext(): Boolean = nextSource.get() !== Null.nullPlayerSource

    /** The player's error as the screen shows it (a temporary one while there is none). */
    fun playbackError(): UiPlaybackError {
        val realError = error.get()
        return if (realError !== Null.nullException) {
            realError.convertTo(isLive(), networkConnected.get(), currentVideo()?.isPortrait == true,
                currentVideo()?.isPaidVideo == true)
        } else {
            UiPlaybackError(UiPlaybackError.Reason.TEMPORARY, realError)
        }
    }

    fun isPortraitVideo(): Boolean = currentVideo()?.isPortrait == true

    /** Subtitles are off while no subtitle track is selected. */
    fun isSubtitleHidden(): Boolean = selectedSubtitleTrackId.get().isEmpty()

    /** The player fills the screen's player area: neither popup nor picture-in-picture. */
    fun isFullPlayer(): Boolean = !isInPopupPlayerMode() && !isInPictureInPicture()

    fun isControllerShowing(): Boolean = overlayVisible.get()

    fun isPictureInPicture(): Boolean = isInPictureInPicture()

    fun isPlaying(): Boolean = playerState.get() == ZenteMex.State.PLAYING

    fun isPlaybackReady(): Boolean = playerState.get() >= ZenteMex.State.LOADED

    /* actions */

    fun actions(vararg types: Int): Observable<Action> =
        if (types.isEmpty()) actionSubject else actionSubject.filter { types.contains(it.type) }

    fun observeAction(vararg types: Int): Observable<Action> = actions(*types)

    fun getActionObservable(vararg types: Int): Observable<Action> = actions(*types)

    private fun post(action: Action) = actionSubject.onNext(action)

    fun play() = post(Action(Action.PLAY))

    fun pause() = post(Action(Action.PAUSE))

    fun replay() = post(Action(Action.REPLAY))

    fun stop() = post(Action(Action.STOP))

    fun resume() = post(Action(Action.RESUME))

    fun close() = post(Action(Action.CLOSE))

    fun exit() = post(Action(Action.EXIT))

    fun seekTo(positionMs: Long) = post(Action(Action.SEEK_TO, arg1 = positionMs))

    fun seekBy(offsetMs: Long) = post(Action(Action.SEEK_BY, arg1 = offsetMs))

    fun play(source: PlayerSource<*>) = playSource(source)

    fun playSource(source: PlayerSource<*>) = post(Action(Action.START_PLAYBACK, payload = source))

    fun changeSource(source: PlayerSource<*>) = post(Action(Action.CHANGE_SOURCE, payload = source))

    fun changeVideoRatio(ratio: Int, durationMs: Long) =
        post(Action(Action.CHANGE_VIDEO_RATIO, arg1 = ratio.toLong(), arg2 = durationMs))

    fun setSubtitleTrack(trackId: String?) {
        selectedSubtitleTrackId.set(trackId.orEmpty())
        post(Action(Action.CHANGE_SUBTITLE_TRACK, payload = trackId))
    }

    fun setResolutionTrack(trackId: String) {
        selectedVideoTrackId.set(trackId)
        post(Action(Action.CHANGE_VIDEO_TRACK, payload = trackId))
    }

    fun setPlaybackSpeed(speed: Int) {
        playbackSpeed.set(speed)
        post(Action(Action.PLAYBACK_SPEED, payload = speed))
    }

    fun setLatency(mode: Latency) {
        latency.set(mode)
        post(Action(Action.LATENCY, payload = mode))
    }

    fun setDisplayMode(displayMode: DisplayMode) = post(Action(Action.VR_DISPLAY_MODE, payload = displayMode))

    fun changeDisplayMode(displayMode: DisplayMode) = setDisplayMode(displayMode)

    fun load(source: PlayerSource<*>) = playSource(source)

    fun playInBackground() = post(Action(Action.TRY_BACKGROUND_PLAYBACK))

    /** Asks the video fragment for a frame of [width] x [height]; it lands in [snapshot]. */
    fun requestSnapshot(width: Int, height: Int) =
        post(Action(Action.TAKE_CAPTURE, arg1 = width.toLong(), arg2 = height.toLong()))

    /** Asks the playback screen to go to (or leave) landscape full screen. */
    fun setLandscape(landscape: Boolean) = post(Action(Action.RESIZE_SCREEN, payload = landscape))

    fun exitFullScreen() = setLandscape(false)

    fun setFullScreen(fullScreen: Boolean) = setLandscape(fullScreen)

    /** Moment recording captures frames of [width] x [height]; they land in [capturedFrame]. */
    fun startRecording(width: Int, height: Int) = requestSnapshot(width, height)

    fun restoreFullScreen() = setLandscape(true)

    /** The player stopped loading: the buffering indicator goes away. */
    fun stopLoading() = hide(UiComponent.BUFFERING)

    fun hideKeyboard() = post(Action(Action.HIDE_KEYBOARD))

    fun setMaximized(maximized: Boolean) = this.maximized.set(maximized)

    /* events */

    fun events(): Observable<Event> = eventSubject

    fun sendEvent(event: Event) = eventSubject.onNext(event)

    fun postEvent(event: Event) = sendEvent(event)

    /* components */

    @JvmOverloads
    fun show(component: UiComponent, data: Any? = null): Boolean = setVisible(component, true, data)

    fun hide(component: UiComponent): Boolean = setVisible(component, false, null)

    fun showComponent(component: UiComponent): Boolean = show(component)

    fun hideComponent(component: UiComponent): Boolean = hide(component)

    fun request(component: UiComponent): Boolean = show(component)

    fun cancel(component: UiComponent): Boolean = hide(component)

    fun showUiComponent(component: UiComponent): Boolean = show(component)

    fun hideUiComponent(component: UiComponent): Boolean = hide(component)

    fun isVisible(component: UiComponent): Boolean = componentVisibility[component] == true

    /** true when any of the components is shown. */
    fun isVisible(vararg components: UiComponent): Boolean = components.any { isVisible(it) }

    fun isComponentVisible(component: UiComponent): Boolean = isVisible(component)

    fun isUiComponentOn(component: UiComponent): Boolean = isVisible(component)

    fun isAnyUiComponentVisible(vararg components: UiComponent): Boolean = isVisible(*components)

    fun hideNow(component: UiComponent): Boolean = hide(component)

    fun hideImmediately(component: UiComponent): Boolean = hide(component)

    fun isShowing(vararg components: UiComponent): Boolean = isVisible(*components)

    fun hasComponent(vararg components: UiComponent): Boolean = isVisible(*components)

    fun isUiComponentShown(vararg components: UiComponent): Boolean = isVisible(*components)

    fun isUiComponentVisible(component: UiComponent): Boolean = isVisible(component)

    fun isAnyComponentShown(vararg components: UiComponent): Boolean = components.any { isVisible(it) }

    fun componentData(component: UiComponent): Any? = componentData[component]

    /** Each change of a component's visibility: the component and whether it is now shown. */
    fun visibilities(): Observable<Pair<UiComponent, Boolean>> = visibilitySubject

    fun visibilityChanges(): Observable<Pair<UiComponent, Boolean>> = visibilitySubject

    /** Whether the given component (one of them) is now shown, at each change of theirs. */
    fun visibilities(vararg components: UiComponent): Observable<Boolean> =
        visibilitySubject.filter { components.contains(it.first) }.map { it.second }

    fun observeUiComponents(vararg components: UiComponent): Observable<Boolean> =
        visibilities(*components)

    fun observeComponents(vararg components: UiComponent): Observable<Boolean> =
        visibilities(*components)

    fun uiComponentChanges(vararg components: UiComponent): Observable<Boolean> =
        visibilities(*components)

    /** The visibility of one component: the current one first, then each change. */
    fun visibility(component: UiComponent): Observable<Boolean> =
        visibilities(component).startWith(isVisible(component))

    fun observeVisibility(component: UiComponent): Observable<Boolean> = visibility(component)

    /** Each time the component is hidden. */
    fun onHide(component: UiComponent): Observable<Boolean> = visibilities(component).filter { !it }

    private fun setVisible(component: UiComponent, visible: Boolean, data: Any?): Boolean {
        val changed = componentVisibility[component] != visible
        componentVisibility[component] = visible
        if (visible) componentData[component] = data else componentData.remove(component)
        if (changed) visibilitySubject.onNext(Pair(component, visible))
        return changed
    }

    fun resetComponents() {
        componentVisibility.keys.toList().forEach { hide(it) }
    }

    fun resetComponentsExceptError() {
        componentVisibility.keys.filter { it != UiComponent.ERROR }.forEach { hide(it) }
    }

    /* screen state */

    fun isPortrait(): Boolean = orientation.get()

    fun isLandscape(): Boolean = !orientation.get()

    fun isMaximized(): Boolean = maximized.get()

    fun isFullScreen(): Boolean = isLandscape() || maximized.get()

    fun isWatchMode(): Boolean = watchMode.get()

    fun isKeyboardShown(): Boolean = keyboardHeight.get() > 0

    fun isKeyboardOpened(): Boolean = isKeyboardShown()

    fun isInPictureInPicture(): Boolean = pictureInPicture.get() != PictureInPictureState.NONE

    fun isInPictureInPictureMode(): Boolean = isInPictureInPicture()

    fun isPip(): Boolean = isInPictureInPicture()

    /** The player is being dragged down to (or sits as) the popup player. */
    fun isInPopupPlayerMode(): Boolean = popupPlayerSlideOffset.get() > 0f

    fun isPopupMode(): Boolean = isInPopupPlayerMode()

    fun isTimeMachineAvailable(): Boolean = isLive() && maxTimeMachineDuration.get() > 0L

    /** How the player is laid out: the popup player, or the full player by orientation. */
    fun getLayoutType(): PlaybackLayoutType = when {
        isInPopupPlayerMode() -> PlaybackLayoutType.MINI
        isLandscape() -> PlaybackLayoutType.LANDSCAPE
        else -> PlaybackLayoutType.PORTRAIT
    }

    /* rules the playback screens check */

    fun playbackVisible(): PlaybackValue<Boolean> = playbackVisibility

    /** The screen's controls are locked while [uiLocked] is set. */
    fun isLocked(): Boolean = uiLocked.get()

    fun isPlaybackLocked(): Boolean = isLocked()

    fun isMenuLocked(): Boolean = isLocked()

    /** The user can touch the player: it fills its area (no popup, no picture-in-picture). */
    fun isInteractive(): Boolean = isFullPlayer()

    fun isInteractionBlocked(): Boolean = !isInteractive() || isLocked()

    /** Nothing may start while an error or the network alert stands. */
    fun isPlaybackBlocked(): Boolean = isVisible(UiComponent.ERROR) || isNetworkAlertDialogShowing.get()

    fun isPlaybackToggleBlocked(): Boolean = isLocked() || isVisible(UiComponent.ERROR)

    /** A live without time machine cannot be sought. */
    fun isSeekBlocked(): Boolean = isLive() && !isTimeMachineAvailable()

    /** Dialogs may show while the player fills its area. */
    fun isDialogShowable(): Boolean = isFullPlayer()

    /** A live that is not exposed gets its own message. */
    fun useAlternateNotExposedMessage(): Boolean = isLive()

    /** Picture-in-picture shows errors in its own overlay. */
    fun isErrorOverlaySuppressed(): Boolean = isInPictureInPicture()

    /** The time bar is on screen: the controller is shown and the time bar enabled. */
    fun isTimelineShown(): Boolean = overlayVisible.get() && timeBarEnabled.get()

    fun collapseChat() = chatVisible.set(false)

    fun expandChat() = chatVisible.set(true)

    /** A tap on the moment tail opens the moments: the tail closes for this video. */
    fun onMomentTailClick() {
        momentTailClosed.set(true)
        hide(UiComponent.MOMENT_TAIL)
    }

    /** Picture-in-picture shows no overlays. */
    fun isOverlaySuppressed(): Boolean = isInPictureInPicture()

    /** Ads show no count bar. */
    fun isCountBarSuppressed(): Boolean = timeline.get() == Timeline.AD

    /** The count bar gives way to the keyboard. */
    fun isCountBarBlocked(): Boolean = isKeyboardShown()

    /** In the maximized watch mode the count bar stays only in landscape. */
    fun isCountBarAllowedWhenMaximized(): Boolean = isLandscape()

    /** Hides the controller overlay. */
    fun hideOverlays() = overlayVisible.set(false)

    /** Layout changes animate while the player fills its area. */
    fun isLayoutAnimationEnabled(): Boolean = isFullPlayer()

    /** The live is on air. */
    fun isLiveStarted(): Boolean = isOnAir()

    /** An error that is only temporary may be passed over. */
    fun canIgnoreError(): Boolean = playbackError().reason == UiPlaybackError.Reason.TEMPORARY

    /** Back from picture-in-picture: the controller starts hidden. */
    fun onExitPictureInPicture() = hideOverlays()

    fun refreshSlideOffset() = slideOffsetRefreshSubject.onNext(Unit)

    /** The player (and its controls) is shown. */
    fun isPlayerVisible(): Boolean = playbackVisibility.get()

    /** The video is not covered by the shutter. */
    fun isVideoViewShown(): Boolean = !shutterVisible.get()

    fun isInPopupOrResizeMode(): Boolean = isInPopupPlayerMode()

    /** The menus lay a full dim over the video. */
    fun isFullDimRequired(): Boolean = isVisible(UiComponent.MORE, UiComponent.VIDEO_LIST)

    /** Whether the controller is shown, at each tap on the video. */
    fun videoClickObservable(): Observable<Boolean> = overlayVisible.changes()

    /** Whether a VOD has played to its end, at each change of the player state. */
    fun vodFinished(): Observable<Boolean> =
        playerState.just().map { it == ZenteMex.State.FINISHED && currentVideo()?.isVod == true }.distinctUntilChanged()

    fun videoClicked(): Observable<Boolean> = videoClickObservable()

    /** Nothing is loaded to play. */
    fun hasNothing(): Boolean = currentSource() == null

    /** The continue overlay stays away once the user cancelled auto play. */
    fun shouldSkipContinueOverlay(): Boolean = isClickedCancelAutoPlay.get()

    /** Watch mode needs the maximized player playing, with no keyboard and no error. */
    fun canEnterWatchMode(): Boolean =
        maximized.get() && isPlaying() && !isKeyboardShown() && !isVisible(UiComponent.ERROR)

    fun isStopped(): Boolean = playerState.get() == ZenteMex.State.STOPPED

    /** The watch mode hides the notice. */
    fun isNoticeHidden(): Boolean = isWatchMode()

    /** The player's menu items are offered while it fills its area, unlocked. */
    fun isMenuItemAvailable(): Boolean = isFullPlayer() && !isLocked()

    /** Chat belongs to the timelines before and during the live. */
    fun isChatSupported(): Boolean = timeline.get().chatAvailable

    /** The viewer may not open this video (paid or channel-plus without rights). */
    fun isChatRestricted(): Boolean = currentVideo()?.isAccessible() == false

    /** Picture-in-picture shows no chat. */
    fun isChatDisabled(): Boolean = isInPictureInPicture()

    fun isChatHidden(): Boolean = !chatVisible.get()

    fun isChatLocked(): Boolean = isLocked()

    /** The menus are left as they are in picture-in-picture. */
    fun isBlocked(): Boolean = isInPictureInPicture()

    /** Errors show as an overlay over the maximized player. */
    fun isErrorOverlay(): Boolean = isMaximized()

    /** A paid video the viewer has no rights to. */
    fun isPaidRestricted(): Boolean = currentVideo()?.let { it.isPaidVideo && !it.isAccessible() } == true

    /** Paid videos are protected: no capture, sharing or bookmarks of their frames. */
    fun isSecureMode(): Boolean = currentVideo()?.isPaidVideo == true

    fun isLiveChat(): Boolean = isLive() && isChatSupported()

    /** Offline files and spot rehearsals play as they are: no quality, ratio or caption changes. */
    fun isRestrictedMode(): Boolean = isOfflineMode || isSpotRehearsal

    /** The ratio can change for flat landscape videos. */
    fun isScalable(): Boolean = currentVideo()?.let { !it.is360Video && !it.isPortrait } == true

    /** Downloaded videos are played offline, without bookmarks. */
    fun isBookmarkDisabled(): Boolean = isOfflineMode

    /** Picture-in-picture shows no live end overlay. */
    fun isLiveEndSuppressed(): Boolean = isInPictureInPicture()

    /** Brings the popup player back to the full player. */
    fun expandPopup() = post(Action(Action.OPEN))

    fun isCommentInputActive(): Boolean = chatWriting.get()

    fun isChatInputFocused(): Boolean = chatWriting.get()

    /** Landscape shows the live chat beside the video. */
    fun hasLandscapeChat(): Boolean = isLiveChat()

    fun isRepeatMode(): Boolean = repeatMode.get()

    /** Marks the current source as played for making a moment. */
    fun setMomentPlayback(enabled: Boolean) {
        currentSource()?.let { playerSource.set(it.withMakeMomentMode(enabled)) }
    }

    fun isMinimized(): Boolean = minimized.get()

    /** The playing video is a multiview live. */
    fun isMultiViewType(): Boolean = currentVideo()?.liveViewType == LiveViewType.MULTIVIEW

    /** The multiview is on in the maximized player. */
    fun isMultiViewMaximized(): Boolean = multiviewVisible.get() && isMaximized()

    fun onUserInteraction() = sendEvent(Event.USER_INTERACTION)

    /** A screen narrower than 360dp on its short side. */
    fun isSmallScreen(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp < 360

    fun updateStick(stick: Stick?) {
        if (stick == null) return
        val list = stickList.get()
        val index = list.indexOfFirst { it.stickSeq == stick.stickSeq }
        if (index < 0) return
        list[index] = stick
        stickList.emit(list)
    }

    fun findStick(stickSeq: Int): Stick? = stickList.get().firstOrNull { it.stickSeq == stickSeq }

    fun currentStick(): Stick? = activeStick.get().takeIf { it !== Null.nullStick }

    fun getSelectedStick(): Stick? = currentStick()

    fun reset() = clear()

    /** The playback screen is gone: everything back to its start. */
    fun release() {
        clear()
        opened.set(false)
    }

    /** The playback screen opens. */
    fun start() {
        enteredTime.set(System.currentTimeMillis())
        opened.set(true)
    }

    /** When the playback screen was last opened, in epoch milliseconds. */
    @JvmField val enteredTime = PlaybackValue(0L)

    /** The player may not shrink into the popup player in picture-in-picture or while picking a moment. */
    fun isPopupDisabled(): Boolean = isInPictureInPicture() || momentPickMode.get()

    /** Channel and member links are not followed in the restricted (offline, spot rehearsal) modes. */
    fun isChannelNavigationBlocked(): Boolean = isRestrictedMode()

    /** The playback screen stops (goes to the background): the keyboard closes. */
    fun onStopped() = hideKeyboard()

    fun isOpened(): Boolean = opened.get()

    fun isAlive(): Boolean = opened.get()

    /** The time bar sits higher while the like button is shown. */
    fun isTimeBarRaised(): Boolean = isVisible(UiComponent.LIKE_BUTTON)

    fun layoutType(): PlaybackLayoutType = getLayoutType()

    /** Dialogs of landscape screens take the alternate theme. */
    fun isAlternateTheme(): Boolean = isLandscape()

    fun notifyDialogResumed() = dialogShowing.set(true)

    fun notifyDialogDestroyed() = dialogShowing.set(false)

    /** [dialog] is dismissed when this context is cleared. */
    fun dismissOnReset(dialog: Dialog) {
        dialogsToDismiss.add(WeakReference(dialog))
    }

    /** Everything back to its start, then [source] as the source to play. */
    fun resetWith(source: PlayerSource<*>) {
        clear()
        playerSource.set(source)
        video.set(source.video ?: Null.nullVideoModel)
    }

    /** Everything back to its start for the next video. */
    fun clear() {
        timeline.reset()
        video.reset()
        channel.reset()
        playerSource.reset()
        nextSource.reset()
        prevSource.reset()
        playerState.reset()
        error.reset()
        playbackPosition.reset()
        videoSize.reset()
        videoTracks.reset()
        subtitleTracks.reset()
        likeCount.reset()
        playCount.reset()
        chatCount.reset()
        commentCount.reset()
        stickList.reset()
        activeStick.reset()
        isTimeMachine.reset()
        maxTimeMachineDuration.reset()
        liveUtc.reset()
        momentTailClosed.reset()
        resetComponents()
        dialogsToDismiss.forEach { it.get()?.takeIf { dialog -> dialog.isShowing }?.dismiss() }
        dialogsToDismiss.clear()
    }

    init {
        popupPlayerSlideOffset.changes().subscribe { minimized.set(it > 0f) }
        playerState.changes().subscribe { playbackFlag.set(it == ZenteMex.State.PLAYING) }
    }

    companion object {
        const val LANDSCAPE = 2

        @JvmStatic
        fun millions(count: Long): Long = count * 1_000_000L
    }
}
