package tv.vlive.ui.v2Playback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.palette.graphics.Palette

import com.naver.zentemex.Media
import com.naver.zentemex.MediaText
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.ErrorType
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.toPriorityString
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.video.DisplayMode
import com.naver.support.util.ColorUtils
import com.naver.support.util.ListUtils
import com.naver.support.util.ViewUtils
import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogBuilder
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.hasLightStick
import com.naver.vapp.model.v.common.isChannelPlusChannel
import com.naver.vapp.model.v.common.isPortrait
import com.naver.vapp.model.v.common.isVod
import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.setting.Language
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.ui.common.ActivityUtils
import com.naver.vapp.ui.end.model.EndLiveStatusModel
import com.naver.vapp.ui.end.model.convertMediaToPlayInfoSpriteModel
import com.naver.vapp.utils.AbTest
import com.naver.vapp.utils.ImageUtil
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.RxBus

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.isPortrait
import tv.vlive.application.Event
import tv.vlive.application.StickManager
import tv.vlive.feature.playback.PlaybackDebug
import tv.vlive.feature.playback.PlaybackSettings
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError
import tv.vlive.feature.playback.zentemex.error.UpcomingException
import tv.vlive.feature.playback.zentemex.playerSource
import tv.vlive.feature.playback.zentemex.product
import tv.vlive.feature.playback.zentemex.util.timeline
import tv.vlive.feature.playback.zentemex.util.findVideoStream
import tv.vlive.feature.playback.zentemex.util.videoStreams
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.LightStickCounter
import tv.vlive.model.ModelComparators
import tv.vlive.model.Null
import tv.vlive.model.Stick
import tv.vlive.ui.home.ActivityResultEvent
import tv.vlive.ui.home.HomeActivity
import tv.vlive.ui.playback.PlaybackActivity
import tv.vlive.ui.v2Playback.model.PlaybackStatus
import tv.vlive.ui.v2Playback.model.Timeline
import tv.vlive.util.Logger
import com.naver.vapp.shared.util.ToastUtil

class V2VideoFragment : V2PlaybackBaseFragment(), EventListener, AnalyticsListener {
    private val logger = Logger.forTag("V2VideoFragment")
    private val backgroundColor = Color.parseColor("#14141a")
    private val shadeColor = Color.parseColor("#66000000")

    private var debugView: View? = null
    private var castView: View? = null
    private var networkDialog: Dialog? = null
    private var playerFocus: PlayerFocus? = null
    private var pendingPlayWhenReady: Boolean? = null
    private var playbackStarted = false

    // 이전 슬라이드 오프셋 (1 = 최대 크기)
    private var lastSlideOffset: Float? = null
    private var backgroundPlayback = false

    // Views of fragment_video_v2, looked up by id.
    private val playView: VPlayerView get() = requireView().findViewById(R.id.playView)
    private val subtitleView: TextView get() = requireView().findViewById(R.id.subtitleView)
    private val shutter: View get() = requireView().findViewById(R.id.shutter)
    private val adView: View get() = requireView().findViewById(R.id.adView)
    private val videoContainer: View get() = requireView().findViewById(R.id.videoContainer)
    private val playbackBackground: View get() = requireView().findViewById(R.id.playbackBackground)
    private val playbackBlackBackground: View get() = requireView().findViewById(R.id.playbackBlackBackground)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (PlaybackDebug.enableDebugOverlay) {
            requireView().findViewById<ViewStub>(R.id.playbackDebugStub).setOnInflateListener { _, inflated ->
                debugView = inflated
                observeDebugInfo()
            }
            requireView().findViewById<ViewStub>(R.id.playbackDebugStub).visibility = View.VISIBLE
        }
        requireView().findViewById<ViewStub>(R.id.playbackCastStub).setOnInflateListener { _, inflated ->
            castView = inflated
            updateCastUi()
        }
        takePlayerFocus("onCreateView")
        observeStreams()
    }

    private fun buildIntentFilter() {
        val source = playbackContext.getPlayerSource()
        // Offline sources do not watch the network.
        if (source != null && source.isOffline) {
            return
        }
        // The error branch refreshes the flags too, reports a network error and stops the focused
        // player. In both branches, the Wi-Fi and network flags are updated before onCheckNetwork
        // observers react.
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable().subscribe({
            playbackContext.wifiConnected.value = NetworkUtil.isWifiConnected()
            playbackContext.networkConnected.value = NetworkUtil.isNetworkAvailable()
        }, {
            playbackContext.wifiConnected.value = NetworkUtil.isWifiConnected()
            playbackContext.networkConnected.value = NetworkUtil.isNetworkAvailable()
            val e = ZenteMexException(ErrorType.UNKNOWN, "NetworkError", Throwable("NetworkError"))
            onError(e)
            PlayerFocus.current?.player?.stop()
        }))
    }

    /**
     * Dismisses the network dialog and clears the field. It does nothing if the dialog is not
     * showing.
     */
    private fun getContextValue() {
        networkDialog?.apply {
            if (isShowing) {
                dismiss()
                networkDialog = null
            }
        }
    }

    private val player: ZenteMex?
        get() = playerFocus?.player

    private fun observeDebugInfo() {
        logger.debug("initDebug")
        disposeOnDestroy(Observable.merge<Any>(
            playbackContext.playerState,
            playbackContext.watchMode,
            playbackContext.getVisibilities(),
            playbackContext.popupPlayerSlideOffset
        ).subscribe {
            // The debug overlay shows only while a live stream plays at full size outside watch
            // mode.
            val visible = playbackContext.isPlaying
                    && !playbackContext.isWatchMode
                    && playbackContext.isLive()
                    && playbackContext.popupPlayerSlideOffset.value == 1.0f

            debugView?.findViewById<TextView>(R.id.debug_info_text)?.let {
                animateView(it, visible)
            }
        }, Observable.merge<Any>(
            playbackContext.bitrate,
            playbackContext.trackInfo
        ).subscribe {
            val bitrate = playbackContext.bitrate.value
            val avgBitrate = playbackContext.averageBitrate.value
            val trackInfo = playbackContext.trackInfo.value

            var debugStr = "" +
                    "Bitrate: " + bitrate / 1000.0 + "\n" +
                    "Avg Bitrate " + avgBitrate / 1000.0 + "\n" +             // avg. video bitrates
                    "ABR Policy: " + (if (!V.Preference.ABR_BUFFER_POLICY.get(activity) && !AbTest.isBufferAdaptivePolicy()) "bandwidth" else "buffer") + "\n"

            val streams = playbackContext.mediaStreams.value
            if (!streams.isNullOrEmpty()) {
                debugStr += "\n"
                for (stream in streams) {
                }
            }

            debugView?.findViewById<TextView>(R.id.debug_info_text)?.apply {
                text = debugStr
            }
        })
    }

    private fun observeStreams() {
        disposeOnDestroy(
            Observable.merge(
                playbackContext.networkConnected,
                playbackContext.wifiConnected)
                .subscribe {
                    onCheckNetwork()
                }
        )

        disposeOnDestroy(
            Observable.merge<Any>(
                playbackContext.popupPlayerSlideOffset,
                playbackContext.pictureInPictureState
            ).map { playbackContext.popupPlayerSlideOffset.value }
                .subscribe { updateUi(it) }
        )
        disposeOnDestroy(
            Observable.merge<Any>(
                playbackContext.videoSize,
                playbackContext.screenOrientation
            ).debounce(400, TimeUnit.MILLISECONDS, RxSchedulers.mainThread())
                .subscribe {
                    // Throws if the slide offset has never been set.
                    val offset = playbackContext.popupPlayerSlideOffset.value!!
                    updateUi(offset)
                }
        )
        disposeOnDestroy(playbackContext.actions()
            .subscribe { action ->
                when (action.type) {
                    1 -> {
                        val source = action.payload as PlayerSource
                        // A positive num means start playing. Otherwise the source is only
                        // prepared.
                        val play = action.arg1 > 0
                        startPlayback2(source, play)
                    }
                    10 -> {
                        setScaleMode(action.arg1.toInt())
                        updateUi(playbackContext.popupPlayerSlideOffset.value!!)
                    }
                    3 -> {
                        player?.play()
                    }
                    4 -> {
                        player?.pause()
                    }
                    5 -> {
                        replay()
                    }
                    6 -> {
                        player?.seekTo(action.arg1)
                    }
                    7 -> {
                        val player = player ?: return@subscribe
                        // Relative seek, clamped to the range 0 to q(), so stepping past either
                        // end lands on it. For example, a position of 5000 with num = -10000 seeks to 0.
                        player.seekTo(Math.min(Math.max(0L, player.currentPosition + action.arg1), player.duration))
                    }
                    13 -> {
                        selectVideoTrackById(action.payload as String)
                    }
                    14 -> {
                        selectSubtitle(action.payload as String?)
                    }
                    20 -> {
                        takeCapture(action.arg1.toInt(), action.arg2.toInt())
                    }
                    21 -> {
                        setPlaybackSpeed(action.payload as Int)
                    }
                    22 -> {
                        applyDisplayMode(action.payload as DisplayMode)
                    }
                    23 -> {
                        applyLatency(action.payload as V2PlaybackContext.Latency)
                    }
                    24 -> {
                        val player = player ?: return@subscribe
                        playbackContext.playbackPosition.value = V2PlaybackContext.PlaybackPosition(
                            player.currentPosition, player.bufferedPosition, player.duration)
                    }
                }
            }
        )
        disposeOnDestroy(
            playbackContext.mediaStreams.subscribe {
                if (it.isNullOrEmpty())
                    return@subscribe
                // The globally focused player is preferred over this fragment's own reference,
                // which is null while focus is held elsewhere.
                val player = PlayerFocus.current?.player ?: player

                if (player != null) {
                    logger.debug("selected video track : ${player.videoTrack?.id}")
                    // With no explicit track, the selection reports the automatic track id.
                    playbackContext.videoTrack.value = player.videoTrack?.id ?: "video_auto"
                }
            }
        )
        disposeOnDestroy(
            playbackContext.mediaTexts.subscribe { list ->
                if (list.isNullOrEmpty())
                    return@subscribe

                val player = PlayerFocus.current?.player ?: player

                if (player != null) {
                    logger.debug("selected subtitle track : ${player.mediaText?.id}")
                    playbackContext.subtitleTrack.value = player.mediaText?.id ?: ""
                    // The saved subtitle language overrides the player's current subtitle when a
                    // track with that locale exists. The first match wins.
                    PlaybackSettings.getSubtitleLanguage(activity)?.let { lastSetLanguage ->
                        val locale = Language(lastSetLanguage).locale
                        for (cues in list) {
                            val language = cues.locale
                            if (language != null && language.equals(locale?.toString())) {
                                player.mediaText = cues
                                playbackContext.subtitleTrack.value = cues.id
                                break
                            }
                        }
                    }
                }
            }
        )
        disposeOnDestroy(RxBus.observe(activity as FragmentActivity)
            .filter { it is ActivityResultEvent }
            .cast(ActivityResultEvent::class.java)
            .filter { true }
            .subscribe({
                logger.debug("request permission currentFocus : ${PlayerFocus.currentPriority}")
                // After an activity result (the overlay permission), play resumes only if the
                // focus is held by owner 100, the id used in takePlayerFocus.
                if (PlayerFocus.currentPriority == 100) {
                    playbackContext.play()
                }
            }, { e ->
                logger.error("PIP Overlay permission error $e")
            })
        )

        disposeOnDestroy(playbackContext.momentPickMode
            .subscribe { pickMode ->
                if (!pickMode) {
                    // Leaving moment-pick mode restarts the current source from the beginning.
                    playbackContext.playerSource.value = playbackContext.playerSource.value.transform { it.copy(positionMs = 0L) }
                    playbackContext.play()
                }
            }
        )

        disposeOnDestroy(playbackContext.popupPlayerSlideOffset
                .filter { playbackContext.timeline.value == Timeline.AD }
                .subscribe {
                    val alpha = it
                    shutter.visibility = View.VISIBLE
                    shutter.alpha = 1 - alpha
                }
        )
    }

    /**
     * 캐스팅인 경우 true
     */
    private fun isCasting(): Boolean {
        // This requires both ad casting and cast play.
        return PlayerManager.isMediaCastEnabled() && PlayerManager.isCastRunning
    }

    private fun isInPlaybackScreen() = when (ActivityUtils.getCurrentActivity()) {
        is HomeActivity, is PlaybackActivity -> true
        else -> false
    }

    /**
     * The check compares video seq only. It is false whenever there is no target source, focused
     * player or media.
     */
    private fun isCurrentSource(): Boolean {
        val targetSource = playbackContext.getPlayerSource() ?: return false
        val player = PlayerFocus.current?.player ?: return false
        val currentSource = player.media?.playerSource ?: return false
        return ModelComparators.VIDEO_SEQ.compare(currentSource.video, targetSource.video) == 0
    }

    private fun isWifiConnected(): Boolean = playbackContext.wifiConnected.value!!

    private fun isPortraitVideo(): Boolean {
        // The screen resizes for this only in portrait, outside picture-in-picture, background
        // audio and cast, with auto resize enabled, on a video whose isPortrait is false.
        return (playbackContext.getVideo() != null
                && playbackContext.getVideo()!!.screenOrientation != null
                && !PlayerManager.isPipRunning
                && !PlayerManager.isBackgroundPlaybackRunning
                && !PlayerManager.isCastRunning
                && !V.Preference.DISABLE_AUTO_RESIZE.get(activity)
                && (playbackContext.getVideo()?.isPortrait?.not() ?: false)
                && isPortrait())
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
        val view = subtitleView
        // Blank cues, or subtitles disabled, hide the view instead of showing empty text.
        if (text.isNotBlank() && playbackContext.subtitleTrack.value.isNullOrEmpty().not()) {
            view.visibility = View.VISIBLE
            view.text = text
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onError(e: ZenteMexException) {
        super.onError(e)
        logger.info("Playback.onError: $e")
        setShutterVisible(true)
        // Access-denied and upcoming errors are not shown as player errors. They switch the UI to
        // the preview or coming-soon timeline.
        if (e.cause is AccessDeniedException || e.cause is UpcomingException) {
            var canPlay = false
            val accessDeniedException = if (e.cause is AccessDeniedException) e.cause as AccessDeniedException else null
            val upComingException = if (e.cause is UpcomingException) e.cause as UpcomingException else null
            if (accessDeniedException != null) {
                (accessDeniedException.extra as? Product)?.apply {
                    playbackContext.product.value = accessDeniedException.extra as Product
                }

                accessDeniedException.enabled?.let {
                    // If a preview is available, canPlay is false. In that case the player is set
                    // to IDLE below rather than FINISHED.
                    canPlay = !accessDeniedException.enabled!!
                    if (canPlay) {
                        playbackContext.playerState.value = ZenteMex.State.FINISHED
                    }
                }
            } else {
                val product = upComingException!!.product
                applyVideoModel(upComingException.video, product = product)
            }
            val item = if (accessDeniedException != null) accessDeniedException.data as? VideoModel else upComingException!!.video

            item?.apply {
                playbackContext.video.value = item
            }
            // Access-denied errors always map to PREVIEW, even when the preview is unavailable.
            playbackContext.timeline.value = if (upComingException != null) Timeline.COMING_SOON else Timeline.PREVIEW
            if (!canPlay) {
                playbackContext.playerState.value = ZenteMex.State.IDLE
            }
        } else {
            playbackContext.error.value = e
            // The toast appears only for bad broadcasts while the network is up, so plain offline
            // errors do not show it.
            if (NetworkUtil.isNetworkAvailable() && playbackContext.getPlaybackError().reason == UiPlaybackError.Reason.BAD_BROADCAST) {
                Toast.makeText(activity, getString(R.string.vod_https_toast), Toast.LENGTH_SHORT).show()
            }
            playbackContext.hideComponent(V2PlaybackContext.UiComponent.BUFFERING)
            playbackContext.showComponent(V2PlaybackContext.UiComponent.ERROR)
        }
    }

    private fun onCheckNetwork() {
        logger.warn("onCheckNetwork  networkConnected : ${playbackContext.networkConnected.value}")
        // Nothing happens while offline. The checks run again once the connection returns.
        if (playbackContext.networkConnected.value!!.not()) return

        // Any open dialog is closed once streaming is allowed again, and pending playback resumes.
        if (isStreamingPlaybackAvailable(playbackContext.getPlayerSource())) {
            networkDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            resumeIfPending()
        } else {
            // Playback is paused and its play state remembered only once, before the dialog opens.
            // Repeated network changes while the dialog shows fall through to
            // checkNetworkForPlayback, which ignores them.
            if (playbackStarted) {
                val dialog = networkDialog
                if (dialog == null || !dialog.isShowing) {
                    val player = player
                    if (player != null && player.isActive) {
                        pendingPlayWhenReady = player.playWhenReady
                        player.pause()
                    }
                    checkNetworkForPlayback("onCheckNetwork playbackStarted")
                    return
                }
            }
            checkNetworkForPlayback("onCheckNetwork")
        }
    }

    /**
     * Playback Service 실행
     */
    private fun startPlaybackService(): Boolean {
        var started = false
        // 실행이 필요한 PlaybackService 세션을 시작한다.
        for (session in listOf(30, 0, 64)) {
            if (PlaybackService.hasSession(session)) {
                if (!started) {
                    started = true
                }
                // The application context from V.self() is used when the fragment is detached.
                context?.apply {
                    PlaybackService.stop(this, session)
                } ?: PlaybackService.stop(V.self(), session)
            }
        }
        // Starting the service always resets the picture-in-picture state to NONE.
        playbackContext.pictureInPictureState.value = V2PlaybackContext.PictureInPictureState.NONE
        return started
    }

    private fun replay() {
        val source = playbackContext.getPlayerSource()
        playbackContext.isClickedCancelAutoPlay.value = false
        if (source != null) {
            startPlayback2(source.transform { it.copy(positionMs = 0L) }, false)
        }
    }

    /**
     * Called on start and resume while the service runs, so the UI is rebuilt from the player
     * state held by the service.
     */
    private fun syncWithPlaybackService() {
        val state = (PlayerFocus.current?.player)?.state
        updateCastUi()
        // An error in the service player is shown here and the service sessions are restarted. The
        // rest of the sync is skipped.
        if (state == ZenteMex.State.ERROR) {
            val exception = PlayerFocus.current?.player?.exception
            if (exception != null) {
                onError(exception)
                startPlaybackService()
            }
            return
        }

        (PlayerFocus.current?.player)?.media?.let {
            it.playerSource?.apply {
                // If the service moved to another video, for example by autoplay, the context is
                // reset and the media, state and track lists are applied again before continuing.
                if (!isCurrentSource()) {
                    logger.debug("Source Changed in Service")
                    playbackContext.reset()
                    applyMedia((PlayerFocus.current?.player)?.media, true)
                    applyPlayerState(PlayerFocus.current?.player)
                    if (state != ZenteMex.State.FINISHED && state != ZenteMex.State.STOPPED) {
                        playbackContext.isClickedCancelAutoPlay.value = false
                    }
                    if (playbackContext.isAnyVisible(V2PlaybackContext.UiComponent.MOMENT_TAIL)) {
                        playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL)
                    }
                } else {
                    playbackContext.isClickedCancelAutoPlay.value = false
                }
                state?.let { playbackContext.timeline.value = (PlayerFocus.current?.player)?.timeline }
                if (state != playbackContext.playerState.value) {
                    playbackContext.playerState.value = state
                }
                // Not forced, so prepareToPlay keeps the same-video state and the player is not
                // reset.
                startPlayback2(this, false)
            }
        }
    }

    /**
     * @return true, if playWhenReady has been set, which means we should've already resume.
     */
    private fun resumeIfPending(): Boolean {
        logger.debug("resumeIfPending: pendingPlayWhenReady=$pendingPlayWhenReady")
        val playWhenReady = pendingPlayWhenReady
        val playWhenReadySet = playWhenReady == true
        // Only an explicit true resumes. Both null and false mean nothing is pending.
        if (playWhenReadySet) {
            pendingPlayWhenReady = null
            player?.play()
            // Live playback resumes by seeking to the buffered position, which is used here as the live edge,
            // instead of resuming at the stale paused position.
            if (playbackContext.timeline.value == Timeline.LIVE) {
                player?.seekTo(player?.bufferedPosition ?: 0L)
            }
        }
        return playWhenReadySet
    }

    private fun refreshEndState() {
        val endState = playbackContext.endState.value
    }

    /**
     * 백그라운드 오디오 재생 진입을 시도한다.
     */
    private fun tryEnterBackgroundAudio(): Boolean {
        if (playbackContext.timeline.value == Timeline.AD
            || playbackContext.momentPickMode.value!! || playbackContext.momentPreviewing.value!!) {
            return false
        }

        return PlayerManager.startBackgroundAudio({
        }, {
        })
    }

    private fun tryEnterCastPlayback(): Boolean {
        return PlayerManager.startCastPlaybackOnBackground({
        }, {
        })
    }

    private fun tryEnterPip(): Boolean {
        if (V.Config.PIP_ENABLED.not()) {
            return false
        }

        if (playbackContext.momentPickMode.value!! || playbackContext.momentPreviewing.value!!) {
            return false
        }

        activity?.apply {
            if (isFinishing) {
                return false
            }
            Event.post(this, Event.EnterPictureInPicture())

            return PlayerManager.startPictureInPicture(this,
                (playbackContext.isClickedCancelAutoPlay.value!!),
                { disposable ->
                    disposeOnDestroy(disposable)
                    playbackContext.pictureInPictureState.value = V2PlaybackContext.PictureInPictureState.IN_TRANSITION
                },
                {
                    playbackContext.pictureInPictureState.value = V2PlaybackContext.PictureInPictureState.SHOWING
                },
                { _ ->
                    playbackContext.pictureInPictureState.value = V2PlaybackContext.PictureInPictureState.NONE
                })
        }
        return false
    }

    private fun updateCastUi() {
        val casting = PlayerManager.isCastRunning
        if (!casting && castView == null) {
            return
        }
        logger.debug("updateCastUi: casting=$casting, castBinding")
        val view = castView
        if (view == null) {
            requireView().findViewById<ViewStub>(R.id.playbackCastStub)?.let {
                it.visibility = View.VISIBLE
            }
            return
        }
        if (casting.not()) {
            animateView(view, false)
            return
        }

        animateView(view, true)
        view.alpha = 1f
        playbackContext.getVideo()?.apply {
            ImageUtil.loadImageWithTransform(view.findViewById<ImageView>(R.id.playback_cast_thumbnail), thumb,
                "HALF", null, null, false, null)
        }

        val playingOn = view.findViewById<TextView>(R.id.playback_cast_playing_on)
        CastOn.connectedDevice?.let {
            playingOn.text = String.format(getString(R.string.playing_on), it.name ?: it.id)
        } ?: let {
            playingOn.text = ""
        }
    }

    override fun onDestroyView() {
        releasePlayerFocus("onDestroyView")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (PlayerManager.shouldKeepPlayer()) {
            syncWithPlaybackService()
        } else {
            resumeIfPending()
        }
    }

    override fun onStart() {
        super.onStart()
        if (PlayerManager.shouldKeepPlayer()) {
            buildIntentFilter()
            syncWithPlaybackService()
            return
        }
        // A preview that ended with an access error is not restarted automatically.
        if (playbackContext.timeline.value == Timeline.PREVIEW) return
        // Returning from the background resumes the existing player, or asks again for mobile-data
        // consent. Otherwise playback starts fresh from the current source, or from the current
        // video at position 0.
        if (playbackStarted && PlayerFocus.current != null) {
            // Normal case, we're restoring from background after starting playback
            if (isStreamingPlaybackAvailable(playbackContext.getPlayerSource())) {
                resumeIfPending()
            } else {
                disposeOnDestroy(
                    showNetworkAlertDialog("onStart()").subscribe {
                        if (it) {
                            VSettings.setMobileDataAllowed(true)
                            resumeIfPending()
                        } else {
                            playbackContext.close()
                        }
                    }
                )
            }
        } else {
            val current = playbackContext.getPlayerSource()
            val source = current?.transform { it.copy(video = current.video) }
                ?: playbackContext.getVideo()?.let {
                    PlayerSource(PlayerSource.Parameters(it, 0, 0, false, false, false, false))
                }
            if (source != null) {
                startPlayback2(source, true)
            }
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)
        player?.let {
            logger.debug("onStateChanged : ${state} , timeline : ${it.timeline}")
            if (PlayerManager.isMediaCastEnabled()) {
                val cast = PlayerManager.isCastRunning
                if (playbackContext.overlayVisible.value != cast) {
                    playbackContext.overlayVisible.value = cast
                    updateCastUi()
                }
            }
            playbackContext.lastPlayerState.value = playbackContext.playerState.value
            playbackContext.playerState.value = state
            val curTimeline = it.timeline
            // getAndSet is used only on change to avoid redundant timeline emissions.
            if (playbackContext.timeline.value != curTimeline) {
                playbackContext.timeline.getAndSet(curTimeline)
            }
            when (state) {
                ZenteMex.State.IDLE,
                ZenteMex.State.INITIAL_BUFFERING,
                ZenteMex.State.LOADING -> {
                    setShutterVisible(true)
                }
                ZenteMex.State.LOADED -> {
                    setShutterVisible(true)
                    applyMedia(it.media, false)
                }
                ZenteMex.State.PLAYING -> {
                    subtitleView.visibility = View.GONE
                    // The ad view is shown for ads but hidden while casting.
                    if (it.isPlayingAd) {
                        adView.visibility = if (isCasting()) View.GONE else View.VISIBLE
                    }
                    setShutterVisible(false)
                    applyPlayerState(it)
                }
                ZenteMex.State.BUFFERING -> {
                    // The timestamp marks when buffering started.
                    playbackContext.bufferingStartTime.value = System.currentTimeMillis()
                    setShutterVisible(false)
                    updatePlaybackPosition(it)
                }
                ZenteMex.State.FINISHED -> {
                    setShutterVisible(true)
                }
                ZenteMex.State.PAUSED -> {
                    setShutterVisible(false)
                }
                else -> {
                    if (playbackContext.lastPlayerState.value == ZenteMex.State.BUFFERING) {
                        val timeStamp = playbackContext.bufferingStartTime.value
                        System.currentTimeMillis() - timeStamp
                        playbackContext.bufferingThreshold.value
                    }
                    setShutterVisible(false)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        logger.warn("onStop")

        // This is read before getContextValue() dismisses the dialog. Reading it afterwards would
        // always give false.
        val isOpenDialog = networkDialog?.isShowing ?: false
        getContextValue()
        // Cast playback is tried first. backgroundPlayback stays true only if an entry succeeds,
        // so a later focus loss releases focus instead of keeping it.
        if (isCasting()) {
            backgroundPlayback = true
            if (tryEnterCastPlayback()) {
                CastOn.stop()
                logger.debug("Enter CastPlayback")
                // Low latency is dropped to normal when handing off to cast playback.
                if (playbackContext.latency.value === V2PlaybackContext.Latency.LOW) {
                    playbackContext.latency.value = V2PlaybackContext.Latency.NORMAL
                }
                return
            }
            backgroundPlayback = false
        }
        // Picture-in-picture, and then background audio, are attempted only while this screen is
        // active and playing, with no network dialog open and nothing coming soon. The order
        // matters: background audio is the fallback when picture-in-picture is unavailable.
        if (isInPlaybackScreen()
            && isVisible
            && playbackContext.isActive
            && !isOpenDialog
            && playbackContext.timeline.value != Timeline.COMING_SOON) {
            // Attempt to enter PIP MODE
            backgroundPlayback = true
            if (tryEnterPip()) {
                logger.debug("Enter PIP")
                return
            }

            // Attempt to launch BACKGROUND AUDIO Playback.
            if (tryEnterBackgroundAudio()) {
                logger.debug("Enter BG Audio")
                return
            }
            backgroundPlayback = false
        }

        // Resume later only if the player was set to play when ready and has not finished.
        // Otherwise a finished video would restart on return.
        pendingPlayWhenReady = player?.playWhenReady ?: false && player?.state != ZenteMex.State.FINISHED
        player?.pause()
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        playbackContext.videoSize.value = V2PlaybackContext.VideoSize(width, height, pixelWidthHeightRatio)
    }

    override fun onRenderedFirstFrame() {
        playbackContext.postEvent(V2PlaybackContext.Event.PLAYER_RENDERED_1ST_FRAME)
        // The first rendered frame confirms playback to the context if it did not yet count as
        // playing.
        if (!playbackContext.isPlaying) {
            playbackContext.play()
        }
        if (isPortraitVideo() && playbackContext.isLive() && playbackContext.playerState.value == ZenteMex.State.IDLE) {
            playbackContext.resizeScreen(true)
        }
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        // The player reports percent (100 is normal speed); the context holds the rate.
        playbackContext.playbackSpeed.value = playbackSpeed / 100f
    }

    override fun onPrivateEvent(action: String, data: Any?) {
        super.onPrivateEvent(action, data)
        when (action) {
            "vod-status" -> applyPlaybackStatus(PlaybackStatus.create(data))
        }
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        // Only the PRIV frame is read. Bad JSON or a missing "utc" gives 0, which is still posted.
        metadata.find { frame ->
            frame.type == "PRIV"
        }?.also { frame ->
            frame.getBytes()?.let {
                kotlin.runCatching {
                    JSONObject(String(it)).optLong("utc", 0L)
                }.getOrDefault(0L)
            }?.also {
                playbackContext.utcTime.value = it
            }
        }
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        logger.debug("onLiveMetaChanged , ${metadata}")
        if (metadata is EndLiveStatusModel) {
            applyPlaybackStatus(PlaybackStatus.create(metadata))
        }
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        val media: Media? = player?.media
        val timeline = player?.timeline
        logger.debug("onLiveStatusChanged CurrentTimeline : , $timeline , status : $status")
        if (playbackContext.timeline.value != timeline) {
            playbackContext.timeline.value = timeline
        }
        when (status) {
            LiveStatus.BOOKED -> {
                applyMedia(media, false)
            }
            LiveStatus.STOPPED, LiveStatus.ENDED -> {
                // Ending a live stream first applies its media if the timeline was not live, so
                // the end state shows the right video.
                if (playbackContext.timeline.value != Timeline.LIVE) {
                    applyMedia(media, false)
                    playbackContext.timeline.value = Timeline.LIVE
                }
                playbackContext.playerState.value = ZenteMex.State.FINISHED
                setShutterVisible(true)
            }
            else -> {
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        player?.let { updatePlaybackPosition(it) }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        playbackContext.close()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        playbackContext.postEvent(V2PlaybackContext.Event.PLAYER_RESET)
    }

    private fun prepareToPlay(playerSource: PlayerSource, force: Boolean = false) {
        // A forced start stops the current player and resets context state before the new source
        // is stored.
        if (force) {
            player?.stop()
            playbackContext.reset(playerSource)
        }
        val currentSource = playbackContext.getPlayerSource()
        // A null current source compares as a changed video.
        val videoChanged = ModelComparators.VIDEO_SEQ.compare(playerSource.video, currentSource?.video) != 0
        // The same video without a forced reload does not reset the context. Only the latency
        // upgrade and subtitle clearing apply, and the existing player state is kept.
        if (currentSource != null && !playerSource.isReplay && videoChanged == false) {
            if (PlayerManager.shouldKeepPlayer()) {
                // A low-latency source already running in the service forces the context latency
                // to LOW so the UI matches it.
                PlayerManager.getCurrentPlayerSource()?.takeIf {
                    it.isLowLatency
                }?.let {
                    if (playbackContext.latency.value === V2PlaybackContext.Latency.NORMAL) {
                        playbackContext.latency.value = V2PlaybackContext.Latency.LOW
                    }
                }
            }
            if (playbackContext.latency.value!!.isNotNormal() && PlayerManager.isLowLatencySource(playerSource)) {
                playbackContext.playerSource.value = playerSource.transform { it.copy(lowLatency = true) }
            }
            // Clears the selected subtitle. applyPlayerState selects it again later from the saved
            // language.
            player?.mediaText = null
            return
        }
        // resend() re-emits the current speed so subscribers apply it to the new source.
        playbackContext.playbackSpeed.resend()
        playbackContext.playerSource.getAndSet(playerSource)
        playbackContext.video.getAndSet(playerSource.video)
    }

    /**
     * When streaming is not allowed (mobile data without consent), the service is still started
     * and the user is asked. Confirming saves consent and then resumes or starts playback.
     * Declining closes playback.
     */
    private fun startPlayback2(playerSource: PlayerSource, force: Boolean = false) {
        prepareToPlay(playerSource, force)

        if (isStreamingPlaybackAvailable(playerSource)) {
            startStreamingPlayback(playerSource, force)
        } else {
            startPlaybackService()
            disposeOnDestroy(
                    showNetworkAlertDialog("startPlayback()")
                            .subscribe {
                                if (it) {
                                    VSettings.setMobileDataAllowed(true)

                                    if (playbackStarted && PlayerFocus.current != null) {
                                        resumeIfPending()
                                    } else {
                                        // This runs asynchronously after the dialog, so it uses
                                        // the context's current source rather than the captured
                                        // one.
                                        startStreamingPlayback(playbackContext.getPlayerSource(), true)
                                    }
                                } else {
                                    playbackContext.close()
                                }
                            }
            )
        }
    }

    /**
     * Offline sources never need the network. Streaming needs Wi-Fi or the user's consent to use
     * mobile data.
     */
    private fun isStreamingPlaybackAvailable(playerSource: PlayerSource?): Boolean {
        if (playerSource != null && playerSource.isOffline) {
            return true
        }
        logger.warn("isStreamingPlaybackAvailable / isWifi :  " + NetworkUtil.isNetworkAvailable() + " / " + isWifiConnected())
        // isWifiConnected() uses !!. It throws if wifiConnected has never been set.
        return isWifiConnected() || VSettings.isMobileDataAllowed()
    }

    private fun startStreamingPlayback(playerSource: PlayerSource?, force: Boolean = false) {
        logger.info("startStreamingPlayback: $playerSource")
        takePlayerFocus("startStreamingPlayback")
        val casting = isCasting()
        val start = startPlaybackService()
        // Focus and the service are taken even for a null source. Only the actual open of media is
        // skipped.
        if (playerSource == null) {
            return
        }
        // Marks that playback was started so later onStart and network callbacks resume instead of
        // reopening.
        playbackStarted = true
        withPlayer {
            configurePlayer(it, start, force, casting, playerSource)
        }
    }

    private fun configurePlayer(player: ZenteMex,
                                serviceStarted: Boolean,
                                force: Boolean,
                                casting: Boolean,
                                playerSource: PlayerSource
    ) {
        logger.warn("openMedia: serviceStarted=$serviceStarted, force=$force, casting=$casting")
        // The source is loaded unless the service already runs it, or when forced; never while
        // casting. Volume is reset and playback starts either way.
        if (!serviceStarted || force) {
            if (!casting) {
                player.loadSourceDefault(playerSource)
            }
        }
        player.volume = 1.0f
        player.play()
    }

    private fun withPlayer(function: (ZenteMex) -> Unit) {
        playerFocus?.player?.let {
            function(it)
        }
    }

    private fun setScaleMode(mode: Int) {
        playView?.apply {
            videoView?.scaleMode = mode
            videoView?.setScaling(false)
        }
    }

    private fun setShutterVisible(visible: Boolean) {
        animateView(shutter, visible)
    }

    private fun setPlaybackSpeed(playbackSpeed: Int) {
        player?.playbackSpeed = playbackSpeed
    }

    private fun updatePlaybackPosition(player: ZenteMex) {
        playbackContext.playbackPosition.value = V2PlaybackContext.PlaybackPosition(
            player.currentPosition, player.bufferedPosition, player.duration)
    }

    private fun takePlayerFocus(caller: String) {
        // Idempotent. The focus is acquired once and then kept until releasePlayerFocus clears it.
        if (playerFocus != null) {
            return
        }
        logger.info("take PlayerFocus: `$caller`")
        // The callback runs on both acquire and loss. Listeners and the view are attached or
        // detached to match, so events from a player held by another owner are not handled here.
        PlayerFocus.request(100) { focus, acquired, player ->
            this.playerFocus = focus
            if (acquired) {
                player.addListener(this as EventListener)
                player.addAnalyticsListener(this as AnalyticsListener)
                playView.attachPlayer(player)
                setShutterVisible(false)
            } else {
                player.removeListener(this as EventListener)
                player.removeAnalyticsListener(this as AnalyticsListener)
                playView.detachPlayer()
                setShutterVisible(true)
                // Focus lost while playing in the background means a service session took over.
                // Keeping the focus object would leave this fragment holding a dead handle.
                if (backgroundPlayback) {
                    releasePlayerFocus("Lose focus by PlaybackService.Session #" + PlayerFocus.currentPriority.toPriorityString())
                }
            }
        }
    }

    private fun releasePlayerFocus(caller: String) {
        // Cleared first so a focus-loss callback fired during release() does not try to release again.
        backgroundPlayback = false
        val focus = playerFocus
        if (focus != null) {
            logger.info("release PlayerFocus: `$caller`")
            // Nulled before release() so the player getter stops returning the released player right
            // away.
            playerFocus = null
            focus.release()
        }
    }

    private fun showNetworkAlertDialog(caller: String): Observable<Boolean> {
        // Returns an empty stream, which emits no choice, when a dialog is already shown or
        // picture-in-picture is showing. Callers then do nothing.
        if (networkDialog?.isShowing == true || playbackContext.pictureInPictureState.value == V2PlaybackContext.PictureInPictureState.SHOWING) {
            logger.warn("showNetworkAlertDialog: already shown..., caller=$caller")
            return Observable.empty()
        }
        logger.warn("showNetworkAlertDialog!, caller=$caller")
        // The dialog is created only on subscribe. Without a subscriber no dialog appears.
        return Observable.create { emitter ->
            networkDialog = VDialogBuilder(activity)
                .setMessage(R.string.alert_changed_network)
                .setPositiveButton2(R.string.ok) { _, _ ->
                    emitter.onNext(true)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    emitter.onNext(false)
                }
                .setOnCancelListener(DialogInterface.OnCancelListener {
                    emitter.onNext(false)
                })
                .setOnDismissListener(DialogInterface.OnDismissListener {
                    logger.warn("showNetworkAlertDialog dismissed!")
                    networkDialog = null
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                })
                .show()
        }
    }

    /**
     * 네트워크 확인 Dialog 표시
     */
    private fun checkNetworkForPlayback(caller: String = "") {
        disposeOnDestroy(
            showNetworkAlertDialog(caller).subscribe {
                if (it) {
                    VSettings.setMobileDataAllowed(true)

                    if (playbackStarted && PlayerFocus.current != null) {
                        resumeIfPending()
                    } else {
                        startStreamingPlayback(playbackContext.getPlayerSource(), true)
                    }
                } else {
                    playbackContext.close()
                }
            }
        )
    }

    private fun isSameVideo(model: VideoModel?, other: VideoModel?): Boolean {
        return model != null && other != null && ModelComparators.VIDEO_SEQ.compare(model, other) == 0
    }

    private fun takeCapture(width: Int, height: Int) {
        if (playView == null) {
            logger.error("take Capture Error :  View is not init ")
            return
        }
        val bitmap = playView.videoView?.getCurrentFrame(width, height)
        if (bitmap != null) {
            playbackContext.thumbnail.getAndSet(bitmap)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun updateUi(slideOffset: Float) {
        logger.debug("updateUi: $slideOffset, isPortrait=${isPortrait()}, pictureInPicture= ${playbackContext.isInPictureInPicture()}, ratio= ${playbackContext.screenOrientation.value}")
        var newSlideOffset = slideOffset
        val video = playbackContext.video.value
        // The player interpolates only in portrait, on HomeActivity, with a video that supports
        // the mini player. Everywhere else the offset is forced to 1, which means full size.
        if (!isPortrait() || video == null || !PlayerManager.isPopupPlaybackAllowed(video) || activity !is HomeActivity) {
            newSlideOffset = 1f
        }
        // In picture-in-picture the subtitles and debug text are fully hidden. Otherwise they fade
        // out together with the player size.
        val hideSubtitleToMini =
            if (playbackContext.isInPictureInPicture()) 0f
            else newSlideOffset

        //자막
        subtitleView.alpha = hideSubtitleToMini
        debugView?.alpha = hideSubtitleToMini
        castView?.alpha = newSlideOffset
        val w = videoContainer.width
        val h = videoContainer.height
        // Layout has not measured the container yet. Sizing from 0 would collapse the player, so
        // this waits for a later call.
        if (w <= 0 || h <= 0) return

        val previousOffset = lastSlideOffset
        var scaleMode = 0
        // 처음이거나 최대 크기에서 줄어들기 시작할 때 배경 색을 썸네일에서 추출
        if (previousOffset == null || (previousOffset == 1f && newSlideOffset < 1f)) {
            disposeOnDestroy(playbackContext.thumbnail
                .filter { !playbackContext.momentPickMode.value!! && !playbackContext.momentPreviewing.value!! }
                .timeout(2, TimeUnit.SECONDS)
                .take(1)
                .flatMap { bitmap: Bitmap -> Observable.fromCallable { Palette.from(bitmap).generate() } }
                .map { palette: Palette -> palette.getMutedColor(backgroundColor) }
                .onErrorReturn {
                    backgroundColor
                }
                .observeOn(RxSchedulers.mainThread())
                .subscribe { color: Int ->
                    playbackBackground.setBackgroundColor(ColorUtils.blend(color, shadeColor, 0.5f))
                })
            val isVertical = playbackContext.isPortrait
            // With no thumbnail yet, a 640x360 placeholder size is set so layout has a ratio.
            // Width and height are swapped for vertical video.
            if (playbackContext.thumbnail.value == null) {
                //기본 사이즈 세팅
                playbackContext.resizeVideo(
                    if (isVertical) 360 else 640,
                    if (isVertical) 640 else 360)
            }
        }
        // Set once on the first call so the palette extraction above runs only once per size
        // change. After that it runs only when the player first shrinks from full size (1 to below
        // 1).
        if (lastSlideOffset == null) lastSlideOffset = newSlideOffset

        playbackBackground.alpha = 1 - newSlideOffset
        val isVertical = playbackContext.isPortrait
        val tempparams = playbackBlackBackground.layoutParams as ViewGroup.MarginLayoutParams
        val playerParams = playView.layoutParams as ViewGroup.MarginLayoutParams
        val minHeight = dimensionToPixels(56)
        val minWidth = dimensionToPixels(105)

        playbackBlackBackground.alpha = 1 - newSlideOffset
        if (isVertical) {
            // Vertical video uses scale mode 3 while shrinking. Other videos keep 0.
            scaleMode = 3
        }
        if (newSlideOffset == 1f) {
            // 최대 사이즈로 변경
            ViewUtils.matchParent(playerParams)
            ViewUtils.matchParent(tempparams)
            playView.videoView?.setScale(0.0f, playbackContext.screenOrientation.value!!)
        } else {
            // start point + (end point - start point) * slideOffset
            ViewUtils.setSize(playerParams,
                minWidth + ((w - minWidth) * newSlideOffset).toInt(),
                minHeight + ((h - minHeight) * newSlideOffset).toInt())
            ViewUtils.setSize(tempparams, playerParams.width, playerParams.height)
            playView.videoView?.setScale(1 - newSlideOffset, scaleMode)
        }
        // Remembered so the next call can detect leaving full size. For example, 1.0 followed by
        // 0.8 starts a new background-colour extraction.
        lastSlideOffset = newSlideOffset
        playView.requestLayout()
    }

    private fun applyVideoModel(model: VideoModel, source: Media? = null, product: Product?, resetItem: Boolean = false) {
        playbackContext.video.getAndSet(model)
        playbackContext.getPlayerSource()?.transform {
            it.copy(video = model)
        }?.let {
            playbackContext.playerSource.getAndSet(it)
        }
        updateLightSticks(model, source)
        product?.apply {
            playbackContext.product.value = this
        }

        // Counts never go down unless resetItem is set. Zero counts from the model are ignored.
        // For example, a model count of 10 against a stored 12 keeps 12.
        if (model.playCount > 0) {
            playbackContext.playCount.value = Math.max(model.playCount, if (resetItem) 0L else playbackContext.playCount.value!!)
        }
        if (model.commentCount > 0) {
            playbackContext.commentCount.value = Math.max(model.commentCount, if (resetItem) 0L else playbackContext.commentCount.value!!)
        }
        if (model.likeCount > 0) {
            playbackContext.likeCount.value = Math.max(model.likeCount, if (resetItem) 0L else playbackContext.likeCount.value!!)
        }
    }

    private fun applyMedia(source: Media?, resetInfo: Boolean = false) {
        val playerSource = source?.playerSource
        playerSource?.apply {
            val item = playerSource.video
            item?.apply {
                playbackContext.playerSource.value = playerSource
                applyVideoModel(item, source, product = source?.product, resetItem = resetInfo)
            }
        }
    }

    private fun applyPlayerState(player: ZenteMex?) {
        player?.videoStreams()?.let {
            playbackContext.mediaStreams.getAndSet(it)
        }

        if (player != null) {
            player.media?.mediaTexts?.let { textList ->
                val subtitleList = ArrayList<MediaText>()

                textList.forEach { mediaText ->
                    //미리보기가 아니면 리스트에 등록
                    if (playbackContext.timeline.value != Timeline.PREVIEW) {
                        subtitleList.add(mediaText)
                    }
                }
                val subtitleTracks = playbackContext.mediaTexts
                if (playbackContext.video.value!!.isVod) {
                    PlaybackSettings.sortVodSubtitles(activity, subtitleList)
                } else {
                    PlaybackSettings.sortLiveSubtitles(activity, subtitleList)
                }

                subtitleTracks.getAndSet(subtitleList)
                PlaybackSettings.getSubtitleLanguage(requireContext())?.also { language ->
                    var selectedId: String? = ""
                    if (language.isNotEmpty()) {
                        for (mediaText in subtitleList) {
                            // A track matches the saved language on either field, ignoring case.
                            if (!mediaText.locale.equals(language, true) && !mediaText.language.equals(language, true)) {
                                continue
                            }
                            logger.debug("init setText : ${mediaText.locale}")
                            // When another subtitle is already active, non-matching candidates are
                            // skipped. The active one is cleared before selecting.
                            if (player.mediaText != null && player.mediaText?.id != mediaText.id) {
                                continue
                            }
                            if (player.mediaText != null) {
                                player.mediaText = null
                            }
                            player.mediaText = mediaText
                            selectedId = mediaText.id
                            playbackContext.subtitleTrack.value = mediaText.id
                            break
                        }
                    }
                    if (selectedId.isNullOrEmpty()) {
                        subtitleView.visibility = View.GONE
                    }
                }
            }
        }
        player?.media?.resource?.sprite?.let {
            playbackContext.sprite.getAndSet(convertMediaToPlayInfoSpriteModel(it))
        }

        player?.media?.let { media ->
            media.product?.apply {
                playbackContext.product.value = this
            }
        }

        player?.playbackSpeed?.let {
            playbackContext.playbackSpeed.value = it / 100f
        }
    }

    private fun updateLightSticks(videoModel: VideoModel?, source: Media?) {
        if (videoModel == null) {
            return
        }
        val lastDownloadStick = StickManager.from(activity).getLastDownloadStick(videoModel.lightSticks)

        val stickList = V2PlaybackContext.StickList().apply {
            videoModel.lightSticks
            addAll(videoModel.lightSticks)
        }
        // Without a downloaded stick, the model's list is published unchanged.
        if (lastDownloadStick == null) {
            playbackContext.sticks.getAndSet(stickList)
            return
        }
        val media = source ?: player?.media ?: return
        val stick = media.extras["Stick"]
        if (stick != null && stick is Stick) {
            // The stick from the media extras replaces the model entry with the same seq. It
            // auto-selects only once, and only if nothing was auto-selected yet.
            val replaceIndex = ListUtils.indexOfMatch(stickList) { it.stickSeq == stick.stickSeq }
            if (replaceIndex >= 0) {
                stickList[replaceIndex] = stick
            }
            playbackContext.sticks.getAndSet(stickList)
            if (LightStickCounter.isUsable(stick) && !playbackContext.stickAutoSelected.value!! && playbackContext.stick.value == Null.STICK) {
                playbackContext.stick.getAndSet(stick)
                playbackContext.stickAutoSelected.getAndSet(true)
            }
        }
    }

    private fun applyLatency(latency: V2PlaybackContext.Latency?) {
        if (latency == null || playbackContext.latency.value === latency) {
            return
        }
        val originLowLatency = playbackContext.latency.value!!.isNotNormal()
        playbackContext.latency.value = latency
        val videoModel = playbackContext.getVideo()
        when (latency) {
            V2PlaybackContext.Latency.NORMAL -> {
                V.Preference.LATENCY_GUIDE.set(requireContext(), false)
                videoModel?.let {
                    AnalyticsLogger.get().logNormalLatency(videoModel.channelName, videoModel.isChannelPlusChannel, videoModel.title, videoModel.type)
                }
            }
            V2PlaybackContext.Latency.LOW -> {
                V.Preference.LATENCY_GUIDE.set(requireContext(), false)
                ToastUtil.showShortResourceToast(context, R.string.ull_toast)
                videoModel?.let {
                    AnalyticsLogger.get().logLowLatency(videoModel.channelName, videoModel.isChannelPlusChannel, videoModel.title, videoModel.type)
                }
            }
            else -> {
            }
        }
        // The player mode changes only when the category crosses between low and non-low latency.
        // The LV2 mode requires ARM ABIs and the EXO preference being off.
        if (originLowLatency != latency.isNotNormal()) {
            if (latency.isNotNormal()) {
                if (!V.Preference.USE_EXO_LOW_LATENCY.getOrDefault(context, false)
                    && (PlaybackSettings.isAbiSupported("armeabi-v7a") || PlaybackSettings.isAbiSupported("arm64-v8a"))) {
                    player?.liveLatencyMode = LiveLatencyMode.LOW_LATENCY
                } else {
                    player?.liveLatencyMode = LiveLatencyMode.LOW_LATENCY
                }
            } else {
                player?.liveLatencyMode = LiveLatencyMode.REDUCED_LATENCY
            }
        }
    }

    private fun applyPlaybackStatus(status: PlaybackStatus) {
        // Updates from a stale source are ignored.
        if (!isCurrentSource()) return

        if (status.playCount > 0) {
            playbackContext.playCount.value = status.playCount
        }
        if (status.commentCount > 0) {
            playbackContext.commentCount.value = status.commentCount
        }
        // Like counts only increase. The play and comment counts accept any positive value.
        if (status.likeCount > 0 && status.likeCount > playbackContext.likeCount.value!!) {
            playbackContext.likeCount.value = status.likeCount
        }
        var changed = false

        if (!status.sticks.isNullOrEmpty() && playbackContext.getVideo().hasLightStick()) {
            val stickList = playbackContext.sticks.value!!
            for (stick in stickList) {
                for (remoteStick in status.sticks) {
                    if (stick.stickSeq == remoteStick.stickSeq) {
                        if (stick.likeCount < remoteStick.likeCount) {
                            stick.likeCount = remoteStick.likeCount
                            changed = true
                        }
                        break
                    }
                }
            }

            // Light stick like counts only increase.
            if (changed) {
                playbackContext.sticks.getAndSet(stickList)
            }
        }
        status.realLightStickStatus?.apply {
            playbackContext.realLightStickEnabled.value = enableAnd
            playbackContext.realLightStickCorrection.value = correctionMillis
        }
    }

    private fun applyDisplayMode(mode: DisplayMode) {
        if (playView.displayMode === mode) {
            return
        }
        playView.displayMode = mode
        if (mode === DisplayMode.VR) {
            playbackContext.resizeScreen(true)
            playbackContext.showComponent(V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
        }
    }

    private fun selectVideoTrackById(id: String) {
        player?.also { player ->
            val item = playbackContext.mediaStreams.value
            // Throws if videoTracks has never been set. An unknown id does nothing.
            var targetItem = item!!.firstOrNull { track -> track.trackId == id }
            targetItem?.also { videoStream ->
                val track = videoStream.track as VideoTrack
                if (track.isAdaptive) {
                    PlaybackSettings.saveVideoQuality(activity, 0, 0)
                } else {
                    PlaybackSettings.saveVideoQuality(activity, Math.min(track.width, track.height), track.bitrate)
                }

                player.findVideoStream(id, PlaybackSettings.getVideoQualityPreference(activity))?.also { streamToChange ->
                    player.videoTrack = streamToChange.track as? VideoTrack
                    playbackContext.videoTrack.value = streamToChange.trackId
                }
            }
        }
    }

    private fun selectSubtitle(resId: String?) {
        var language: String? = null
        var name: String = "Off"
        if (resId != null) {
            var tempMediaText: MediaText? = null
            for (mediaTextItem in playbackContext.mediaTexts.value!!) {
                if (mediaTextItem.id == resId) {
                    tempMediaText = mediaTextItem
                    break
                }
            }
            // An unknown id leaves the selection unchanged and logs nothing.
            if (tempMediaText == null) {
                return
            }
            player?.mediaText = tempMediaText
            playbackContext.subtitleTrack.value = tempMediaText.id

            name = tempMediaText.displayName ?: "Off"
            language = tempMediaText.locale?.toString() ?: tempMediaText.language
        } else {
            player?.mediaText = null
            playbackContext.subtitleTrack.value = ""
        }

        AnalyticsLogger.get().logSubtitleSelected(name, playbackContext.getVideo())
        PlaybackSettings.saveSubtitleLanguage(activity, language)
    }

    companion object {
        fun newInstance(): V2VideoFragment {
            return V2VideoFragment()
        }
    }
}
