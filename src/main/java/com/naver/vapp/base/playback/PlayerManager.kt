package com.naver.vapp.base.playback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import androidx.annotation.IntDef
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import com.naver.zentemex.DefaultConfiguration
import com.naver.zentemex.Media
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.googlecast.GoogleCastProvider
import com.naver.zentemex.service.PlaybackService
import com.naver.support.gpop.Gpop
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.loginMandatoryRunnable
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.base.player.cast.ExperimentalTvCastProviderFactory
import com.naver.vapp.base.player.cast.GoogleCastPlayer
import com.naver.vapp.base.player.util.PlayCompat
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.isTrue
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.shared.V
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.extension.isLive
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.manager.WatchedVideoManager
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoList
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ModelComparators
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.PlaybackContext
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention

const val PRISM_PLAYER_TAG = "[ZenteMex]"

/**
 * Shared constants for player logging, defaults and the keys of stored player data.
 */
const val PLAYER_DEFAULT_VALUE = 270

const val VOD_STATUS_KEY = "vod-status"

const val SERVICE_STASHED_DATA_KEY = "service_stashed_data"

const val AUTO_PLAY_KEY = "can_auto_play"

@Keep
class PlayerManager(context: Context) : Manager(context) {
    companion object {
        const val START_PLAYBACK = 0
        const val RESTORE_PLAYBACK = 1
        const val STOP_PLAYBACK = 2
        const val FOCUS_CHANGED = 3
        const val BACKGROUND_PLAYBACK = 4
        const val DEBOUNCE_RUNNING_STATE = 1

        fun getGoogleCastAppId(context: Context): String {
            return if (V.Config.isReal()) {
                context.getString(R.string.google_cast_app_id)
            } else {
                context.getString(R.string.google_cast_app_id_dev)
            }
        }
    }

    @IntDef(
            START_PLAYBACK,
            RESTORE_PLAYBACK,
            STOP_PLAYBACK,
            FOCUS_CHANGED,
            BACKGROUND_PLAYBACK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType

    val serviceId: Int = if (V.Config.isProduction) ServiceId.VLIVE.id else ServiceId.VLIVE.devId

    val api by lazy {
        PlaybackApi(context)
    }

    val videoSeq: Long
        get() = playerSource?.video?.videoSeq ?: 0L

    val videoTitle: String
        get() = playerSource?.video?.multinationalTitle ?: ""

    val channelName: String
        get() = playerSource?.video?.channelName ?: ""

    val video
        get() = playerSource?.video

    val videoType: GA.VideoTypeTest
        get() {
            // With no current source, the reported type defaults to VOD.
            val video = playerSource?.video ?: return GA.VideoTypeTest.VOD
            return if (video.isPaidVideo) {
                if (video.isLive) {
                    GA.VideoTypeTest.PAID_LIVE
                } else {
                    GA.VideoTypeTest.PAID_VOD
                }
            } else {
                if (video.isLive) {
                    GA.VideoTypeTest.LIVE
                } else {
                    GA.VideoTypeTest.VOD
                }
            }
        }

    var navigator: Navigator? = null

    var playbackContext: PlaybackContext? = null

    data class Event(
            /** See [EventType] */
            @EventType
            val type: Int,
            val arg1: Long,
            val arg2: Long,
            val obj: Any?
        ) {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun create(type: Int, arg1: Long, arg2: Long = 0, obj: Any? = null): Event {
                return PlayerManager.Event(
                        type,
                        arg1,
                        arg2,
                        obj)
            }

            @JvmStatic
            @JvmOverloads
            fun createWithPayload(type: Int, obj: Any? = null): Event {
                return create(
                        type,
                        0,
                        0,
                        obj)
            }

            fun describeType(type: Int): String {
                return when (type) {
                    START_PLAYBACK -> "START_PLAYBACK"
                    RESTORE_PLAYBACK -> "RESTORE_PLAYBACK"
                    STOP_PLAYBACK -> "STOP_PLAYBACK"
                    FOCUS_CHANGED -> "FOCUS_CHANGED"
                    BACKGROUND_PLAYBACK -> "BACKGROUND_PLAYBACK"
                    else -> "Unknown: $type"
                }
            }
        }

        override fun toString(): String {
            return "Event: '${describeType(type)}' ($arg1, $arg2) $obj"
        }
    }

    private val LOG = Logger.forClass(PlayerManager::class.java)
    private val NextSourceLog = Logger.forTag("NextSource")

    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    private val disposeOnNotRunning = CompositeDisposable()

    private var playbackHistory: MutableList<PlayerSource<*>> = mutableListOf()

    val debouncer = PublishSubject.create<Int>()

    /**
     * Weak keys let a released ZenteMex drop out of the map without an explicit remove, and
     * emptiness of this map is what decides the running state.
     */
    val runningPlayer = WeakHashMap<ZenteMex, Media>()

    init {
        ZenteMex.install(DefaultConfiguration(context.applicationContext as Application, serviceId, "v_a",
                mediaLoader = PlayerLoader(api, WatchedVideoManager.getInstance(context))))
        // Focus priorities of the named player slots.
        PlayerFocus.putHints(30 to "PIP", 100 to "END", 500 to "FEED", 0 to "CAST", 20 to "BG_AUDIO")
        if (V.Config.supportsCast) {
            CastOn.register(
                    GoogleCastProvider.Factory(context, getGoogleCastAppId(context),
                            playerFactory = GoogleCastPlayer.Factory(context, api)),
                    ExperimentalTvCastProviderFactory(context))
            // When the cast preference is turned off, the current cast provider selection is
            // cleared before cast is disabled; the order matches the enabled check below.
            quite {
                V.Preference.MEDIA_CAST.observeWith(true).subscribe { enabled ->
                    if (!enabled) {
                        CastOn.selectDevice(null)
                    }
                    CastOn.setEnabled(enabled)
                }
            }
        } else {
            CastOn.setEnabled(false)
        }
        // Running-state updates are debounced by 100 ms on the computation scheduler. A burst of
        // player add and remove signals therefore settles into one setRunning call based on
        // whether runningPlayer is empty at the end.
        quite {
            debouncer.filter { it == DEBOUNCE_RUNNING_STATE }
                    .debounce(100L, TimeUnit.MILLISECONDS, RxSchedulers.computation())
                    .subscribe {
                        setRunning(!runningPlayer.isEmpty())
                    }
        }
    }

    private var isInPopupPlayback: Boolean = false

    private var supportLowLatency: Boolean? = null

    private var vodOverlayShown = false

    /** Runs the subscription without keeping its disposable. */
    private fun quite(block: () -> Disposable) {
        block()
    }

    fun releaseServiceSessions(context: Context) {
        // Session ids 0 and 64 match the ids used to start cast-on-background and background-audio
        // playback below; 64 is also the id checked by isInBackgroundPlayback.
        listOf(0, 64)
                .forEach {
                    if (PlaybackService.hasSession(it)) {
                        PlaybackService.stop(context, it)
                    }
                }
    }

    override fun releaseOnAllActivityClosed(): Boolean {
        return false
    }

    fun event(@EventType type: Int, obj: Any?) {
        event(type, 0, 0, obj)
    }

    @JvmOverloads
    fun event(@EventType type: Int, arg1: Long = 0, arg2: Long = 0, obj: Any? = null) {
        eventSubject.onNext(Event(type, arg1, arg2, obj))
    }

    fun events(): Observable<Event> {
        return eventSubject
    }

    fun events(@EventType type: Int): Observable<Event> {
        return eventSubject.filter { e ->
            e.type == type
        }
    }

    fun isInPlayback() = runningPlayer.isNotEmpty()

    /**
     * Compares by video primary key and is false when there is no focused source or the video is
     * null.
     */
    fun isInPlaybackWith(video: IVideoModel<*>?): Boolean {
        return video != null && playerSource?.let { current ->
            val comparator = ModelComparators.videoPk
            comparator.compare(current.video, video) == 0
        } == true
    }

    fun getUri(video: VideoModel): Uri {
        return Uri.parse("globalv://view?videoseq=${video.videoSeq}&type=" + if (video.isLive) "live" else "vod")
    }

    fun setPopupPlaybackMode(isInPopupPlayback: Boolean) {
        this.isInPopupPlayback = isInPopupPlayback
    }

    fun setPlaybackFragmentActive(resumed: Boolean) {
        this.playbackFragmentActive = resumed
    }

    fun isInCastPlayback(): Boolean {
        return CastOn.isPlayerCasting(PlayerFocus.current?.player)
    }

    fun isInBackgroundPlayback(): Boolean {
        return PlaybackService.hasSession(64)
    }

    fun isInPictureInPicture(): Boolean {
        return playbackContext?.isInPictureInPicture() == true
    }

    /**
     * A null video counts like a paid, 360 or channel-plus video, so background playback is
     * refused.
     */
    fun isSupportBackgroundPlayback(video: IVideoModel<*>?): Boolean {
        return isSupportBackgroundPlayback(video == null || video.isPaidVideo || video.is360Video
                || video.channelPlusPublicYn)
    }

    fun isSupportBackgroundPlayback(isPaidOr360Video: Boolean): Boolean {
        if (V.Config.supportsBackgroundPlayback && !isPaidOr360Video) {
            return V.Preference.BACKGROUND_AUDIO.get(V.getContext())
        }
        return false
    }

    fun isInBackgroundPlaybackWith(source: PlayerSource<*>?): Boolean {
        return isInBackgroundPlaybackWith(source?.video)
    }

    fun isInBackgroundPlaybackWith(video: IVideoModel<*>?): Boolean {
        return isInBackgroundPlayback() && isInPlaybackWith(video)
    }

    fun isSupportCastPlayback(): Boolean {
        return V.Config.supportsCast && V.Preference.MEDIA_CAST.get(context)
    }

    /**
     * The remote config flag is read once and cached for the life of this manager, defaulting to
     * true when the key is absent; later changes are not picked up.
     */
    fun isSupportLowLatency(): Boolean {
        return if (V.Config.supportsLowLatency) {
            if (supportLowLatency == null) {
                val gpop = Gpop.get(V.getContext())
                supportLowLatency = gpop.asBoolean("optional.proxy.dash.and", true)
            }
            supportLowLatency ?: false
        } else {
            false
        }
    }

    fun isSupportLowLatency(video: IVideoModel<*>): Boolean {
        return isSupportLowLatency() && video.isSupportLowLatency
    }

    fun isSupportLowLatency(source: PlayerSource<*>): Boolean {
        return isSupportLowLatency(source.video)
    }

    /**
     * Null when no player has focus or its source is not a PlayerSource.
     */
    val playerSource: PlayerSource<*>?
        get() = PlayerFocus.current?.player?.source as? PlayerSource<*>

    fun canUseTextureView(): Boolean {
        return if (!V.Version.atLeastLollipop) {
            false
        } else {
            PlayCompat.canUseStreaming(true)
        }
    }

    // 현재 플레이어 모드가 팝업플레이어인지 아닌지.
    fun isInPopupPlayback() = this.isInPopupPlayback

    fun isDeviceSupportPictureInPicture(): Boolean {
        return V.Config.supportsPictureInPicture && canUseTextureView()
    }

    /**
     * Requires both the flag set by the fragment and a playback context that exists and has not
     * finished playing; a null context gives false.
     */
    fun isPlaybackFragmentActive(): Boolean {
        return playbackFragmentActive && playbackContext?.let { it.playerState.get() == ZenteMex.State.FINISHED } == false
    }

    private var playbackFragmentActive: Boolean = false

    fun isSupportPictureInPicture(video: IVideoModel<*>?): Boolean {
        return if (!isDeviceSupportPictureInPicture() || !isVideoSupportPictureInPicture(video)) {
            false
        } else V.Preference.PICTURE_IN_PICTURE.get(V.getContext())
    }

    /**
     * A VOD whose on-air start time is still in the future, by the GMT+9 check, cannot use
     * picture-in-picture; neither can 360 video.
     */
    fun isVideoSupportPictureInPicture(video: IVideoModel<*>?): Boolean {
        return if (video == null) {
            false
        } else !video.is360Video && (!video.isVod || !TimeConverter.isFutureGMT9(video.onAirStartAt))
    }

    fun isSupportPopupPlayer(video: IVideoModel<*>?): Boolean {
        return if (!V.Config.supportsPopupPlayer) {
            false
        } else video != null
                && canUseTextureView()
    }

    fun isInServicePlayback(): Boolean {
        return isInPictureInPicture() || isInBackgroundPlayback() || isInCastPlayback()
    }

    /**
     * Falls back to true when the power service is unavailable or the call throws. isScreenOn is
     * used below KITKAT_WATCH because isInteractive is not available there.
     */
    fun isInteractive(): Boolean {
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            val interactive = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                powerManager?.isScreenOn
            } else {
                powerManager?.isInteractive
            }
            interactive ?: true
        } catch (e: Throwable) {
            true
        }
    }

    fun isLiveEnd(): Boolean {
        return playbackContext?.isShowing(PlaybackContext.UiComponent.LIVE_END_OVERLAY) ?: false
    }

    /**
     * The second argument is true only for a live video that has specialLiveYn set.
     */
    fun isSupportAdaptiveStreaming(video: IVideoModel<*>?): Boolean {
        return isSupportAdaptiveStreaming(video?.isLive == true, video?.specialLiveYn == true && video.isLive)
    }

    /**
     * Live streams need Lollipop or later. Special live streams also need Marshmallow or later,
     * with Lollipop on SM-N910 models excluded as well.
     */
    fun isSupportAdaptiveStreaming(isLive: Boolean, wowzaLive: Boolean): Boolean {
        if (!PlayCompat.adaptiveStreamingSupported) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val model = Build.MODEL
            if (model.startsWith("LG-F200")) {
                return false
            }
        }
        if (isLive) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false
            }
            if (wowzaLive) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP &&
                        Build.MODEL.uppercase(Locale.getDefault()).startsWith("SM-N910")) {
                    return false
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false without side effects when there is no focused player, cast is unsupported or
     * not active, or the player is in error or its live stream has ended. Otherwise it clears the
     * history before starting the service session, and the callbacks report the start result.
     */
    fun startCastPlaybackOnBackground(onStarted: () -> Unit, onError: (Throwable) -> Unit): Boolean {
        val player = PlayerFocus.current?.player ?: return false
        if (!isSupportCastPlayback()) {
            return false
        }
        if (!isInCastPlayback()) {
            return false
        }
        if (player.state == ZenteMex.State.ERROR || player.liveStatus == LiveStatus.ENDED) {
            return false
        }
        val identity = PlayerFocus.current?.player?.let {
            "#${it.media?.video?.videoSeq} `${it.media?.meta?.title}`"
        } ?: ""
        LOG.debug("startCastPlaybackOnBackground: $identity")
        clearPlayHistory()
        PlaybackService.start(V.getContext(), 0) { _, error ->
            if (error == null) {
                onStarted()
            } else {
                onError(error)
            }
        }
        return true
    }

    /**
     * Returns false when there is no focused player or media, the video does not allow background
     * playback, background playback is already running, the player is playing an ad, or the
     * player is in error or ended. A live video that is not on air is also refused when its status
     * is missing, BOOKED or ENDED.
     */
    fun startBackgroundAudio(onStarted: () -> Unit, onError: (Throwable) -> Unit): Boolean {
        val player = PlayerFocus.current?.player ?: return false
        val media = player.media ?: return false
        val video = media.video
        if (video == null) {
            return false
        } else if (!isSupportBackgroundPlayback(video)) {
            return false
        } else if (isInBackgroundPlayback()) {
            return false
        } else if (player.isContentPlaying) {
            return false
        } else if (player.state == ZenteMex.State.ERROR || player.liveStatus == LiveStatus.ENDED) {
            return false
        } else if (video.isLive && !playbackContext?.isOnAir().isTrue()) {
            // The live status comes from the player's metadata map, and a missing or
            // non-LiveStatus value refuses the request.
            val status = player.extras.get("V.live_status") as? LiveStatus ?: return false
            when (status) {
                LiveStatus.BOOKED, LiveStatus.ENDED -> return false
                else -> {
                }
            }
        }
        clearPlayHistory()
        LOG.debug("startBackgroundAudio: #${video.videoSeq} `${media.meta.title}`")
        PlaybackService.start(context, 64) { _, error ->
            if (error == null) {
                onStarted()
            } else {
                onError(error)
            }
        }
        return true
    }

    fun restoreBackgroundPlayback() {
        val source = playerSource
        LOG.verbose("restoreBackgroundPlayback: $source")
        event(RESTORE_PLAYBACK)
    }

    private var isRunning: Boolean = false

    /**
     * Repeated calls with an unchanged state are ignored, so the subscriptions below are added
     * once per transition to running and cleared once on the transition back.
     */
    private fun setRunning(running: Boolean) {
        if (isRunning == running) {
            return
        }
        isRunning = running
        onRunningStateChanged(running)
    }

    /**
     * While running, a logout event on the bus stops playback. Both subscriptions live in
     * disposeOnNotRunning and are dropped when no player is running.
     */
    private fun onRunningStateChanged(running: Boolean) {
        if (running) {
            if (V.Build.isDebug) {
                disposeOnNotRunning.add(eventSubject.subscribe {
                    LOG.verbose(" * event: $it ")
                })
            }
            RxBus.forLifecycle(context)
                    .filter { it is tv.vlive.application.Event.Logout }
                    .subscribe {
                        stopPlayback()
                    }
                    .addTo(disposeOnNotRunning)
        } else {
            disposeOnNotRunning.clear()
        }
    }

    fun isEnteredScheme(): Boolean = playbackContext?.getCurrentVideo()?.isEnteredScheme ?: false

    fun startOfflinePlayback(activity: Activity, videoSeq: Long): Boolean {
        val download = PlaybackUtils.getCompletedDownload(videoSeq)
        val video = download?.getVideo()
        if (video != null) {
            val source = PlayerSource.createFromVideoModel(video).copyWith<IVideo> { it.copy(offline = true) }
            return startPlaybackInternal(activity, source)
        }
        return false
    }

    fun startPlayback(activity: Activity, video: IVideoModel<*>) {
        startPlaybackInternal(activity, PlayerSource.createFromVideo(video))
    }

    fun startPlayback(activity: Activity, source: PlayerSource<*>) {
        startPlaybackInternal(activity, source)
    }

    /**
     * Playback can only start from HomeActivity; any other host fails a check in debug builds and
     * returns false in release builds. True means the request was handed to the login flow, not
     * that playback started.
     */
    private fun startPlaybackInternal(activity: Activity, source: PlayerSource<*>): Boolean {
        val isDebug = V.Build.isDebug
        if (activity !is HomeActivity) {
            if (isDebug) {
                check(false)
            }
            return false
        }
        LOG.debug("startPlayback: host=${activity.javaClass.simpleName}, source=$source")
        // 360 video is not played over cast, so an active cast session is disconnected first and
        // the context's cast flag is reset.
        if (source.video.is360Video && CastOn.isConnected) {
            CastOn.selectDevice(null)
            playbackContext?.castConnected?.set(false)
        }
        val manager = LoginManager.getInstance()
        manager.loginMandatoryRunnable(activity) {
            // The login state is checked again inside the callback, so a login flow that ends
            // without logging in starts nothing.
            if (LoginManager.isLoggedIn()) {
                startPlaybackNow(activity, source)
            }
        }
        return true
    }

    /**
     * Videos without popup support go straight to the navigator. Otherwise a started host with a
     * playback controller reuses the existing playback context, and the navigator is the fallback.
     * Returns false only when there is no navigator.
     */
    private fun startPlaybackNow(caller: HomeActivity, source: PlayerSource<*>): Boolean {
        if (!isSupportPopupPlayer(source.video)) {
            event(FOCUS_CHANGED)
            navigator?.playSource(source)
            return true
        }
        val current = caller.lifecycle.currentState
        if (current.isAtLeast(Lifecycle.State.STARTED) && navigator?.playbackController != null) {
            playbackContext?.play(source)
            return true
        }
        navigator?.let {
            it.playSource(source)
            return true
        }
        return false
    }

    fun stopPlayback() {
        releaseServiceSessions(context)
        event(STOP_PLAYBACK)
    }

    /**
     * The current source is appended without a duplicate check, so replaying the same source adds
     * it again.
     */
    fun addSourceAtHistory() {
        playerSource?.let {
            playbackHistory.add(it)
        }
    }

    /**
     * Only the first matching entry is removed, so a source added twice stays once in the history.
     */
    fun removeSourceAtHistory() {
        playerSource?.let {
            val index = playbackHistory.indexOf(it)
            if (index >= 0) {
                playbackHistory.removeAt(index)
            }
        }
    }

    fun clearPlayHistory() {
        playbackHistory.clear()
    }

    /**
     * History lookup: a current source at index 0 has no previous one, and a current source
     * missing from the history falls back to the most recent entry. For example, with history [A,
     * B, C], current B gives A, current A gives null and current D gives C.
     */
    fun getPrevSource(): PlayerSource<*>? {
        val source = playerSource ?: return null
        if (playbackHistory.isEmpty()) {
            return null
        }
        val index = playbackHistory.indexOf(source)
        // An empty history was already handled above, so last() here cannot throw.
        return if (index == 0) {
            null
        } else if (index < 0) {
            playbackHistory.last()
        } else {
            /* index > 0 */
            playbackHistory[index - 1]
        }
    }

    fun getNextSource(continuousPlay: Boolean, video: IVideoModel<*>?): PlayerSource<*>? {
        // Continuous play off, a null video, or the shared null video model all give no next
        // source.
        if (!continuousPlay) {
            return null
        }
        return if (video == null || video == Null.nullVideoModel) {
            null
        } else {
            getNextSource(video)
        }
    }

    /**
     * Only list type 1, or 2 when multi-cam is included, can step backwards. The given video must
     * be found by videoSeq, and the first entry has no previous one.
     */
    fun getPrevSource(video: IVideoModel<*>?, includeMultiCam: Boolean = false): PlayerSource<*>? {
        val list = VideoList.fromVideo(video)
        val isSupportedVideoList = if (includeMultiCam) {
            list.getType() == 1 || list.getType() == 2
        } else {
            list.getType() == 1
        }
        if (!isSupportedVideoList) {
            return null
        }
        val vod = list.find { video != null && it.videoSeq == video.videoSeq } ?: return null
        val index = list.indexOf(vod)
        if (index <= 0) {
            return null
        }
        return PlayerSource.createFromVideo(list[index - 1])
    }

    fun getNextSource(context: Context, video: IVideoModel<*>?): PlayerSource<*>? {
        return getNextSource(V.Preference.CONTINUOUS_PLAY.get(context), video)
    }

    /**
     * Walks the list and returns from the first entry that passes the popup, picture-in-picture
     * and background filters. For types 1 and 2 the result is the entry after the given video, not
     * the filtered entry itself; for type 3 it is the filtered entry. Other types skip the entry
     * and keep looping, so an unsupported type ends in null.
     */
    fun getNextSource(video: IVideoModel<*>?, includeMultiCam: Boolean = false): PlayerSource<*>? {
        val list: VideoList? = VideoList.fromVideo(video)
        if (NextSourceLog.isEnabled()) {
            NextSourceLog.setPrefix("video ")
            val loc = Logger.getCallerInfo(4)
            NextSourceLog.debug("getNextSource() from $loc")
        }
        if (list.isNullOrEmpty()) {
            NextSourceLog.verbose("Empty video list")
            return null
        }
        for (nextVideo in list) {
            if (isInPopupPlayback && !isSupportPopupPlayer(nextVideo)) {
                NextSourceLog.debug("skip: popup player is not supported: nextVideo")
                continue
            }
            if (isInPictureInPicture() && !isSupportPictureInPicture(nextVideo)) {
                NextSourceLog.debug("skip: PIP is not supported: nextVideo")
                continue
            }
            if (isInBackgroundPlayback() && !isSupportBackgroundPlayback(nextVideo)) {
                NextSourceLog.debug("skip: Background Playback is not supported: nextVideo")
                continue
            }
            when (list.getType()) {
                1, 2 -> {
                    // Type 2 lists are left out unless multi-cam is asked for, and this returns
                    // null rather than trying later entries.
                    if (!includeMultiCam && list.getType() == 2) {
                        return null
                    }
                    val followingVideo = list.getNext(video)
                    if (followingVideo == null) {
                        NextSourceLog.verbose("No next video from prevVideo")
                        return null
                    }
                    NextSourceLog.info("success: ${followingVideo.toSimpleString()}")
                    // The new source records the filtered entry as its previous video and its
                    // playlist, and is marked as not coming from a playlist.
                    return PlayerSource
                            .createWithOptions(followingVideo, nextVideo.representPlaylistSeq)
                            .copyWith<IVideo> { it.copy(autoPlayPrevVideoSeq = nextVideo.videoSeq, fromPlaylist = false) }
                }
                3 -> {
                    if (nextVideo == null) {
                        NextSourceLog.verbose("No next video from prevVideo")
                        return null
                    }
                    NextSourceLog.info("success: ${nextVideo.toSimpleString()}")
                    return PlayerSource
                            .createFromVideo(nextVideo)
                            .copyWith<IVideo> { it.copy(autoPlayPrevVideoSeq = nextVideo.videoSeq, fromPlaylist = false) }
                }
                else -> {
                    NextSourceLog.verbose("Unsupported video list type: ${list.getType()}")
                }
            }
        }
        NextSourceLog.verbose("No next video")
        return null
    }

    fun vodOverlayShown(show: Boolean) {
        vodOverlayShown = show
    }

    fun isVodOverlayShown() =
            vodOverlayShown
}
