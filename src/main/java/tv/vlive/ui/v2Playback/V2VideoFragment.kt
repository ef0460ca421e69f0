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
import com.naver.zentemex.player.ErrorType
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.a
import com.naver.zentemex.player.cast.CastOn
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
import com.naver.vapp.setting.VSettings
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

import kotlinx.android.synthetic.main.fragment_video_v2.*

import org.json.JSONObject

import com.naver.vapp.shared.V
import tv.vlive.application.Event
import tv.vlive.application.StickManager
import tv.vlive.feature.playback.PlaybackDebug
import tv.vlive.feature.playback.PlaybackSettings
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError
import tv.vlive.feature.playback.zentemex.error.UpcomingException
import tv.vlive.feature.playback.zentemex.toPlayerSource
import tv.vlive.feature.playback.zentemex.toProduct
import tv.vlive.feature.playback.zentemex.util.currentTimeline
import tv.vlive.feature.playback.zentemex.util.findVideoStream
import tv.vlive.feature.playback.zentemex.util.videoStreams
import tv.vlive.log.analytics.PlaybackAnalytics
import tv.vlive.model.ModelComparators
import tv.vlive.model.Null
import tv.vlive.model.Stick
import app.stick.util.StickUtils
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (PlaybackDebug.isEnabled(appContext())) {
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
        val source = playbackContext.currentSource()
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
            PlayerFocus.a()?.c()?.h0()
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
        get() = playerFocus?.c()

    private fun observeDebugInfo() {
        logger.debug("initDebug")
        disposeOnDestroy(Observable.merge<Any>(
            playbackContext.playerState,
            playbackContext.screenState,
            playbackContext.componentState.changes(),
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

            val streams = playbackContext.videoTracks.value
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
                playbackContext.networkConnected.changes(),
                playbackContext.wifiConnected)
                .subscribe {
                    onCheckNetwork()
                }
        )

        disposeOnDestroy(
            Observable.merge<Any>(
                playbackContext.popupPlayerSlideOffset.changes(),
                playbackContext.pictureInPictureState
            ).map { playbackContext.popupPlayerSlideOffset.value }
                .subscribe { updateUi(it) }
        )
        disposeOnDestroy(
            Observable.merge<Any>(
                playbackContext.videoSize,
                playbackContext.layoutSize
            ).debounce(400, TimeUnit.MILLISECONDS, RxSchedulers.mainThread())
                .subscribe {
                    // Throws if the slide offset has never been set.
                    val offset = playbackContext.popupPlayerSlideOffset.value!!
                    updateUi(offset)
                }
        )
        disposeOnDestroy(playbackContext.observeActions()
            .subscribe { action ->
                when (action.action) {
                    1 -> {
                        val source = action.obj as PlayerSource
                        // A positive num means start playing. Otherwise the source is only
                        // prepared.
                        val play = action.num > 0
                        startPlayback2(source, play)
                    }
                    10 -> {
                        setScaleMode(action.num.toInt())
                        updateUi(playbackContext.popupPlayerSlideOffset.value!!)
                    }
                    3 -> {
                        player?.c0()
                    }
                    4 -> {
                        player?.b0()
                    }
                    5 -> {
                        replay()
                    }
                    6 -> {
                        player?.b(action.num)
                    }
                    7 -> {
                        val player = player ?: return@subscribe
                        // Relative seek, clamped to the range 0 to q(), so stepping past either
                        // end lands on it. For example, p = 5000 with num = -10000 seeks to 0.
                        player.b(Math.min(Math.max(0L, player.p() + action.num), player.q()))
                    }
                    13 -> {
                        selectVideoTrackById(action.obj as String)
                    }
                    14 -> {
                        selectSubtitle(action.obj as String?)
                    }
                    20 -> {
                        takeCapture(action.num.toInt(), action.num2.toInt())
                    }
                    21 -> {
                        setPlaybackSpeed(action.obj as Int)
                    }
                    22 -> {
                        applyDisplayMode(action.obj as DisplayMode)
                    }
                    23 -> {
                        applyLatency(action.obj as V2PlaybackContext.Latency)
                    }
                    24 -> {
                        val player = player ?: return@subscribe
                        playbackContext.playbackPosition.value = V2PlaybackContext.PlaybackPosition(
                            player.p(), player.i(), player.q())
                    }
                }
            }
        )
        disposeOnDestroy(
            playbackContext.videoTracks.subscribe {
                if (it.isNullOrEmpty())
                    return@subscribe
                // The globally focused player is preferred over this fragment's own reference,
                // which is null while focus is held elsewhere.
                val player = PlayerFocus.a()?.c() ?: player

                if (player != null) {
                    logger.debug("selected video track : ${player.R()?.id}")
                    // With no explicit track, the selection reports the automatic track id.
                    playbackContext.selectedVideoTrack.value = player.R()?.id ?: "video_auto"
                }
            }
        )
        disposeOnDestroy(
            playbackContext.subtitleTracks.subscribe { list ->
                if (list.isNullOrEmpty())
                    return@subscribe

                val player = PlayerFocus.a()?.c() ?: player

                if (player != null) {
                    logger.debug("selected subtitle track : ${player.M()?.p()}")
                    playbackContext.selectedSubtitleTrack.value = player.M()?.p() ?: ""
                    // The saved subtitle language overrides the player's current subtitle when a
                    // track with that locale exists. The first match wins.
                    PlaybackSettings.getSubtitleLanguage(activity)?.let { lastSetLanguage ->
                        val locale = Language(lastSetLanguage).toLocale()
                        for (cues in list) {
                            val language = cues.r()
                            if (language != null && language.equals(locale)) {
                                player.a(cues.p())
                                playbackContext.selectedSubtitleTrack.value = cues.p()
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
                logger.debug("request permission currentFocus : ${PlayerFocus.b()}")
                // After an activity result (the overlay permission), play resumes only if the
                // focus is held by owner 100, the id used in takePlayerFocus.
                if (PlayerFocus.b() == 100) {
                    playbackContext.requestPlay()
                }
            }, { e ->
                logger.error("PIP Overlay permission error $e")
            })
        )

        disposeOnDestroy(playbackContext.momentPickMode
            .subscribe { pickMode ->
                if (!pickMode) {
                    // Leaving moment-pick mode restarts the current source from the beginning.
                    playbackContext.playerSource.value = playbackContext.playerSource.value.transform { it.startPosition = 0L }
                    playbackContext.requestPlay()
                }
            }
        )

        disposeOnDestroy(playbackContext.popupPlayerSlideOffset.changes()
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
        return PlayerManager.isAdCasting() && PlayerManager.isCastPlay()
    }

    private fun isInPlaybackScreen() = when (ActivityUtils.currentActivity()) {
        is HomeActivity, is PlaybackActivity -> true
        else -> false
    }

    /**
     * The check compares video seq only. It is false whenever there is no target source, focused
     * player or media.
     */
    private fun isCurrentSource(): Boolean {
        val targetSource = playbackContext.playerSource.value ?: return false
        val player = PlayerFocus.a()?.c() ?: return false
        val currentSource = player.z()?.toPlayerSource() ?: return false
        return ModelComparators.VIDEO_SEQ.compare(currentSource.video, targetSource.video) == 0
    }

    private fun isWifiConnected(): Boolean = playbackContext.wifiConnected.value!!

    private fun isPortraitVideo(): Boolean {
        // The screen resizes for this only in portrait, outside picture-in-picture, background
        // audio and cast, with auto resize enabled, on a video whose isPortrait is false.
        return (playbackContext.currentVideo() != null
                && playbackContext.currentVideo()!!.getScreenOrientation() != null
                && !PlayerManager.isInPictureInPicture()
                && !PlayerManager.isInBackgroundAudio()
                && !PlayerManager.isInCastPlayback()
                && !V.Preference.DISABLE_AUTO_RESIZE.get(activity)
                && (playbackContext.currentVideo()?.isPortrait?.not() ?: false)
                && isPortrait())
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
        val view = subtitleView
        // Blank cues, or subtitles disabled, hide the view instead of showing empty text.
        if (text.isNotBlank() && playbackContext.isSubtitleDisabled().not()) {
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
                accessDeniedException.product?.apply {
                    playbackContext.product.value = accessDeniedException.product as Product
                }

                accessDeniedException.previewAvailable?.let {
                    // If a preview is available, canPlay is false. In that case the player is set
                    // to IDLE below rather than FINISHED.
                    canPlay = !accessDeniedException.previewAvailable!!
                    if (canPlay) {
                        playbackContext.playerState.value = ZenteMex.State.FINISHED
                    }
                }
            } else {
                val product = upComingException!!.product
                applyVideoModel(upComingException.video, product = product)
            }
            val item = if (accessDeniedException != null) accessDeniedException.video as VideoModel? else upComingException!!.video

            item?.apply {
                playbackContext.video.value = item
            }
            // Access-denied errors always map to PREVIEW, even when the preview is unavailable.
            playbackContext.timeline.value = if (upComingException != null) Timeline.COMING_SOON else Timeline.PREVIEW
            if (!canPlay) {
                playbackContext.playerState.value = ZenteMex.State.IDLE
            }
        } else {
            playbackContext.playerException.value = e
            // The toast appears only for bad broadcasts while the network is up, so plain offline
            // errors do not show it.
            if (NetworkUtil.isNetworkAvailable() && playbackContext.playbackError?.reason == UiPlaybackError.Reason.BAD_BROADCAST) {
                Toast.makeText(activity, getString(R.string.vod_https_toast), Toast.LENGTH_SHORT).show()
            }
            playbackContext.onPlaybackError()
            playbackContext.showComponent(V2PlaybackContext.UiComponent.ERROR)
        }
    }

    private fun onCheckNetwork() {
        logger.warn("onCheckNetwork  networkConnected : ${playbackContext.networkConnected.value}")
        // Nothing happens while offline. The checks run again once the connection returns.
        if (playbackContext.networkConnected.value!!.not()) return

        // Any open dialog is closed once streaming is allowed again, and pending playback resumes.
        if (isStreamingPlaybackAvailable(playbackContext.currentSource())) {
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
                    if (player != null && player.X()) {
                        pendingPlayWhenReady = player.B()
                        player.b0()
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
            if (PlaybackService.a(session)) {
                if (!started) {
                    started = true
                }
                // The application context from V.self() is used when the fragment is detached.
                context?.apply {
                    PlaybackService.a(this, session)
                } ?: PlaybackService.a(V.self(), session)
            }
        }
        // Starting the service always resets the picture-in-picture state to NONE.
        playbackContext.pictureInPictureState.value = V2PlaybackContext.PictureInPictureState.NONE
        return started
    }

    private fun replay() {
        val source = playbackContext.currentSource()
        playbackContext.isClickedCancelAutoPlay.value = false
        if (source != null) {
            startPlayback2(source.transform { it.startPosition = 0L }, false)
        }
    }

    /**
     * Called on start and resume while the service runs, so the UI is rebuilt from the player
     * state held by the service.
     */
    private fun syncWithPlaybackService() {
        val state = (PlayerFocus.a()?.c())?.J()
        updateCastUi()
        // An error in the service player is shown here and the service sessions are restarted. The
        // rest of the sync is skipped.
        if (state == ZenteMex.State.ERROR) {
            val exception = PlayerFocus.a()?.c()?.r()
            if (exception != null) {
                onError(exception)
                startPlaybackService()
            }
            return
        }

        (PlayerFocus.a()?.c())?.z()?.let {
            it.toPlayerSource()?.apply {
                // If the service moved to another video, for example by autoplay, the context is
                // reset and the media, state and track lists are applied again before continuing.
                if (!isCurrentSource()) {
                    logger.debug("Source Changed in Service")
                    playbackContext.onSourceChanged()
                    applyMedia((PlayerFocus.a()?.c())?.z(), true)
                    applyPlayerState(PlayerFocus.a()?.c())
                    if (state != ZenteMex.State.FINISHED && state != ZenteMex.State.STOPPED) {
                        playbackContext.isClickedCancelAutoPlay.value = false
                    }
                    if (playbackContext.isAnyVisible(V2PlaybackContext.UiComponent.MOMENT_TAIL)) {
                        playbackContext.setComponentHidden(V2PlaybackContext.UiComponent.MOMENT_TAIL)
                    }
                } else {
                    playbackContext.isClickedCancelAutoPlay.value = false
                }
                state?.let { playbackContext.timeline.value = (PlayerFocus.a()?.c())?.currentTimeline() }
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
            player?.c0()
            // Live playback resumes by seeking to player.i(), which is used here as the live edge,
            // instead of resuming at the stale paused position.
            if (playbackContext.timeline.value == Timeline.LIVE) {
                player?.b(player?.i() ?: 0L)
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

        return PlayerManager.enterBackgroundAudio({
        }, {
        })
    }

    private fun tryEnterCastPlayback(): Boolean {
        return PlayerManager.enterCastPlayback({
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

            return PlayerManager.enterPictureInPicture(this,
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
        val casting = PlayerManager.isCastPlay()
        if (!casting) {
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
        playbackContext.currentVideo()?.apply {
            ImageUtil.load(view.findViewById<ImageView>(R.id.playback_cast_thumbnail), thumb,
                "HALF", null, null, false, null)
        }

        val playingOn = view.findViewById<TextView>(R.id.playback_cast_playing_on)
        CastOn.e()?.let {
            playingOn.text = String.format(getString(R.string.playing_on), it.g() ?: it.d())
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
        if (PlayerManager.isPlaybackServiceRunning()) {
            syncWithPlaybackService()
        } else {
            resumeIfPending()
        }
    }

    override fun onStart() {
        super.onStart()
        if (PlayerManager.isPlaybackServiceRunning()) {
            buildIntentFilter()
            syncWithPlaybackService()
            return
        }
        // A preview that ended with an access error is not restarted automatically.
        if (playbackContext.timeline.value == Timeline.PREVIEW) return
        // Returning from the background resumes the existing player, or asks again for mobile-data
        // consent. Otherwise playback starts fresh from the current source, or from the current
        // video at position 0.
        if (playbackStarted && PlayerFocus.a() != null) {
            // Normal case, we're restoring from background after starting playback
            if (isStreamingPlaybackAvailable(playbackContext.currentSource())) {
                resumeIfPending()
            } else {
                disposeOnDestroy(
                    showNetworkAlertDialog("onStart()").subscribe {
                        if (it) {
                            VSettings.setMobileNetworkAllowed(true)
                            resumeIfPending()
                        } else {
                            playbackContext.close()
                        }
                    }
                )
            }
        } else {
            val current = playbackContext.currentSource()
            val source = current?.transform { it.video = current.video }
                ?: playbackContext.currentVideo()?.let {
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
            logger.debug("onStateChanged : ${state} , timeline : ${it.currentTimeline()}")
            if (PlayerManager.isAdCasting()) {
                val cast = PlayerManager.isCastPlay()
                if (playbackContext.overlayVisible.value != cast) {
                    playbackContext.overlayVisible.value = cast
                    updateCastUi()
                }
            }
            playbackContext.previousPlayerState.value = playbackContext.playerState.value
            playbackContext.playerState.value = state
            val curTimeline = it.currentTimeline()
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
                    applyMedia(it.z(), false)
                }
                ZenteMex.State.PLAYING -> {
                    subtitleView.visibility = View.GONE
                    // The ad view is shown for ads but hidden while casting.
                    if (it.Y()) {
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
                    if (playbackContext.previousPlayerState.value == ZenteMex.State.BUFFERING) {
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
                CastOn.l()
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
            && isViewVisible()
            && isPlayerActive()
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
        pendingPlayWhenReady = player?.B() ?: false && player?.J() != ZenteMex.State.FINISHED
        player?.b0()
    }

    override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        playbackContext.videoSize.value = V2PlaybackContext.VideoSize(width, height, pixelWidthHeightRatio)
    }

    override fun onRenderedFirstFrame() {
        playbackContext.postEvent(V2PlaybackContext.Event.PLAYER_RENDERED_1ST_FRAME)
        // The first rendered frame confirms playback to the context if it did not yet count as
        // playing.
        if (!playbackContext.isPlaying) {
            playbackContext.requestPlay()
        }
        if (isPortraitVideo() && playbackContext.isLive() && playbackContext.playerState.value == ZenteMex.State.IDLE) {
            playbackContext.resizeScreen(true)
        }
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        playbackContext.playbackSpeed.value = playbackSpeed
    }

    override fun onPrivateEvent(action: String, data: Any?) {
        super.onPrivateEvent(action, data)
        when (action) {
            "vod-status" -> applyPlaybackStatus(PlaybackStatus.from(data))
        }
    }

    override fun onMetadataChanged(
        metadata: List<Pair<String, ByteArray?>>,
        hint: String?,
        extra: Any?
    ) {
        // Only the PRIV frame is read. Bad JSON or a missing "utc" gives 0, which is still posted.
        metadata.find { (key, _) ->
            key == "PRIV"
        }?.also { (_, bytes) ->
            bytes?.let {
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
            applyPlaybackStatus(PlaybackStatus.from(metadata))
        }
    }

    override fun onLiveStatusChanged(status: LiveStatus, media: Media, extra: Any?) {
        val timeline = player?.currentTimeline()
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

    override fun p(eventSnippet: EventSnippet) {
        player?.let { updatePlaybackPosition(it) }
    }

    override fun q(eventSnippet: EventSnippet) {
        super.q(eventSnippet)
        playbackContext.close()
    }

    override fun z(eventSnippet: EventSnippet) {
        super.z(eventSnippet)
        playbackContext.postEvent(V2PlaybackContext.Event.PLAYER_RESET)
    }

    private fun prepareToPlay(playerSource: PlayerSource, force: Boolean = false) {
        // A forced start stops the current player and resets context state before the new source
        // is stored.
        if (force) {
            player?.h0()
            playbackContext.reset(playerSource)
        }
        val currentSource = playbackContext.playerSource.value
        // A null current source compares as a changed video.
        val videoChanged = ModelComparators.VIDEO_SEQ.compare(playerSource.video, currentSource?.video) != 0
        // The same video without a forced reload does not reset the context. Only the latency
        // upgrade and subtitle clearing apply, and the existing player state is kept.
        if (currentSource != null && !playerSource.isForced && videoChanged == false) {
            if (PlayerManager.isPlaybackServiceRunning()) {
                // A low-latency source already running in the service forces the context latency
                // to LOW so the UI matches it.
                PlayerManager.currentSource()?.takeIf {
                    it.isLowLatency
                }?.let {
                    if (playbackContext.latency.value === V2PlaybackContext.Latency.NORMAL) {
                        playbackContext.latency.value = V2PlaybackContext.Latency.LOW
                    }
                }
            }
            if (playbackContext.latency.value!!.isLowLatency && PlayerManager.isLowLatencySupported()) {
                playbackContext.playerSource.value = playerSource.transform { it.lowLatency = true }
            }
            // Clears the selected subtitle. applyPlayerState selects it again later from the saved
            // language.
            player?.a(null as String?)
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
                                    VSettings.setMobileNetworkAllowed(true)

                                    if (playbackStarted && PlayerFocus.a() != null) {
                                        resumeIfPending()
                                    } else {
                                        // This runs asynchronously after the dialog, so it uses
                                        // the context's current source rather than the captured
                                        // one.
                                        startStreamingPlayback(playbackContext.currentSource(), true)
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
        return isWifiConnected() || VSettings.isMobileNetworkAllowed()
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
        player.a(playerSource, force)
    }

    private fun withPlayer(function: (ZenteMex) -> Unit) {
        playerFocus?.c()?.let {
            function(it)
        }
    }

    private fun setScaleMode(mode: Int) {
        playView?.apply {
            videoView?.setScaleMode(mode)
            videoView?.setScaling(false)
        }
    }

    private fun setShutterVisible(visible: Boolean) {
        animateView(shutter, visible)
    }

    private fun setPlaybackSpeed(playbackSpeed: Int) {
        player?.a(playbackSpeed)
    }

    private fun updatePlaybackPosition(player: ZenteMex) {
        playbackContext.playbackPosition.value = V2PlaybackContext.PlaybackPosition(
            player.p(), player.i(), player.q())
    }

    private fun takePlayerFocus(caller: String) {
        // Idempotent. The focus is acquired once and then kept until releasePlayerFocus clears it.
        if (playerFocus != null) {
            return
        }
        logger.info("take PlayerFocus: `$caller`")
        // The callback runs on both acquire and loss. Listeners and the view are attached or
        // detached to match, so events from a player held by another owner are not handled here.
        PlayerFocus.a(100) { focus, acquired, player ->
            this.playerFocus = focus
            if (acquired) {
                player.a(this as EventListener)
                player.a(this as AnalyticsListener)
                playView.a(player)
                setShutterVisible(false)
            } else {
                player.b(this as EventListener)
                player.b(this as AnalyticsListener)
                playView.b()
                setShutterVisible(true)
                // Focus lost while playing in the background means a service session took over.
                // Keeping the focus object would leave this fragment holding a dead handle.
                if (backgroundPlayback) {
                    releasePlayerFocus("Lose focus by PlaybackService.Session #" + PlayerFocus.b().a())
                }
            }
        }
    }

    private fun releasePlayerFocus(caller: String) {
        // Cleared first so a focus-loss callback fired during f() does not try to release again.
        backgroundPlayback = false
        val focus = playerFocus
        if (focus != null) {
            logger.info("release PlayerFocus: `$caller`")
            // Nulled before f() so the player getter stops returning the released player right
            // away.
            playerFocus = null
            focus.f()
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
                .setPositiveButton(R.string.ok) { _, _ ->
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
                    VSettings.setMobileNetworkAllowed(true)

                    if (playbackStarted && PlayerFocus.a() != null) {
                        resumeIfPending()
                    } else {
                        startStreamingPlayback(playbackContext.currentSource(), true)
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
        val bitmap = playView.videoView?.a(width, height)
        if (bitmap != null) {
            playbackContext.thumbnail.getAndSet(bitmap)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun updateUi(slideOffset: Float) {
        logger.debug("updateUi: $slideOffset, isPortrait=${isPortrait()}, pictureInPicture= ${playbackContext.isInPictureInPicture()}, ratio= ${playbackContext.videoRatio.value}")
        var newSlideOffset = slideOffset
        val video = playbackContext.video.value
        // The player interpolates only in portrait, on HomeActivity, with a video that supports
        // the mini player. Everywhere else the offset is forced to 1, which means full size.
        if (!isPortrait() || video == null || !PlayerManager.supportsMiniPlayer(video) || activity !is HomeActivity) {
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
            val isVertical = playbackContext.isVerticalVideo()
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
        val isVertical = playbackContext.isVerticalVideo()
        val tempparams = playbackBlackBackground.layoutParams as ViewGroup.MarginLayoutParams
        val playerParams = playView.layoutParams as ViewGroup.MarginLayoutParams
        val minHeight = dpToPx(56)
        val minWidth = dpToPx(105)

        playbackBlackBackground.alpha = 1 - newSlideOffset
        if (isVertical) {
            // Vertical video uses scale mode 3 while shrinking. Other videos keep 0.
            scaleMode = 3
        }
        if (newSlideOffset == 1f) {
            // 최대 사이즈로 변경
            ViewUtils.matchParent(playerParams)
            ViewUtils.matchParent(tempparams)
            playView.videoView?.a(0.0f, playbackContext.videoRatio.value!!)
        } else {
            // start point + (end point - start point) * slideOffset
            ViewUtils.setSize(playerParams,
                minWidth + ((w - minWidth) * newSlideOffset).toInt(),
                minHeight + ((h - minHeight) * newSlideOffset).toInt())
            ViewUtils.setSize(tempparams, playerParams.width, playerParams.height)
            playView.videoView?.a(1 - newSlideOffset, scaleMode)
        }
        // Remembered so the next call can detect leaving full size. For example, 1.0 followed by
        // 0.8 starts a new background-colour extraction.
        lastSlideOffset = newSlideOffset
        playView.requestLayout()
    }

    private fun applyVideoModel(model: VideoModel, source: Media? = null, product: Product?, resetItem: Boolean = false) {
        playbackContext.video.getAndSet(model)
        playbackContext.currentSource()?.transform {
            it.video = model
        }?.let {
            playbackContext.playerSource.getAndSet(it)
        }
        updateLightSticks(model, source)
        product?.apply {
            playbackContext.product.value = this
        }

        // Counts never go down unless resetItem is set. Zero counts from the model are ignored.
        // For example, a model count of 10 against a stored 12 keeps 12.
        if (model.getPlayCount() > 0) {
            playbackContext.playCount.value = Math.max(model.getPlayCount(), if (resetItem) 0L else playbackContext.playCount.value!!)
        }
        if (model.getCommentCount() > 0) {
            playbackContext.commentCount.value = Math.max(model.getCommentCount(), if (resetItem) 0L else playbackContext.commentCount.value!!)
        }
        if (model.getLikeCount() > 0) {
            playbackContext.likeCount.value = Math.max(model.getLikeCount(), if (resetItem) 0L else playbackContext.likeCount.value!!)
        }
    }

    private fun applyMedia(source: Media?, resetInfo: Boolean = false) {
        val playerSource = source?.toPlayerSource()
        playerSource?.apply {
            val item = playerSource.video
            item?.apply {
                playbackContext.playerSource.value = playerSource
                applyVideoModel(item, source, product = source?.toProduct(), resetItem = resetInfo)
            }
        }
    }

    private fun applyPlayerState(player: ZenteMex?) {
        player?.videoStreams()?.let {
            playbackContext.videoTracks.getAndSet(it)
        }

        if (player != null) {
            player.z()?.J()?.let { textList ->
                val subtitleList = ArrayList<MediaText>()

                textList.forEach { mediaText ->
                    //미리보기가 아니면 리스트에 등록
                    if (playbackContext.timeline.value != Timeline.PREVIEW) {
                        subtitleList.add(mediaText)
                    }
                }
                val subtitleTracks = playbackContext.subtitleTracks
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
                            if (!mediaText.r().equals(language, true) && !mediaText.q().equals(language, true)) {
                                continue
                            }
                            logger.debug("init setText : ${mediaText.r()}")
                            // When another subtitle is already active, non-matching candidates are
                            // skipped. The active one is cleared before selecting.
                            if (player.M() != null && player.M()?.p() != mediaText.p()) {
                                continue
                            }
                            if (player.M() != null) {
                                player.a(null as String?)
                            }
                            player.a(mediaText.p())
                            selectedId = mediaText.p()
                            playbackContext.selectedSubtitleTrack.value = mediaText.p()
                            break
                        }
                    }
                    if (selectedId.isNullOrEmpty()) {
                        subtitleView.visibility = View.GONE
                    }
                }
            }
        }
        player?.z()?.H()?.h()?.let {
            playbackContext.spriteModel.getAndSet(convertMediaToPlayInfoSpriteModel(it))
        }

        player?.z()?.let { media ->
            media.toProduct()?.apply {
                playbackContext.product.value = this
            }
        }

        player?.D()?.let {
            playbackContext.playbackSpeed.value = it
        }
    }

    private fun updateLightSticks(videoModel: VideoModel?, source: Media?) {
        if (videoModel == null) {
            return
        }
        val lastDownloadStick = StickManager.from(activity).getLastDownloadStick(videoModel.getLightSticks())

        val stickList = V2PlaybackContext.StickList().apply {
            videoModel.getLightSticks()
            addAll(videoModel.getLightSticks())
        }
        // Without a downloaded stick, the model's list is published unchanged.
        if (lastDownloadStick == null) {
            playbackContext.stickList.getAndSet(stickList)
            return
        }
        val media = source ?: player?.z() ?: return
        val stick = media.A()["Stick"]
        if (stick != null && stick is Stick) {
            // The stick from the media extras replaces the model entry with the same seq. It
            // auto-selects only once, and only if nothing was auto-selected yet.
            val replaceIndex = ListUtils.indexOf(stickList) { it.stickSeq == stick.stickSeq }
            if (replaceIndex >= 0) {
                stickList[replaceIndex] = stick
            }
            playbackContext.stickList.getAndSet(stickList)
            if (StickUtils.isAutoSelectable(stick) && !playbackContext.stickAutoSelected.value!! && playbackContext.autoSelectedStick.value == Null.STICK) {
                playbackContext.autoSelectedStick.getAndSet(stick)
                playbackContext.stickAutoSelected.getAndSet(true)
            }
        }
    }

    private fun applyLatency(latency: V2PlaybackContext.Latency?) {
        if (latency == null || playbackContext.latency.value === latency) {
            return
        }
        val originLowLatency = playbackContext.latency.value!!.isLowLatency
        playbackContext.latency.value = latency
        val videoModel = playbackContext.currentVideo()
        when (latency) {
            V2PlaybackContext.Latency.NORMAL -> {
                V.Preference.LATENCY_GUIDE.set(appContext(), false)
                videoModel?.let {
                    PlaybackAnalytics.get().logNormalLatency(videoModel.getChannelName(), videoModel.isChannelPlusChannel, videoModel.getTitle(), videoModel.getType())
                }
            }
            V2PlaybackContext.Latency.LOW -> {
                V.Preference.LATENCY_GUIDE.set(appContext(), false)
                ToastUtil.showShortResourceToast(context, R.string.ull_toast)
                videoModel?.let {
                    PlaybackAnalytics.get().logLowLatency(videoModel.getChannelName(), videoModel.isChannelPlusChannel, videoModel.getTitle(), videoModel.getType())
                }
            }
            else -> {
            }
        }
        // The player mode changes only when the category crosses between low and non-low latency.
        // The LV2 mode requires ARM ABIs and the EXO preference being off.
        if (originLowLatency != latency.isLowLatency) {
            if (latency.isLowLatency) {
                if (!V.Preference.USE_EXO_LOW_LATENCY.getOrDefault(context, false)
                    && (PlaybackSettings.isAbiSupported("armeabi-v7a") || PlaybackSettings.isAbiSupported("arm64-v8a"))) {
                    player?.a(LiveLatencyMode.LOW_LATENCY_LV2)
                } else {
                    player?.a(LiveLatencyMode.LOW_LATENCY_EXO)
                }
            } else {
                player?.a(LiveLatencyMode.REDUCED_LATENCY)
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

        if (!status.sticks.isNullOrEmpty() && playbackContext.currentVideo().hasLightStick()) {
            val stickList = playbackContext.stickList.value!!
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
                playbackContext.stickList.getAndSet(stickList)
            }
        }
        status.realLightStick?.apply {
            playbackContext.realLightStickEnabled.value = enableAnd
            playbackContext.realLightStickCorrection.value = correctionMillis
        }
    }

    private fun applyDisplayMode(mode: DisplayMode) {
        if (playView.getDisplayMode() === mode) {
            return
        }
        playView.setDisplayMode(mode)
        if (mode === DisplayMode.VR) {
            playbackContext.resizeScreen(true)
            playbackContext.showComponent(V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
        }
    }

    private fun selectVideoTrackById(id: String) {
        player?.also { player ->
            val item = playbackContext.videoTracks.value
            // Throws if videoTracks has never been set. An unknown id does nothing.
            var targetItem = item!!.firstOrNull { track -> track.m() == id }
            targetItem?.also { videoStream ->
                if (videoStream.u().j()) {
                    PlaybackSettings.saveVideoQuality(activity, 0, 0)
                } else {
                    PlaybackSettings.saveVideoQuality(activity, Math.min(videoStream.u().g(), videoStream.u().i()), videoStream.u().a())
                }

                player.findVideoStream(id, PlaybackSettings.getVideoQualityPreference(activity))?.also { streamToChange ->
                    player.b(streamToChange.m())
                    playbackContext.selectedVideoTrack.value = streamToChange.m()
                }
            }
        }
    }

    private fun selectSubtitle(resId: String?) {
        var language: String? = null
        var name: String = "Off"
        if (resId != null) {
            var tempMediaText: MediaText? = null
            for (mediaTextItem in playbackContext.subtitleTracks.value!!) {
                if (mediaTextItem.p() == resId) {
                    tempMediaText = mediaTextItem
                    break
                }
            }
            // An unknown id leaves the selection unchanged and logs nothing.
            if (tempMediaText == null) {
                return
            }
            player?.a(tempMediaText.p())
            playbackContext.selectedSubtitleTrack.value = tempMediaText.p()

            name = tempMediaText.m() ?: "Off"
            language = tempMediaText.r()?.toString() ?: tempMediaText.q()
        } else {
            player?.a(null as String?)
            playbackContext.selectedSubtitleTrack.value = ""
        }

        PlaybackAnalytics.get().logSubtitleSelected(name, playbackContext.currentVideo())
        PlaybackSettings.saveSubtitleLanguage(activity, language)
    }

    companion object {
        fun newInstance(): V2VideoFragment {
            return V2VideoFragment()
        }
    }
}
