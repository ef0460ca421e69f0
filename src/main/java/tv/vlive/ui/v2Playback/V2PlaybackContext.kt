package tv.vlive.ui.v2Playback

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import androidx.annotation.IntDef
import androidx.core.util.Pair

import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.video.DisplayMode
import com.naver.support.util.ListUtils
import com.naver.support.util.ObservableMap
import com.naver.support.util.ObservableValue
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.model.v.common.isPortrait
import com.naver.vapp.shared.extension.isPortrait
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxActivity

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.WeakHashMap

import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError
import tv.vlive.feature.playback.zentemex.error.convertTo
import tv.vlive.model.LightStickCounter
import tv.vlive.model.ModelComparators
import tv.vlive.model.Null
import tv.vlive.model.Stick
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.playback.TrackInfo
import tv.vlive.ui.playback.thumbnailseek.TimeBarScrubbingInfo
import tv.vlive.ui.v2Playback.model.Timeline
import tv.vlive.util.Logger

class V2PlaybackContext @SuppressLint("CheckResult") private constructor(context: Context) {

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

    enum class Latency(var text: Int, var descriptionText: Int) {
        NORMAL(R.string.ull_normal, R.string.ull_normal_description),
        LOW(R.string.ull_fast, R.string.ull_fast_description);

        fun isNotNormal(): Boolean {
            return this != NORMAL
        }
    }

    @IgnoreReset
    @JvmField
    var loggedIn = ObservableValue.of(false)
    /**
     * Common
     */
    @JvmField
    var playerSource = ObservableValue.of<PlayerSource>(Null.PLAYER_SOURCE)
    @JvmField
    var nextPlayerSource = ObservableValue.of<PlayerSource>(Null.PLAYER_SOURCE)
    @IgnoreReset
    @JvmField
    var video = ObservableValue.of<VideoModel>(Null.VIDEO)
    @JvmField
    var channel = ObservableValue.of<ChannelModel>(Null.CHANNEL)
    @JvmField
    var product = ObservableValue.of<Product>(Null.PRODUCT)
    @JvmField
    var products = ObservableValue.of<List<Product>>(emptyList())
    @JvmField
    var notice = ObservableValue.of(Null.NOTICE)
    @JvmField
    var videoTrack = ObservableValue.of("video_auto")
    @JvmField
    var subtitleTrack = ObservableValue.of<String?>("")
    @JvmField
    var mediaStreams = ObservableValue.of<List<MediaStream>>(emptyList())
    @JvmField
    var mediaTexts = ObservableValue.of<List<MediaText>>(emptyList())
    @IgnoreReset
    @JvmField
    var latency = ObservableValue.of(Latency.NORMAL)

    @JvmField
    var volume = ObservableValue.of(100)

    @JvmField
    var trackInfo = ObservableValue.newEmpty<TrackInfo>()
    @JvmField
    var positionMs = ObservableValue.of(0L)
    @JvmField
    var bufferedMs = ObservableValue.of(0L)
    @JvmField
    var durationMs = ObservableValue.of(0L)
    @JvmField
    var startTime = ObservableValue.of(-1L)
    @JvmField
    var endTime = ObservableValue.of(-1L)
    @JvmField
    var lastPlayerState = ObservableValue.of(ZenteMex.State.IDLE)
    // when the last BUFFERING state began (System.currentTimeMillis), and the time it may last
    @JvmField
    val bufferingStartTime = ObservableValue.of(0L)
    @JvmField
    val bufferingThreshold = ObservableValue.of(0L)
    // current and average bitrate, for the debug overlay
    @JvmField
    val bitrate = ObservableValue.of(0L)
    @JvmField
    val averageBitrate = ObservableValue.of(0L)
    // live UTC time read from the stream's PRIV metadata
    @JvmField
    val utcTime = ObservableValue.of(0L)
    @JvmField
    val endState = ObservableValue.of(false)
    @JvmField
    val isClickedCancelAutoPlay = ObservableValue.of(false)
    /**
     * Counts
     */
    @JvmField
    val playCount = ObservableValue.of(0L)
    @JvmField
    val commentCount = ObservableValue.of(0L)
    @JvmField
    val likeCount = ObservableValue.of(0L)

    /**
     * Sticks
     */
    @JvmField
    val currentStickIndex = ObservableValue.of(0)
    @JvmField
    val playtime = ObservableValue.of(0L)
    @JvmField
    val elapsedTime = ObservableValue.of(0L)

    @JvmField
    val latencyOffset = ObservableValue.of(0L)

    // the list is updated in place, so every set is treated as a change
    @JvmField
    val sticks: ObservableValue<StickList> = ObservableValue.withComparator(StickList()) { _, _ -> 1 }

    @JvmField
    val stick = ObservableValue.of(Null.STICK)
    // set once a downloaded stick has been selected automatically
    @JvmField
    val stickAutoSelected = ObservableValue.of(false)
    @JvmField
    val realLightStickEnabled = ObservableValue.of(false)
    @JvmField
    val realLightStickCorrection = ObservableValue.of(0)

    /**
     * Player
     */
    @JvmField
    val initialized = ObservableValue.of(Null.NONSET)

    @JvmField
    val title = ObservableValue.of("")
    @JvmField
    val tapState = ObservableValue.of(TapState.NORMAL)

    enum class TapState {
        NORMAL, HOLD, CANCEL
    }

    @JvmField
    val playbackPosition = ObservableValue(PlaybackPosition.create(0, 0, -1))
    @JvmField
    val playerState = ObservableValue.of(ZenteMex.State.IDLE)
    @JvmField
    val videoSize = ObservableValue.of(VideoSize(-1, -1, 1f))
    @JvmField
    val timeline = ObservableValue.of(Timeline.NONE)
    @JvmField
    val error = ObservableValue.of(Null.EXCEPTION)

    /**
     * UI
     */
    @IgnoreReset
    @JvmField
    val fullScreen = ObservableValue.of(false)

    @IgnoreReset
    @JvmField
    val maximized = ObservableValue.of(false)
    @IgnoreReset
    @JvmField
    val watchMode = ObservableValue.of(false)
    @IgnoreReset
    @JvmField
    val windowFocused = ObservableValue.of(true)

    @JvmField
    val pendingCount = ObservableValue.of(0)

    @IgnoreReset
    @JvmField
    val hideControls = ObservableValue.of(false)

    @IgnoreReset
    @JvmField
    val screenLocked = ObservableValue.of(false)

    @IgnoreReset
    @JvmField
    val screenOrientation = ObservableValue.of(0)

    @IgnoreReset
    @JvmField
    val playbackSpeed = ObservableValue.of(1.0f)

    @JvmField
    val thumbnail = ObservableValue.newEmpty<Bitmap>()

    @IgnoreReset
    @JvmField
    val pictureInPictureState = ObservableValue.of(PictureInPictureState.NONE)

    @IgnoreReset
    @JvmField
    val multiWindow = ObservableValue.of(false)

    @IgnoreReset
    @JvmField
    val overlayVisible = ObservableValue.of(false)

    @JvmField
    val momentPickMode = ObservableValue.of(false)

    @JvmField
    val momentPreviewing = ObservableValue.of(false)
    @JvmField
    val lastSeekTime = ObservableValue.of(0L)

    @JvmField
    val adPlaying = ObservableValue.of(false)
    /**
     * Thumbnail Seek
     */
    @JvmField
    val scrubbingInfo = ObservableValue.of(TimeBarScrubbingInfo())
    @JvmField
    val sprite = ObservableValue.of(Null.SPIRTE)
    @JvmField
    val seeking = ObservableValue.of(false)
    @JvmField
    val networkConnected = ObservableValue.of(NetworkUtil.isNetworkAvailable())
    @JvmField
    val wifiConnected = ObservableValue.of(false)
    /**
     * Greater than 0 while the player is slid down into the popup player.
     */
    @JvmField
    val popupPlayerSlideOffset = ObservableValue.of(0f)
    @JvmField
    val thumbnailSeekVisibility = ObservableValue.of(false)
    @JvmField
    val hideThumbnailSeek = ObservableValue.of(false)

    @JvmField
    val loading = ObservableValue.of(false)
    @JvmField
    val adInfo = ObservableValue.of(AdInfo(0, null))
    /**
     * Cast
     */
    @JvmField
    val castConnected = ObservableValue.of(false)

    class AdInfo(val skipOffset: Long, var link: String?) {
        override fun toString(): String {
            return "AdInfo{ skipOffset=$skipOffset, link=$link}"
        }
    }

    /**
     * stickSeq -1 marks a like effect. An effect with count 0 and stickSeq -1 is empty. A stickSeq
     * of 0 or more is a stick effect.
     */
    class CountEffect {
        val count: Long
        val stickSeq: Int

        @JvmOverloads
        constructor(count: Long, stickSeq: Int = -1) {
            this.count = count
            this.stickSeq = stickSeq
        }

        fun isEmpty(): Boolean {
            return count == 0L && stickSeq == -1
        }

        fun isStickEffect(): Boolean {
            return stickSeq >= 0
        }

        override fun toString(): String {
            return if (isEmpty()) {
                "CountEffect: empty"
            } else if (stickSeq < 0) {
                "CountEffect: like=$count"
            } else {
                "CountEffect: stick(#$stickSeq)=$count"
            }
        }
    }

    // every effect is emitted, even when it repeats the previous one
    @JvmField
    val countEffect = ObservableValue.withComparator(CountEffect(0)) { _, _ -> 1 }

    @JvmField
    val extras = ObservableMap<String, Any>()

    @JvmField
    val seekTarget = ObservableValue.of(-1L)

    @JvmField
    val autoPlay = ObservableValue.of<Boolean>(true)

    @JvmField
    val displayDelay = ObservableValue.of(0)

    @IgnoreReset
    @JvmField
    val showDebug = ObservableValue.of(false)

    private val logger: Logger
    private val traceLogger: Logger
    private val eventSubject = PublishSubject.create<Event>()
    private val actionSubject = PublishSubject.create<Action>()
    private val visibilitySubject = PublishSubject.create<Pair<UiComponent, Boolean>>()
    private val componentVisibility = HashMap<UiComponent, Boolean>()
    private val componentArgs = HashMap<UiComponent, Any?>()

    val isPlaying: Boolean
        get() = playerState.value == ZenteMex.State.PLAYING

    val isActive: Boolean
        get() = ZenteMex.activeStates.contains(playerState.value)

    /**
     * This is true only when a list or dialog component was last set visible.
     */
    val hasVisibleListOrDialog: Boolean
        get() {
            for (component in componentVisibility.keys) {
                if (component.isListOrDialog && componentVisibility[component] == true) return true
            }
            return false
        }

    /**
     * This is true when fullScreen equals the companion default and not when fullScreen is simply
     * true. With defaultFullScreen false, a false value counts as full screen.
     */
    val isFullScreen: Boolean
        get() = fullScreen.value == defaultFullScreen

    /**
     * The measured video size wins when both sides are positive. Otherwise the video model's
     * orientation is used, and with no video the result is false. For example, a 720x1280 video is
     * portrait.
     */
    val isPortrait: Boolean
        get() {
            return if (videoSize.value.width > 0 && this.videoSize.value.height > 0) {
                videoSize.value.height > videoSize.value.width
            } else if (video.differs(Null.VIDEO)) {
                video.value.isPortrait
            } else {
                false
            }
        }

    val isWatchMode: Boolean
        get() = watchMode.value

    /**
     * The overlay needs a playable timeline and an active player. It is also blocked while the
     * overlay itself, the coach mark, moment pick, moment preview or an ad is showing.
     */
    val canShowOverlay: Boolean
        get() = timeline.value.isPlayable
                && !overlayVisible.value
                && !isAnyVisible(UiComponent.COACH_MARK_OVERLAY)
                && !momentPickMode.value
                && !momentPreviewing.value
                && isActive
                && !adPlaying.value

    init {
        val contextName = context.javaClass.simpleName
        this.logger = Logger.create(V2PlaybackContext::class.java)
        this.traceLogger = Logger.create(V2PlaybackContext::class.java)
        this.logger.setPrefix("($contextName) ")
        this.traceLogger.setPrefix("($contextName)...trace... ")

        this.loggedIn.value = LoginManager.isLoggedIn()
        this.latency.value = Latency.NORMAL

        // The activity state is read once, when this instance is created. On API levels below N,
        // multiWindow keeps its false default.
        if (context is RxActivity) {
            val activity = context

            // fullScreen starts equal to the activity's portrait flag.
            fullScreen.value = activity.isPortrait
            windowFocused.value = activity.hasWindowFocus()
            pictureInPictureState.value = if (PlaybackService.hasSession(30)) PictureInPictureState.SHOWING else PictureInPictureState.NONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                multiWindow.value = activity.isInMultiWindowMode
            }
        }
    }

    fun open() {
        actionSubject.onNext(Action(Action.OPEN))
    }

    fun pause() {
        actionSubject.onNext(Action(Action.PAUSE))
    }

    fun play() {
        actionSubject.onNext(Action(Action.PLAY))
    }

    fun requestRetry() {
        actionSubject.onNext(Action(Action.REQUEST_RETRY))
    }

    fun replay() {
        actionSubject.onNext(Action(Action.REPLAY))
    }

    fun skipToNext() {
        actionSubject.onNext(Action(Action.SKIP_TO_NEXT))
    }

    fun tryBackgroundPlayback() {
        actionSubject.onNext(Action(Action.TRY_BACKGROUND_PLAYBACK))
    }

    fun getVisibilities(): Observable<Pair<UiComponent, Boolean>> {
        return visibilitySubject
    }

    fun observeVisibility(vararg components: UiComponent): Observable<Boolean> {
        return getVisibilities()
                .filter { e -> components.contains(e.first) }
                .map { e -> e.second }
    }

    /**
     * The placeholder Null.EXCEPTION is filtered out, so only real player errors are emitted.
     */
    fun observeErrors(): Observable<ZenteMexException> {
        return error.filter { e -> e !== Null.EXCEPTION }
    }

    fun observeEvents(): Observable<Event> {
        return eventSubject
    }

    /**
     * Visibility events are emitted only on changes, so a late subscriber misses a component that
     * is already showing.
     */
    fun observeShow(component: UiComponent): Observable<Any> {
        return getVisibilities()
                .filter { e -> e.first == component && e.second!! }
                .cast(Any::class.java)
    }

    fun close() {
        actionSubject.onNext(Action(Action.CLOSE))
    }

    fun dismiss() {
        actionSubject.onNext(Action(Action.DISMISS))
    }

    fun exit() {
        actionSubject.onNext(Action(Action.EXIT))
    }

    fun takeCapture(positionMs: Int, endMs: Int) {
        actionSubject.onNext(Action(Action.TAKE_CAPTURE, positionMs.toLong(), endMs.toLong()))
    }

    @JvmOverloads
    fun startPlayback(source: PlayerSource,
                      autoPlay: Boolean = true) {
        actionSubject.onNext(Action(Action.START_PLAYBACK, arg1 = if (autoPlay) 1L else 0L, payload = source))
    }

    @JvmOverloads
    fun resizeVideo(width: Long, height: Long = 0) {
        actionSubject.onNext(Action(Action.RESIZE_VIDEO, arg1 = width, arg2 = height))
    }

    fun resizeScreen(fullscreen: Boolean) {
        actionSubject.onNext(Action(Action.RESIZE_SCREEN, payload = fullscreen))
    }

    @JvmOverloads
    fun reset(playerSource: PlayerSource? = null) {
        logger.info("reset...")
        // With no source, the current source and video are resent as they are. With a source, the
        // video is resent only when the sequence differs, and then the new source is stored.
        if (playerSource == null) {
            this.playerSource.resend()
            this.video.resend()
        } else {
            if (ModelComparators.VIDEO_SEQ.compare(playerSource.video, video.value) != 0) {
                this.video.resend()
            }
            this.playerSource.getAndSet(playerSource)
        }

        // reset() resends every public ObservableValue field that lacks @IgnoreReset, so
        // subscribers see the current values again. A new field joins this pass only if its
        // declared type is exactly ObservableValue, because the match is on the field type and not
        // on assignability.
        var observableValue: ObservableValue<*>
        // Class.fields returns only public fields, which here means the @JvmField properties. The
        // private subjects and maps are never touched by this loop.
        for (field in V2PlaybackContext::class.java.fields) {
            if (!field.isAnnotationPresent(IgnoreReset::class.java) && field.type == ObservableValue::class.java) {
                // A field that cannot be read is logged and skipped, so one bad field does not
                // stop the rest of the reset or the RESET action.
                try {
                    observableValue = field.get(this) as ObservableValue<*>
                    observableValue.resend()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Latency is marked @IgnoreReset, so the loop never resends it. It is forced back to
        // NORMAL here on every reset instead.
        latency.value = Latency.NORMAL
        extras.clear()
        // RESET is posted only after values are resent and extras are cleared, so handlers of
        // RESET already see the refreshed state.
        actionSubject.onNext(Action(Action.RESET))
        logger.info("reset...done")
    }

    /**
     * The Null.STICK placeholder is returned as null.
     */
    fun getStick(): Stick? {
        val stick = stick.value
        return if (stick == Null.STICK) null else stick
    }

    /**
     * This matches on stickSeq and not on the position in the list. It returns null when there is
     * no match.
     */
    fun getStickAt(index: Int): Stick? {
        return ListUtils.findFirst(sticks.value) { stick -> stick.stickSeq == index }
    }

    /**
     * A null stick, or one whose stickSeq is not already in the list, is ignored. A match is
     * replaced in place, then the same list is set again to notify observers.
     */
    fun updateStick(src: Stick?) {
        if (src == null) return
        val all = this.sticks.value
        val index = ListUtils.indexOfMatch(all) { stick -> stick.stickSeq == src.stickSeq }
        if (index < 0) return
        all[index] = src
        this.sticks.getAndSet(all)
    }

    /**
     * With no real error, this reports a TEMPORARY reason that wraps the Null.EXCEPTION
     * placeholder.
     */
    fun getPlaybackError(): UiPlaybackError {
        val realError = error.value
        return if (realError != Null.EXCEPTION) {
            realError.convertTo(isLive(), NetworkUtil.isNetworkAvailable(), video.value.isPortrait, video.value.isPaidVideo)
        } else {
            UiPlaybackError(UiPlaybackError.Reason.TEMPORARY, realError)
        }
    }

    /**
     * This posts UPDATE_POSITION and then returns the value held right now. The value only
     * reflects the update if a subscriber handles it synchronously on this call.
     */
    fun getPlaybackPosition(): PlaybackPosition {
        actionSubject.onNext(Action(Action.UPDATE_POSITION))
        return playbackPosition.value
    }

    fun getProduct(): Product? {
        return if (product.matches(Null.PRODUCT)) null else product.value
    }

    fun getPlayerSource(): PlayerSource? {
        return if (playerSource.matches(Null.PLAYER_SOURCE)) null else playerSource.value
    }

    fun getVideo(): VideoModel? {
        return if (video.matches(Null.VIDEO)) null else video.value
    }

    // a rental product the user has no rights to yet
    fun isRentalRequired(): Boolean {
        // getProduct maps the Null.PRODUCT placeholder to null.
        if (getProduct() == null) return false
        val product = getProduct()
        val video = getVideo()
        return product != null && product.data != null && !product.hasRights() && video != null
                && (product.data.rentalYn || video.rentalYn) && !video.channelPlusPublicYn
    }

    fun refreshComponents() {
        for (component in componentVisibility.keys) {
            setComponentHidden(component)
        }
    }

    fun refreshComponentsExceptError() {
        for (component in componentVisibility.keys) {
            if (component == UiComponent.ERROR) continue
            setComponentHidden(component)
        }
    }

    /**
     * Despite the name, this hides every visible list or dialog. It returns true if at least one
     * was visible and is now hidden.
     */
    fun hasActiveListOrDialog(): Boolean {
        var hidden = false
        for (component in componentVisibility.keys) {
            if (component.isListOrDialog) {
                // setComponentHidden is called first so the || does not skip the hide call once
                // hidden is already true.
                hidden = setComponentHidden(component) || hidden
            }
        }
        return hidden
    }

    fun hideKeyboard() {
        actionSubject.onNext(Action(Action.HIDE_KEYBOARD))
    }

    fun hasVisibleDialog(): Boolean {
        for (component in componentVisibility.keys) {
            if (component.isDialog && componentVisibility[component] == true) {
                return true
            }
        }
        return false
    }

    fun isMomentPickMode(): Boolean {
        return momentPickMode.value!!
    }

    fun isMomentPreviewing(): Boolean {
        return momentPreviewing.value!!
    }

    fun isNormalMode(): Boolean {
        return !isSlowPlayback() && !isInPictureInPicture()
    }

    fun isInPictureInPicture(): Boolean {
        return pictureInPictureState.value != PictureInPictureState.NONE
    }

    fun isSlowPlayback(): Boolean {
        return playbackSpeed.value!! < 1.0f
    }

    fun hasPending(): Boolean {
        return pendingCount.value!! > 0
    }

    fun isLive(): Boolean {
        return video.differs(Null.VIDEO) && video.value.isLive
    }

    val isMaximized: Boolean
        get() = maximized.value

    /**
     * Seeking is allowed only for offline sources while the controls are not hidden.
     */
    fun isSeekable(): Boolean {
        return playerSource.value!!.isOffline && !hideControls.value
    }

    fun seekTo(positionMs: Long) {
        actionSubject.onNext(Action(Action.SEEK_TO, arg1 = positionMs))
    }

    fun seekBy(positionMs: Long) {
        actionSubject.onNext(Action(Action.SEEK_BY, arg1 = positionMs))
    }

    fun observeHide(component: UiComponent): Observable<Any> {
        return getVisibilities()
                .filter { e -> e.first == component && !e.second!! }
                .cast(Any::class.java)
    }

    @JvmOverloads
    fun goTo(screen: Screen, bundle: Bundle? = null) {
        goTo(screen, 0, bundle)
    }

    fun goTo(screen: Screen, flags: Int, bundle: Bundle?) {
        actionSubject.onNext(Action(Action.GO_TO, arg1 = screen.ordinal.toLong(), arg2 = flags.toLong(), payload = bundle))
    }

    fun changeSubtitleTrack(trackId: String?) {
        actionSubject.onNext(Action(Action.CHANGE_SUBTITLE_TRACK, payload = trackId))
    }

    fun changeVideoTrack(trackId: String) {
        actionSubject.onNext(Action(Action.CHANGE_VIDEO_TRACK, payload = trackId))
    }

    /**
     * This writes the argument into volume and not into playbackSpeed, and it also posts the
     * PLAYBACK_SPEED action.
     */
    fun setPlaybackSpeed(playbackSpeed: Int) {
        volume.value = playbackSpeed
        actionSubject.onNext(Action(Action.PLAYBACK_SPEED, payload = playbackSpeed))
    }

    fun setDisplayMode(displayMode: DisplayMode) {
        actionSubject.onNext(Action(Action.VR_DISPLAY_MODE, payload = displayMode))
    }

    fun setLatency(mode: Latency) {
        actionSubject.onNext(Action(Action.LATENCY, payload = mode))
    }

    fun setComponentHidden(component: UiComponent): Boolean {
        return setComponentVisible(component, false)
    }

    /**
     * The first call for a component always counts as a change, even when hiding it, so hiding an
     * unseen component still emits a hide. A later call emits only when the value flips. A
     * non-null tag is stored either way.
     */
    @JvmOverloads
    fun setComponentVisible(component: UiComponent, visible: Boolean, tag: Any? = null): Boolean {
        val changed: Boolean
        if (componentVisibility.containsKey(component)) {
            val previousVisible: Boolean? = componentVisibility[component]
            if (previousVisible != visible) {
                componentVisibility[component] = visible
                changed = true
            } else {
                changed = false
            }
        } else {
            componentVisibility[component] = visible
            changed = true
        }
        if (tag != null) {
            componentArgs[component] = tag
        }
        if (changed) visibilitySubject.onNext(Pair.create(component, visible))
        return changed
    }

    fun isAnyVisible(vararg components: UiComponent): Boolean {
        for (component in components) {
            if (componentVisibility[component] == true) {
                return true
            }
        }
        return false
    }

    fun showComponent(component: UiComponent): Boolean {
        return setComponentVisible(component, true)
    }

    fun showComponent(component: UiComponent, tag: Any): Boolean {
        return setComponentVisible(component, true, tag)
    }

    fun getComponentArg(component: UiComponent): Any? {
        return componentArgs[component]
    }

    /**
     * Unlike setComponentHidden, this stores defaultTag as the component's arg.
     */
    fun hideComponent(component: UiComponent): Boolean {
        return setComponentVisible(component, false, defaultTag)
    }

    /**
     * When no types are given, all actions are returned. Otherwise only actions whose type is
     * listed pass through.
     */
    fun actions(vararg types: Int): Observable<Action> {
        return if (types.isEmpty()) {
            actionSubject
        } else actionSubject.filter { action -> types.contains(action.type) }
    }

    fun postEvent(event: Event) {
        eventSubject.onNext(event)
    }

    fun logMessage(what: String?, obj: Any?) {
        if (what == null) {
            log(obj!!)
        } else {
            traceLogger.verbose("$what: $obj")
        }
    }

    fun log(msg: Any) {
        traceLogger.verbose(msg.toString())
    }

    /**
     * equals is overridden without hashCode, so equal positions may hash differently.
     */
    class PlaybackPosition(val position: Long, val bufferedPosition: Long, val duration: Long) {
        companion object {

            fun create(position: Long,
                       bufferedPosition: Long,
                       duration: Long): PlaybackPosition {
                return PlaybackPosition(position, bufferedPosition, duration)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other !is PlaybackPosition) false else other.position == position && other.bufferedPosition == bufferedPosition && other.duration == duration
        }

        override fun toString(): String {
            return "PlaybackPosition{" +
                    "position=" + position +
                    ", bufferedPosition=" + bufferedPosition +
                    ", duration=" + duration +
                    "}"
        }
    }

    class VideoSize(val width: Int, val height: Int, val pixelRatio: Float) {

        /**
         * The ratio is 1 when either side is unknown (-1) or the height is 0. Otherwise it is
         * width times pixelRatio divided by height. For example, 1920x1080 at 1.0 gives about
         * 1.78.
         */
        val ratio: Float
            get() = if (width == -1 || height == -1 || height == 0) 1f else width * pixelRatio / height

        override fun toString(): String {
            return "VideoSize{${width}x$height, ratio=$pixelRatio}"
        }
    }

    enum class UiComponent {
        BUFFERING,
        VIDEO_LIST,
        MORE,
        CHAT,
        LIKE,
        UPCOMING,
        AD_OVERLAY,
        PREVIEW_OVERLAY,
        VOD_OVERLAY,
        LIVE_OVERLAY,
        LIVE_END_OVERLAY,
        REHEARSAL_OVERLAY,
        SEEK_OVERLAY,
        CONTINUE_OVERLAY,
        COACH_MARK_OVERLAY,
        CARDBOARD_OVERLAY,
        THUMBNAIL_SEEK_OVERLAY,
        RESOLUTION_DIALOG,
        CAPTION_DIALOG,
        CAST_DEVICE_DIALOG,
        SCREEN_RATIO_DIALOG,
        PLAYBACK_SPEED_DIALOG,
        CHAT_LANGUAGE_DIALOG,
        LATENCY_DIALOG,
        STICK_LIST,
        STICK_DETAIL,
        MOMENT_PICK,
        MOMENT_TAIL,
        CONNECT_REAL_LIGHT_STICK,
        ERROR;

        val isStreamOverlay: Boolean
            get() = this == UPCOMING || this == PREVIEW_OVERLAY || this == VOD_OVERLAY || this == LIVE_OVERLAY

        val isAdOrPreview: Boolean
            get() = this == AD_OVERLAY || this == PREVIEW_OVERLAY || this == VOD_OVERLAY

        val isDialog: Boolean
            get() = (this == RESOLUTION_DIALOG
                    || this == CAPTION_DIALOG
                    || this == SCREEN_RATIO_DIALOG
                    || this == CAST_DEVICE_DIALOG
                    || this == PLAYBACK_SPEED_DIALOG
                    || this == CHAT_LANGUAGE_DIALOG
                    || this == LATENCY_DIALOG)

        val isListOrDialog: Boolean
            get() = (this == VIDEO_LIST
                    || this == MORE
                    || this == STICK_LIST
                    || this == STICK_DETAIL
                    || this.isDialog)
    }

    @Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IgnoreReset

    /**
     * Each Context gets one shared instance. The WeakHashMap drops an entry once its context is no
     * longer strongly reachable.
     */
    private class Cache {
        val lock = Any()
        val instances = WeakHashMap<Context, V2PlaybackContext>()

        fun release() {
            synchronized(lock) {
                if (!instances.isEmpty()) {
                    instances.clear()
                    LogManager.debug("PlaybackContext", "release")
                }
            }
        }

        /**
         * Unlike the other members, this reads without taking the lock.
         */
        fun isCached(context: Context): Boolean {
            return instances[context] != null
        }

        fun remove(context: Context) {
            synchronized(lock) {
                this.instances.remove(context)
                LogManager.debug("PlaybackContext", "remove PlaybackContext-" + context.javaClass.simpleName)
            }
        }

        /**
         * The lookup and the insert happen under one lock, so concurrent callers for the same
         * context get the same instance.
         */
        fun getInstance(context: Context): V2PlaybackContext {
            synchronized(lock) {
                var instance = instances[context]
                if (instance == null) {
                    instance = V2PlaybackContext(context)
                    this.instances[context] = instance
                    LogManager.debug("PlaybackContext", "new PlaybackContext-" + context.javaClass.simpleName)
                }

                return instance
            }
        }
    }

    class Action @JvmOverloads constructor(
            val type: Int,
            var arg1: Long = 0L,
            var arg2: Long = 0L,
            var payload: Any? = null
    ) {

        constructor(type: Int, payload: Any?) : this(type, 0L, 0L, payload)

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
            // The values continue in hex from 15 upward, so all types stay unique and sequential
            // from 1 to 25.
            const val OPEN = 0xF
            const val DISMISS = 0x10
            const val CLOSE = 0x11
            const val EXIT = 0x12
            const val TRY_BACKGROUND_PLAYBACK = 0x13
            const val TAKE_CAPTURE = 0x14
            const val PLAYBACK_SPEED = 0x15
            const val VR_DISPLAY_MODE = 0x16
            const val LATENCY = 0x17
            const val UPDATE_POSITION = 0x18
            const val REQUEST_RETRY = 0x19

            @Retention(AnnotationRetention.SOURCE)
            @IntDef(START_PLAYBACK, RESET, PLAY, PAUSE, REPLAY, SEEK_TO, SEEK_BY, SKIP_TO_NEXT, RESIZE_SCREEN, RESIZE_VIDEO, GO_TO, HIDE_KEYBOARD,
                    CHANGE_VIDEO_TRACK, CHANGE_SUBTITLE_TRACK, OPEN, DISMISS, CLOSE, EXIT, TRY_BACKGROUND_PLAYBACK, TAKE_CAPTURE, PLAYBACK_SPEED,
                    VR_DISPLAY_MODE, LATENCY, UPDATE_POSITION, REQUEST_RETRY)
            annotation class Type

            // Some types, such as DISMISS, LATENCY and REQUEST_RETRY, have no name here and fall
            // back to "Type:" followed by the number. For example, 0x17 prints as "Type:23".
            fun typeName(@Type type: Int): String {
                return when(type) {
                    START_PLAYBACK -> "START_PLAYBACK"
                    RESET -> "RESET"
                    PLAY -> "PLAY"
                    PAUSE -> "PAUSE"
                    REPLAY -> "REPLAY"
                    SEEK_TO -> "SEEK_TO"
                    SEEK_BY -> "SEEK_BY"
                    SKIP_TO_NEXT -> "SKIP_TO_NEXT"
                    RESIZE_SCREEN -> "RESIZE_SCREEN"
                    RESIZE_VIDEO -> "RESIZE_VIDEO"
                    GO_TO -> "GO_TO"
                    HIDE_KEYBOARD -> "HIDE_KEYBOARD"
                    CHANGE_VIDEO_TRACK -> "CHANGE_VIDEO_TRACK"
                    CHANGE_SUBTITLE_TRACK -> "CHANGE_SUBTITLE_TRACK"
                    OPEN -> "OPEN"
                    CLOSE -> "CLOSE"
                    EXIT -> "EXIT"
                    TRY_BACKGROUND_PLAYBACK -> "TRY_BACKGROUND_PLAYBACK"
                    TAKE_CAPTURE -> "TAKE_CAPTURE"
                    PLAYBACK_SPEED -> "PLAYBACK_SPEED"
                    VR_DISPLAY_MODE -> "VR_DISPLAY_MODE"
                    UPDATE_POSITION -> "UPDATE_POSITION"
                    else -> "Type:" + type
                }
            }
        }

        override fun toString(): String {
            return "Action{" +
                    "what=" + typeName(type) +
                    ", arg1=" + arg1 +
                    ", arg2=" + arg2 +
                    ", obj=" + payload +
                    "}"
        }
    }

    /**
     * totalDuration is recomputed on every read from the current contents.
     */
    class StickList : ArrayList<Stick>() {
        val totalDuration: Long
            get() = LightStickCounter.count(this)
    }

    companion object {

        @JvmField
        var timeScale = 1000000L
        @JvmField
        var defaultFullScreen = true

        @JvmField
        val debug = false

        @JvmField
        var defaultTag: String = "NOW"

        private val cache = Cache()

        @JvmStatic
        fun release() {
            cache.release()
        }

        @JvmStatic
        fun remove(context: Context) {
            cache.remove(context)
        }

        /**
         * This multiplies by timeScale, which is 1000000 by default, so 3 becomes 3000000. Very
         * large inputs can overflow Long.
         */
        fun scaleTime(time: Long): Long {
            return time * timeScale
        }

        @JvmStatic
        fun getInstance(context: Context): V2PlaybackContext {
            return cache.getInstance(context)
        }
    }
}
