package com.naver.vapp.ui.playback

import android.graphics.Bitmap
import com.naver.vapp.R
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.zentemex.error.convertTo
import com.naver.vapp.base.util.Null
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.playback.zentemex.source.SpotLiveRehearsalSource
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.playback.model.Timeline
import com.naver.vapp.ui.playback.thumbnailseek.TimeBarScrubbingInfo
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.video.DisplayMode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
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

    private val eventSubject = PublishSubject.create<Event>()
    private val actionSubject = PublishSubject.create<Action>()
    private val visibilitySubject = PublishSubject.create<Pair<UiComponent, Boolean>>()
    private val componentVisibility = HashMap<UiComponent, Boolean>()
    private val componentData = HashMap<UiComponent, Any?>()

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

    fun getPlaybackPosition(): PlaybackPosition = playbackPosition.get()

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
    }

    companion object {
        const val LANDSCAPE = 2

        @JvmStatic
        fun millions(count: Long): Long = count * 1_000_000L
    }
}
