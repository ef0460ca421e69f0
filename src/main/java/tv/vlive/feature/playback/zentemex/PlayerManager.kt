package tv.vlive.feature.playback.zentemex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import com.google.android.exoplayer2.util.Util
import com.naver.media.nplayer.Compat
import com.naver.zentemex.ClippingSource
import com.naver.zentemex.Configuration
import com.naver.zentemex.InstalledConfiguration
import com.naver.zentemex.DefaultPlaybackSession
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.PlaybackSession
import com.naver.zentemex.Source
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.constant.ServiceId
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.cast.googlecast.GoogleCastProvider
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.pip.PipSession
import com.naver.support.gpop.Gpop
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.ModelManager
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.model.v.common.is360Video
import com.naver.vapp.model.v.common.isSupportLowLatency
import com.naver.vapp.model.v.common.isVod
import com.naver.vapp.model.v.common.toSimpleString
import com.naver.vapp.ui.common.ActivityUtils
import com.naver.vapp.ui.common.SplashActivity
import com.naver.vapp.utils.AbTest
import com.naver.vapp.utils.TimeUtils
import com.navercorp.vlive.uisupport.base.RxActivity
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.RxBus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.max
import kotlin.math.min
import com.naver.vapp.shared.V
import tv.vlive.application.ActivityManager
import tv.vlive.application.AuthManager
import tv.vlive.feature.playback.PlaybackApi
import tv.vlive.feature.playback.CaptionTextFormatter
import tv.vlive.feature.playback.zentemex.cast.ExperimentalTvCastProviderFactory
import tv.vlive.feature.playback.zentemex.cast.GoogleCastPlayer
import tv.vlive.feature.playback.zentemex.live.VLiveProvider
import tv.vlive.feature.playback.zentemex.playbacksession.VPlaybackSession
import tv.vlive.feature.scheme.util.VSchemeWrapper
import com.naver.vapp.shared.analytics.google.GA
import tv.vlive.model.ModelComparators
import tv.vlive.model.Null
import tv.vlive.model.VideoList
import tv.vlive.ui.home.HomeActivity
import tv.vlive.ui.playback.PlaybackActivity
import tv.vlive.ui.playback.PlaybackFragment
import tv.vlive.ui.playback.VideoInfoManager
import tv.vlive.ui.v2Playback.V2PlaybackContext
import tv.vlive.util.Logger

internal const val LOG_PREFIX = "[ZenteMex]"

/**
 * Shared limit value used across the player code.
 */
internal const val SIZE_LIMIT = 270

internal const val VOD_STATUS_KEY = "vod-status"
internal const val STASHED_DATA_KEY = "service_stashed_data"
internal const val AUTO_PLAY_KEY = "can_auto_play"

@Suppress("HasPlatformType")
object PlayerManager : Configuration, PlaybackSession.Factory, ZenteMex.Factory {
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType

    data class Event(
        @EventType val type: Int,
        val arg1: Long,
        val arg2: Long,
        val obj: Any?
    ) {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun create(@EventType type: Int, obj: Any? = null): Event {
                return create(type, 0, 0, obj)
            }

            @JvmStatic
            @JvmOverloads
            fun create(@EventType type: Int, arg1: Long, arg2: Long = 0, obj: Any? = null): Event {
                return Event(type, arg1, arg2, obj)
            }

            fun describe(@EventType eventType: Int): String {
                return when (eventType) {
                    START_PLAYBACK -> "START_PLAYBACK"
                    RESTORE_PLAYBACK -> "RESTORE_PLAYBACK"
                    STOP_PLAYBACK -> "STOP_PLAYBACK"
                    FOCUS_CHANGED -> "FOCUS_CHANGED"
                    BACKGROUND_PLAYBACK -> "BACKGROUND_PLAYBACK"
                    else -> "Unknown: $eventType"
                }
            }
        }

        override fun toString(): String {
            return "Event: '${describe(type)}' ($arg1, $arg2) $obj"
        }
    }

    // region Configuration
    // global
    override val userIdCountry: String?
        get() = ModelManager.INSTANCE.initModel?.gcc?.toUpperCase(Locale.US)

    override val userIdType: String? get() = neoProvider
    override val playerFactory: ZenteMex.Factory get() = this
    override val playbackSessionFactory: PlaybackSession.Factory? get() = this
    override val logcat: Boolean get() = this.debugMode

    override val mediaLoader: Loader get() = loader

    override fun createSession(source: Source): PlaybackSession {
        // Only app sources, plain or clipped, get the tracked VPlaybackSession; other sources use
        // the library default and are not counted in activePlayers.
        return if (source is PlayerSource || source is ClippingSource) {
            ObservableSession(VPlaybackSession())
        } else DefaultPlaybackSession()
    }

    override fun create(context: Context, extra: Any?): ZenteMex = com.naver.zentemex.player.EnterPlayer()

    private class ObservableSession(private val session: PlaybackSession) : PlaybackSession {
        override fun onMediaLoaded(player: ZenteMex, media: Media) {
            // The player is recorded before the wrapped session is told, and the debouncer
            // reevaluates whether any player remains active.
            activePlayers[player] = media
            session.onMediaLoaded(player, media)
            debouncer.onNext(EVT_ADD_OR_REMOVE_PLAYER)
        }

        override fun createLoader(player: ZenteMex, source: Source): Loader? = session.createLoader(player, source)
        override fun onPlayerReleased(player: ZenteMex) {
            activePlayers.remove(player)
            session.onPlayerReleased(player)
            debouncer.onNext(EVT_ADD_OR_REMOVE_PLAYER)
        }

        override fun onPriorityChanged(player: ZenteMex, priority: Int, previousPriority: Int) =
            session.onPriorityChanged(player, priority, previousPriority)

        override fun onError(player: ZenteMex, error: ZenteMexException) =
            session.onError(player, error)

        override fun onMediaStarted(player: ZenteMex, media: Media) = session.onMediaStarted(player, media)

        override fun onMediaEnded(player: ZenteMex, media: Media) = session.onMediaEnded(player, media)
    }

    /**
     * The same login cookie is sent to both domains; with no login the map is null.
     */
    override val cookies: Map<String, String>? get() =
        LoginManager.getLoginCookie()?.let { mapOf(".apis.naver.com" to it, ".vlive.tv" to it) }

    override val name: String get() = this.appName
    override val userId: String? get() = LoginManager.getUserCode()

    // keys are the player focus priorities: PIP, END, FEED, BG_AUDIO, CAST
    override val analyticsProperties: Map<Int, AnalyticsProperties> get() = mapOf(
        30 to AnalyticsProperties.pip,
        100 to AnalyticsProperties.normalEnd,
        500 to AnalyticsProperties.normalFeed,
        20 to AnalyticsProperties.bg,
        0 to AnalyticsProperties.cast
    )

    /**
     * A user seq of -1 means no user, and no id is reported.
     */
    override val userIdNo: String? get() =
        LoginManager.getUserSeq().takeIf { it != -1 }?.toString()

    // this app's configuration names no region and runs nothing on install
    override val region: String? get() = null
    override val initializer: (InstalledConfiguration.() -> Unit)? get() = null
    override val userAgent: String
        get() = com.naver.zentemex.buildUserAgent(name, com.naver.zentemex.getDefaultUserAgent(application))

    // variable
    private val logger = Logger.create(javaClass)
    private var appName = "v_a"
    private val debugMode = V.Config.DEBUG
    override val application: Application by lazy { V.self() }
    /**
     * Real servers use the VLIVE id and others use the alternate value from ServiceId.
     */
    override val serviceId =
        if (V.Config.isRealServer()) ServiceId.VLIVE.id else ServiceId.VLIVE.devId
    private val loader: Loader = PlayerLoader

    private var neoProvider: String? = "neo"
    // endregion

    // region PlayerFocuses
    init {
        PlayerFocus.putHints(
            30 to "PIP",
            100 to "END",
            500 to "FEED",
            0 to "CAST",
            20 to "BG_AUDIO"
        )

        if (V.Config.SUPPORT_CAST) {
            val applicationContext = application
            CastOn.register(
                GoogleCastProvider.Factory(
                    applicationContext,
                    applicationContext.getString(R.string.google_cast_app_id),
                    playerFactory = GoogleCastPlayer.Factory(applicationContext)
                ),
                ExperimentalTvCastProviderFactory(applicationContext)
            )
            runSubscription {
                V.Preference.MEDIA_CAST.observeWith(true)
                    .subscribe { enabled ->
                        if (!enabled) {
                            // Turning media cast off also drops the selected device before cast is
                            // disabled.
                            CastOn.selectDevice(null)
                        }
                        CastOn.setEnabled(enabled)
                    }
            }
        } else {
            CastOn.setEnabled(false)
        }
    }

    private fun runSubscription(block: () -> Disposable) {
        block()
    }

    // focus 30 is the PIP service
    @JvmStatic
    val isPipRunning: Boolean
        get() = PlaybackService.hasSession(30)

    // focus 64 is the background audio service
    @JvmStatic
    val isBackgroundPlaybackRunning: Boolean
        get() = PlaybackService.hasSession(64)

    @JvmStatic
    val isCastRunning: Boolean
        get() = CastOn.isPlayerCasting(PlayerFocus.current?.player)

    @JvmStatic
    val isAnyPlaybackRunning: Boolean
        get() = isPipRunning || isBackgroundPlaybackRunning || isCastRunning

    @JvmStatic
    val hasActivePlayers: Boolean
        get() = activePlayers.isNotEmpty()

    @JvmStatic
    val isPopupPlaybackMode: Boolean
        get() = popupPlayback

    /**
     * Whether the home player panel is collapsed to its minimized bar; the home playback delegate
     * sets it from the panel offset and clears it when the playback UI goes away.
     */
    @JvmStatic
    var isMinimized: Boolean = false

    /**
     * Whether a player is active with its home panel expanded, i.e. not minimized.
     */
    @JvmStatic
    val isExpanded: Boolean
        get() = hasActivePlayers && !isMinimized
    // endregion

    // region Current Video
    @JvmStatic
    val currentVideo: VideoModel?
        get() = getCurrentPlayerSource()?.video

    @JvmStatic
    val currentVideoSeq: Int
        get() = getCurrentPlayerSource()?.video?.videoSeq ?: 0

    @JvmStatic
    val currentTitle: String
        get() = getCurrentPlayerSource()?.video?.title ?: ""

    @JvmStatic
    val currentChannelName: String
        get() = getCurrentPlayerSource()?.video?.channelName ?: ""

    @JvmStatic
    val currentVideoType: GA.VideoTypeTest
        get() = (getCurrentPlayerSource()?.video)?.let {
            when {
                it.isPaidVideo -> if (it.isLive) GA.VideoTypeTest.PAID_LIVE else GA.VideoTypeTest.PAID_VOD
                else -> if (it.isLive) GA.VideoTypeTest.LIVE else GA.VideoTypeTest.VOD
            }
        } ?: GA.VideoTypeTest.VOD

    @JvmStatic
    val isEnteredSchemeVideo: Boolean
        get() = V2PlaybackContext.getInstance(V.self()).getVideo()?.isEnteredScheme ?: false
    // endregion

    // region Playlist
    private val playlistSources = mutableListOf<PlayerSource>()

    @JvmStatic
    fun clearPlaylist() {
        playlistSources.clear()
    }

    @JvmStatic
    fun addCurrentToPlaylist() {
        getCurrentPlayerSource()?.let(playlistSources::add)
    }

    @JvmStatic
    fun removeCurrentFromPlaylist() {
        getCurrentPlayerSource()?.let {
            // Removes only the first occurrence; addCurrentToPlaylist does not check for
            // duplicates, so repeated adds leave copies behind.
            playlistSources.indexOf(it)
                .takeIf { index -> index >= 0 }
                ?.let(playlistSources::removeAt)
        }
    }

    @JvmStatic
    fun isPlayingSource(source: PlayerSource?): Boolean {
        return isBackgroundPlaybackFor(source?.video)
    }

    @JvmStatic
    fun getPreviousPlayerSource(): PlayerSource? {
        val current = getCurrentPlayerSource() ?: return null
        // An empty playlist has no previous entry even when the current source is not in it.
        if (playlistSources.isEmpty()) {
            return null
        }

        val index = playlistSources.indexOf(current)
        // The first playlist entry has no previous one. A current source that is not in the
        // playlist falls back to the last entry instead.
        if (index == 0) {
            return null
        }

        return when {
            index < 0 -> playlistSources.last()
            else -> playlistSources[index - 1]
        }
    }
    // endregion


    // region restore service
    private var contextRef: WeakReference<Context>? = null

    @JvmStatic
    val isHighResolutionDevice: Boolean
        get() {
            // High resolution requires the version flag, Compat support, and a screen whose
            // shorter side is at least 1080 px; for example, a 1080x2280 screen qualifies while a
            // 720x1280 screen does not.
            return !(!V.Version.SUPPORT_HIGH_RESOLUTION
                || !Compat.isProtocolSupported(true)
                || Util.getCurrentDisplayModeSize(V.self()).let { min(it.x, it.y) } < 1080)
        }

    @Suppress("ControlFlowWithEmptyBody")
    private fun rememberContext(context: Context): WeakReference<Context> {
        // A new weak reference is made only when the context differs, so repeated calls from the
        // same activity reuse the same reference.
        if (this.contextRef?.get() != context) {
            this.contextRef = WeakReference(context)
        }
        return this.contextRef!!
    }

    @JvmStatic
    fun reset() {
        // Clears the placeholder source and the remembered context, and cancels any pending
        // delayed replay.
        currentSource = Null.PLAYER_SOURCE
        this.contextRef?.clear()
        runningDisposables.clear()
    }

    @JvmStatic
    fun releasePlayer() {
        restartServices(V.self())
        // STOP_PLAYBACK tells listeners to stop after the running services have been stopped.
        postEvent(STOP_PLAYBACK)
    }

    /**
     * True while the focused player stands paused, so the screen or dialog that paused it may
     * resume it.
     */
    @JvmStatic
    fun shouldResume(): Boolean = PlayerFocus.current?.player?.state == ZenteMex.State.PAUSED

    /**
     * True while a paused player is held by a PIP, cast or background audio service, the only
     * player that outlives the home screen.
     */
    @JvmStatic
    fun needsResume(): Boolean = shouldKeepPlayer() && shouldResume()

    /** Resumes the focused player. */
    @JvmStatic
    fun resume() {
        PlayerFocus.current?.player?.play()
    }

    @JvmStatic
    fun restoreBackgroundPlayback() {
        val currentPlayerSource = getCurrentPlayerSource()
        logger.verbose("restoreBackgroundPlayback: $currentPlayerSource")
        postEvent(RESTORE_PLAYBACK)
    }

    /**
     * True while a PIP (30), cast (0) or background audio (64) service session holds the player.
     */
    @JvmStatic
    fun shouldKeepPlayer(): Boolean = listOf(30, 0, 64).any { PlaybackService.hasSession(it) }

    // PIP (30), cast (0) and background audio (64) services
    @JvmStatic
    fun restartServices(context: Context) {
        listOf(30, 0, 64).forEach {
            if (PlaybackService.hasSession(it)) {
                PlaybackService.stop(context, it)
            }
        }
    }

    @JvmStatic
    fun runWithHomeActivity(context: Context, scheme: String, callback: (Activity) -> Unit) {
        var activity = ActivityUtils.getCurrentActivity()
        if (activity is SplashActivity) {
            activity = ActivityUtils.getPreviousActivity()
        }
        if (activity is HomeActivity) {
            if (hasActivePlayers) {
                // When a PIP, background or cast service is running, a 500 ms delay gives it time
                // before the restart and stop event, after which the callback runs on home.
                val delay = if (isAnyPlaybackRunning) 500L else 0L
                Handler().postDelayed({
                    releasePlayer()
                    callback(activity)
                }, delay)
            } else {
                callback(activity)
            }
        } else {
            val intent = Intent(context, HomeActivity::class.java)
            // Without home in front, home is brought up with CLEAR_TOP and the scheme is handed
            // over through the intent; the callback is not called on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            VSchemeWrapper.putSchemeIfExist(intent, scheme)
            context.startActivity(intent)
        }
    }
    // endregion

    // region Proxy Dash
    private var proxyDashEnabled: Boolean? = null

    @JvmStatic
    fun isProxyDashEnabled(): Boolean {
        if (V.Config.SUPPORT_PROXY_DASH) {
            // The Gpop value is read once and cached for the life of the process, so later changes
            // on the server are not seen until restart.
            if (proxyDashEnabled == null) {
                proxyDashEnabled = Gpop.get(V.self())
                    .asBoolean("optional.proxy.dash.and", true)
            }
            return proxyDashEnabled ?: false
        }
        return false
    }

    @JvmStatic
    fun isLowLatencySource(source: PlayerSource): Boolean {
        return isLowLatencyEnabled(source.video)
    }

    @JvmStatic
    fun isLowLatencyEnabled(video: VideoModel): Boolean {
        return isProxyDashEnabled() && video.isSupportLowLatency
    }
    // endregion

    // region Api
    val api by lazy { PlaybackApi(application) }
    // endregion

    // region Player Capability
    @JvmStatic
    fun isBackgroundSupported(video: VideoModel?): Boolean {
        // A null, paid, 360 or channel-plus video blocks background playback regardless of the
        // preference.
        return isBackgroundPreferenceEnabled(video == null || video.isPaidVideo || video.is360Video || video.channelPlusPublicYn)
    }

    @JvmStatic
    @SuppressLint("NewApi")
    fun isPipEligible(video: VideoModel?, checkLogin: Boolean = false): Boolean {
        if (V.Config.SUPPORT_PIP) {
            return when {
                !isHighResolutionDevice -> false
                video == null -> false
                video.is360Video -> false
                // A VOD whose on-air start lies in the future is not yet playable, so PIP is
                // refused.
                video.isVod && TimeUtils.isFutureDateTime(video.onAirStartAt) -> false
                checkLogin && !CaptionTextFormatter.canDrawOverlays(V.self()) -> false
                else -> V.Preference.PIP_PLAYBACK.getBoolean(V.self())
            }
        }
        return false
    }

    @JvmStatic
    fun isBackgroundPreferenceEnabled(blocked: Boolean): Boolean {
        if (V.Config.SUPPORT_BACKGROUND_PLAYBACK) {
            if (!blocked) {
                return V.Preference.BACKGROUND_PLAYBACK.getBoolean(V.self())
            }
        }
        return false
    }

    @JvmStatic
    fun isMediaCastEnabled(): Boolean {
        return V.Config.SUPPORT_CAST && V.Preference.MEDIA_CAST.getBoolean(V.self())
    }

    @JvmStatic
    fun isPopupPlaybackAllowed(video: VideoModel?): Boolean {
        if (!V.Config.SUPPORT_POPUP_PLAYBACK) {
            return false
        }
        return when {
            video == null -> false
            !isHighResolutionDevice -> false
            else -> when {
                video.isPaidVideo || video.is360Video || video.channelPlusPublicYn -> false
                else -> V.Preference.POPUP_PLAYBACK.getBoolean(V.self())
            }
        }
    }

    @JvmStatic
    fun setPopupPlaybackMode(enable: Boolean) {
        this.popupPlayback = enable
    }

    private var popupPlayback = false

    @JvmStatic
    @Suppress("UselessCallOnNotNull")
    fun isDeviceCompatible(live: Boolean, liveSubscribed: Boolean): Boolean {
        if (!Compat.isAdaptiveStreamingEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.MODEL.contains("LG-F200")) {
            return false
        }
        if (live) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false
            }
            if (liveSubscribed) {
                // Lollipop builds of SM-N910 devices cannot play subscribed live streams; other
                // subscribed live streams need Marshmallow or later.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && Build.MODEL.toUpperCase().contains(
                        "SM-N910"
                    )
                ) {
                    return false
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    val isScreenInteractive: Boolean
        get() {
            // Any failure, or a missing PowerManager, counts as interactive so that PIP is not
            // blocked.
            return runCatching {
                val powerManager = V.self().getSystemService(Context.POWER_SERVICE) as? PowerManager
                val isInteractive = when {
                    // isScreenOn is used below API 20, where isInteractive does not exist.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH -> powerManager?.isScreenOn
                    else -> powerManager?.isInteractive
                }
                isInteractive ?: true
            }.getOrDefault(true)
        }

    @JvmStatic
    fun isLiveCompatible(video: VideoModel?): Boolean {
        val live = video?.isLive ?: false
        val liveSubscribed = video?.specialLiveYn ?: false
        // The subscription check counts only for live videos.
        return isDeviceCompatible(live, live && liveSubscribed)
    }

    @JvmStatic
    fun canPlayWithoutLogin(source: PlayerSource): Boolean {
        val video = source.video
        return AbTest.canPlayLogoutPlayback() && !video.isPaidVideo && !video.channelPlusPublicYn
    }

    @JvmStatic
    fun hasOverlayPermission(): Boolean {
        // If the overlay check throws, permission is assumed so PIP is not blocked.
        return runCatching {
            CaptionTextFormatter.canDrawOverlays(V.self())
        }.getOrDefault(true)
    }
    // endregion

    // region State
    @JvmStatic
    fun startCastPlaybackOnBackground(
        onStarted: () -> Unit,
        onError: (Throwable) -> Unit,
    ): Boolean {
        val ip = PlayerFocus.current?.player

        if (ip == null) {
            return false
        }

        if (!isMediaCastEnabled()) {
            return false
        }

        if (!isCastRunning) {
            return false
        }

        // Casting is not started for a player in error or a live stream that has ended.
        if (ip.state == ZenteMex.State.ERROR || ip.liveStatus == LiveStatus.ENDED) {
            return false
        }

        logger.info("startCastPlaybackOnBackground: ${
            PlayerFocus.current?.player?.let { "#${it.media?.video?.videoSeq} `${it.media?.mediaMeta?.title}`" } ?: ""
        }")

        clearPlaylist()

        PlaybackService.start(V.self(), 0) { index, exception ->
            if (exception == null) {
                onStarted()
            } else {
                onError(exception)
            }
        }
        return true
    }

    @JvmStatic
    fun startPictureInPicture(
        activity: Activity,
        returnPip: Boolean = false,
        onBeforeStart: (Disposable) -> Unit,
        onStarted: () -> Unit,
        onError: (Throwable) -> Unit,
    ): Boolean {
        val ip = PlayerFocus.current?.player ?: return false
        val media = ip.media ?: return false
        val video = media.video ?: return false

        if (!isPipEligible(video, checkLogin = true)) {
            return false
        }

        if (isPipRunning) {
            return false
        }

        if (isCastRunning) {
            return false
        }

        if (ip.state == ZenteMex.State.ERROR || ip.liveStatus == LiveStatus.ENDED) {
            return false
        }

        if (!isScreenInteractive) {
            return false
        }

        if (video.isLive) {
            // A live stream that is still booked or has ended has nothing to play, so the mode is
            // not entered; an unknown status is allowed.
            when ((ip.liveProvider as? VLiveProvider)?.liveStatus) {
                LiveStatus.BOOKED,
                LiveStatus.ENDED -> {
                    return false
                }
                else -> Unit
            }
        }

        if (!hasOverlayPermission()) {
            return false
        }

        logger.info("startPictureInPicture: #${video.videoSeq} `${media.mediaMeta.title}`")

        // On return to PIP the player must not auto-play; on a fresh PIP start auto-play stays
        // allowed.
        ip.extras["can_auto_play"] = !returnPip

        val windowManager = activity.windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        val w = size.x
        val h = size.y
        // The 1x1 rect at the far corner of the portrait-oriented screen sets the starting bounds
        // of the PIP window; on a 1080x1920 screen it is (1079,1919)-(1080,1920).
        val px = min(w, h)
        val py = max(w, h)

        val args = Bundle()
        val bounds = Rect(px - 1, py - 1, px, py)
        PlaybackService
            .start(V.self(), 30, with(PipSession) { args.setEntranceRect(bounds) }) { index, exception ->
                if (exception == null) {
                    onStarted()
                } else {
                    onError(exception)
                }
            }
            .let { Disposables.fromRunnable(it) }
            .let(onBeforeStart)
        return true
    }

    @JvmStatic
    fun startBackgroundAudio(
        onStarted: () -> Unit,
        onError: (Throwable) -> Unit,
    ): Boolean {
        val ip = PlayerFocus.current?.player ?: return false

        val media = ip.media ?: return false

        val video = media.video ?: return false

        if (!isBackgroundSupported(video)) {
            return false
        }

        // This call returning true blocks background audio.
        if (ip.isContentPlaying) {
            return false
        }

        if (ip.state == ZenteMex.State.ERROR || ip.liveStatus == LiveStatus.ENDED) {
            return false
        }


        if (video.isLive) {
            when ((ip.liveProvider as? VLiveProvider)?.liveStatus) {
                LiveStatus.BOOKED,
                LiveStatus.ENDED -> {
                    return false
                }
                else -> Unit
            }
        }

        // Background audio starts a fresh queue, so any earlier playlist is dropped.
        clearPlaylist()

        logger.info("startBackgroundAudio: #${video.videoSeq} `${media.mediaMeta.title}`")

        PlaybackService.start(V.self(), 64) { index, exception ->
            if (exception == null) {
                onStarted()
            } else {
                onError(exception)
            }
        }
        return true
    }
    // endregion

    // region Logout
    private val runningDisposables = CompositeDisposable()
    private val loginDisposables = CompositeDisposable()
    private var backgroundActive = false
    /**
     * Weak keys let players that were never released drop out without holding the map non-empty
     * forever.
     */
    private val activePlayers: WeakHashMap<ZenteMex, Media> = WeakHashMap()
    private val debouncer: PublishSubject<Int> = PublishSubject.create()

    /**
     * activePlayers changes on each add or remove, and the 100 ms debounce folds bursts, such as a
     * player swap, into one state check, so the logout listener does not flap.
     */
    init {
        runSubscription {
            debouncer
                .filter { it == EVT_ADD_OR_REMOVE_PLAYER }
                .debounce(100, TimeUnit.MILLISECONDS, RxSchedulers.computation())
                .subscribe {
                    setBackgroundActive(activePlayers.isNotEmpty())
                }
        }
    }

    private fun setBackgroundActive(active: Boolean) {
        // Acts only on real transitions, so the logout subscription is added once per active
        // period.
        if (this.backgroundActive == active) {
            return
        }
        this.backgroundActive = active
        onRunningStateChanged(active)
    }

    private fun onRunningStateChanged(active: Boolean) {
        if (active) {
            // While any player is active, a logout releases the player: the services are stopped
            // and playback stops.
            RxBus.from(V.self())
                .filter { it is tv.vlive.application.Event.Logout }
                .subscribe {
                    releasePlayer()
                }
                .let(loginDisposables::add)
        } else {
            loginDisposables.clear()
        }
    }
    // endregion

    // region Playback
    private var currentSource: PlayerSource = Null.PLAYER_SOURCE

    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    @JvmStatic
    fun observeEvents(): Observable<Event> = eventSubject

    @JvmStatic
    fun observeEventsOfType(type: Int): Observable<Event> {
        return eventSubject.filter { it.type == type }
    }

    @JvmStatic
    fun postEvent(@EventType type: Int, obj: Any?) {
        postEvent(type, 0, 0, obj)
    }

    @JvmStatic
    @JvmOverloads
    fun postEvent(@EventType type: Int, arg1: Long = 0, arg2: Long = 0, obj: Any? = null) {
        eventSubject.onNext(Event(type, arg1, arg2, obj))
    }

    @JvmStatic
    fun getCurrentPlayerSource(): PlayerSource? {
        return PlayerFocus.current?.player?.source as? PlayerSource
    }

    @JvmStatic
    fun startOfflinePlayback(activity: Activity, downloadId: Int): Boolean {
        val video = CaptionTextFormatter.getDownloadItem(activity, downloadId)?.video ?: return false
        return startPlaybackInternal(
            activity,
            PlayerSource.create(video).transform { it.copy(offline = true) },
            false
        )
    }

    @JvmStatic
    fun startPlayback(
        activity: Activity,
        source: PlayerSource,
    ) {
        startPlaybackInternal(activity, source, true)
    }

    @JvmStatic
    fun startPlayback(
        activity: Activity,
        source: PlayerSource,
        requireLogin: Boolean,
    ) {
        startPlaybackInternal(activity, source, requireLogin)
    }

    /**
     * Starts playback of a video known only by its seq; the loader fetches the rest. Returns
     * whether playback (or the login it needs) was started.
     */
    @JvmStatic
    fun playVideo(activity: Activity, videoSeq: Int): Boolean {
        val video = VideoModel()
        video.videoSeq = videoSeq
        return startPlaybackInternal(activity, PlayerSource.create(video), true)
    }

    /**
     * Stops the current playback before another screen takes over: STOP_PLAYBACK tells the
     * playback listeners to stop.
     */
    @JvmStatic
    fun stopPlayer() {
        postEvent(STOP_PLAYBACK)
    }

    private fun startPlaybackInternal(
        activity: Activity,
        source: PlayerSource,
        requireLogin: Boolean,
    ): Boolean {
        logger.info("startPlayback: host=${activity.javaClass.simpleName}, source=$source")

        val video = source.video
        // A 360 video cannot be cast, so any selected cast device is dropped and the cast overlay
        // hidden before playback begins.
        if (video != null && video.is360Video && CastOn.isConnected) {
            CastOn.selectDevice(null)
            V2PlaybackContext.getInstance(activity).overlayVisible.setValue(false)
        }

        // Login is demanded when the source cannot play logged out, or when the user is already
        // logged in; only a logged-out user with a source that allows logout playback skips this
        // branch and plays at once.
        if (requireLogin && (!canPlayWithoutLogin(source) || LoginManager.isLoggedIn())) {
            val activityLife = (activity as? RxActivity)?.lifecycle()
            val authStream = AuthManager.from(activity)
                .login(activity)
                .take(1)
                .flatMap {
                    when {
                        !it -> Observable.just(false)
                        // When login succeeds while the host activity is not active, playback
                        // waits for its next start event so the playback screen is never launched
                        // from a stopped activity.
                        activityLife != null && !activityLife.isActive() -> activityLife.startEvents().take(
                            1
                        ).map { true }
                        else -> Observable.just(true)
                    }
                }
                .subscribe({
                    if (it) {
                        startPlaybackNow(activity, source)
                    }
                }, {
                    Functions.emptyConsumer<Throwable>()
                })
            // Disposing the auth stream when the activity is destroyed drops a pending login
            // result, so playback never starts for an activity that has gone away.
            activityLife?.onDestroy { authStream.dispose() }
            // True here means the login flow was started, not that playback began; playback may
            // still never start if login fails or is cancelled.
            return true
        }

        return startPlaybackNow(activity, source)
    }

    private fun startPlaybackNow(
        activity: Activity,
        source: PlayerSource,
    ): Boolean {
        val video = source.video
        if (video != null) {
            VideoInfoManager.from(V.self()).removeInfo(video)
        }

        // Popup playback keeps the video in the home screen rather than opening PlaybackActivity.
        // The inner check repeats the outer one, so any activity reaching it is treated as
        // allowed.
        if (video != null && isPopupPlaybackAllowed(video)) {
            val isHome = activity is HomeActivity
            if (isHome || isPopupPlaybackAllowed(video)) {
                // From a screen other than home, the host activity is finished and home is opened.
                // The source is played two seconds after home next starts, so home has time to
                // settle before playSource runs.
                if (!isHome) {
                    ActivityManager.from(activity).finish(activity.javaClass)
                    ActivityManager.from(activity)
                        .onStart(HomeActivity::class.java)
                        .take(1)
                        .delay(2, TimeUnit.SECONDS, RxSchedulers.computation())
                        .subscribe { ActivityUtils.playSource(ActivityUtils.getCurrentActivity(), source) }
                        .let { runningDisposables.add(it) }
                    ActivityUtils.openHome(activity)
                    return true
                }

                // The remembered context is held weakly, so a destroyed activity can be collected;
                // a null get() below means it is already gone.
                val contextRef = rememberContext(activity)
                // An active remembered activity gets the source through a START_PLAYBACK event.
                // Otherwise it is relaunched with a view URI, or through the package launch intent
                // if it has been collected.
                if ((contextRef.get() as? RxActivity)?.lifecycle()?.isActive == true) {
                    postEvent(START_PLAYBACK, source)
                } else {
                    when {
                        contextRef.get() == null -> {
                            getLaunchIntent(source.video)
                        }
                        else -> {
                            Intent(activity, contextRef.get()!!.javaClass).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                data = getVideoUri(video)
                            }
                        }
                    }?.let {
                        activity.startActivity(it)
                    } ?: return false
                }
                return true
            }
        }

        // Posted before the playback screen opens so listeners can give up player focus. It is
        // skipped when the host is already PlaybackActivity, which swaps its own source.
        if (activity !is PlaybackActivity) {
            postEvent(FOCUS_CHANGED)
        }
        val intent = Intent(activity, PlaybackActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.putExtras(PlaybackFragment.createArguments(source))
        activity.startActivity(intent)
        return true
    }

    fun getVideoUri(video: VideoModel): Uri {
        return Uri.parse("globalv://view?videoseq=${video.videoSeq}&type=${if (video.isLive) "live" else "vod"}")
    }

    fun getLaunchIntent(video: VideoModel?): Intent? {
        return V.self()
            .packageManager
            .getLaunchIntentForPackage(V.self().packageName)
            ?.also { intent ->
                video?.let { intent.data = getVideoUri(it) }
            }
    }

    @JvmStatic
    fun getNextSourceIfEnabled(context: Context, video: VideoModel?): PlayerSource? {
        if (!V.Preference.AUTO_PLAY_NEXT.getBoolean(context)) {
            return null
        }
        return when {
            video == null -> null
            // Null.VIDEO is the empty placeholder and has no next video.
            video == Null.VIDEO -> null
            else -> getNextSource(video)
        }
    }

    private val NextSourceLog = Logger.forTag("NextSource")

    @JvmStatic
    fun getNextSource(fromVideo: VideoModel?): PlayerSource? {
        val videoList = VideoList.from(fromVideo)

        // The caller tag, four frames up, is built only when the logger is enabled, which avoids
        // walking the stack on every call.
        if (NextSourceLog.isEnabled) {
            NextSourceLog.setPrefix("video ")
            NextSourceLog.info("getNextSource() from ${Logger.callerTag(4)}")
        }

        if (videoList == null || videoList.isEmpty()) {
            NextSourceLog.verbose("Empty video list")
            return null
        }

        for (nextVideo in videoList) {
            // Candidates that the running mode (popup, PIP or background audio) cannot play are
            // skipped, so auto-play never hands over a video that would end that mode.
            if (popupPlayback && !isPopupPlaybackAllowed(nextVideo)) {
                NextSourceLog.info("skip: popup player is not supported: nextVideo")
                continue
            }

            if (isPipRunning && !isPipEligible(nextVideo, true)) {
                NextSourceLog.info("skip: PIP is not supported: nextVideo")
                continue
            }

            if (isBackgroundPlaybackRunning && !isBackgroundSupported(nextVideo)) {
                NextSourceLog.info("skip: Background Playback is not supported: nextVideo")
                continue
            }

            // Decides on the first candidate that passes every mode filter. Type 1 looks up the
            // follower of fromVideo in the list; type 3 plays the candidate itself. Any other type
            // moves on to the next candidate.
            return when (videoList.type) {
                1 -> {
                    val video = videoList.findNext(fromVideo)
                    if (video == null) {
                        NextSourceLog.verbose("No next video from prevVideo")
                        return null
                    }
                    NextSourceLog.debug("success: ${video.toSimpleString()}")
                    // The candidate's representPlaylistSeq tags the new source with its playlist,
                    // and autoPlayPrevVideoSeq records the candidate as the video played before.
                    PlayerSource.create(video, nextVideo.representPlaylistSeq)
                        .transform {
                            it.copy(
                                autoPlayPrevVideoSeq = nextVideo.videoSeq,
                                makeMoment = false
                            )
                        }
                }

                3 -> {
                    if (nextVideo != null) {
                        NextSourceLog.debug("success: ${nextVideo.toSimpleString()}")
                        PlayerSource.create(nextVideo)
                            .transform {
                                it.copy(
                                    autoPlayPrevVideoSeq = nextVideo.videoSeq,
                                    makeMoment = false
                                )
                            }
                    } else {
                        NextSourceLog.verbose("No next video from prevVideo")
                        return null
                    }
                }

                else -> {
                    NextSourceLog.verbose("Unsupported video list type: ${videoList.type}")
                    continue
                }
            }
        }
        NextSourceLog.verbose("No next video")
        return null
    }

    @JvmStatic
    fun isBackgroundPlaybackFor(video: VideoModel?): Boolean {
        return isBackgroundPlaybackRunning && isCurrentVideo(video)
    }

    @JvmStatic
    fun isCurrentVideo(video: VideoModel?): Boolean {
        if (video == null) {
            return false
        }
        // True only when the focused source has the same video sequence; with no current source
        // the result is null, which is not 0, so false.
        return getCurrentPlayerSource()?.let {
            ModelComparators.VIDEO_SEQ.compare(it.video, video)
        } == 0
    }
    // endregion

    private const val EVT_ADD_OR_REMOVE_PLAYER = 1
    const val START_PLAYBACK = 0
    const val RESTORE_PLAYBACK = 1
    const val STOP_PLAYBACK = 2
    const val FOCUS_CHANGED = 3
    const val BACKGROUND_PLAYBACK = 4
}
