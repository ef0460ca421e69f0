package com.naver.vapp.ui.playback.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.util.Rational
import androidx.annotation.DrawableRes
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexView
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.V
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.model.Timeline
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import kotlin.math.roundToInt

@TargetApi(26)
class PIPOverlayViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val playbackContext: PlaybackContext,
    private val playerManager: PlayerManager,
) : DisposableViewModel() {

    private val actionReceiver: BroadcastReceiver

    private var sourceRect: Rect? = null
    private var aspectRatio: Rational? = null
    private var timeline: Timeline? = null
    private var inPictureInPicture = false
    private var suppressAutoPip = false

    private val paramsBuilder = PictureInPictureParams.Builder()
    private val actions = ArrayList<RemoteAction>()

    private var pipState = PlaybackContext.PictureInPictureState.NONE

    private fun hasNextSource(): Boolean = findNextSource() != null

    /**
     * This returns true only when every check passes. The checks cover the OS level, moment modes,
     * focus, video identity, device and cast support, error and ended states, interactivity, live
     * state, light stick, device limit and the VOD overlay.
     */
    private fun isPipAvailable(newVideo: IVideoModel<out IVideo>? = null): Boolean {
        if (!V.Config.oreoOrAboveP) {
            return false
        }
        if (playbackContext.momentPickMode.get() ||
            playbackContext.momentPreviewing.get()
        ) {
            return false
        }

        val focus = PlayerFocus.current ?: return false
        val player = focus.player ?: return false
        // When newVideo is given, it is checked in place of the playing media. This lets a source
        // that is about to play be evaluated.
        val video = newVideo ?: player.media?.video ?: return false
        // A playback context whose videoSeq is -1 accepts any video. Otherwise the video must
        // match the current one.
        if (video.videoSeq != playbackContext.video.get().videoSeq &&
            playbackContext.video.get().videoSeq != -1L
        ) {
            return false
        }
        if (!playerManager.isSupportPictureInPicture(video)) {
            return false
        }
        if (playerManager.isInCastPlayback()) {
            return false
        }
        if (player.state == ZenteMex.State.ERROR) {
            return false
        }

        if (playbackContext.isNetworkAlertDialogShowing.get() ||
            player.liveStatus == LiveStatus.ENDED ||
            playbackContext.isShowing(PlaybackContext.UiComponent.LIVE_END_OVERLAY)
        ) {
            return false
        }

        if (!playerManager.isInteractive()) {
            return false
        }
        // Live 는 BOOKED, ENDED 상태에서는 PIP 지원하지 않음.
        if (video.isLive && !playbackContext.isLiveStarted()) {
            (player.extras["V.live_status"] as? LiveStatus)?.let {
                when (it) {
                    LiveStatus.BOOKED, LiveStatus.ENDED -> return false
                    else -> Unit
                }
            } ?: return false
        }
        // 라이트 스틱 연결 시 PIP 미지원
        if (playbackContext.isShowing(PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK)) {
            return false
        }
        // 디바이스 제한으로 인한 에러 상태일 때는 PIP 미지원
        if (playbackContext.playbackError().reason == UiPlaybackError.Reason.EXCEED_DEVICE_LIMIT_ON_LIVE) {
            return false
        }
        if (playerManager.isVodOverlayShown()) {
            return false
        }

        return true
    }

    private fun isBackgroundPlaybackSupported(): Boolean =
        playerManager.isSupportBackgroundPlayback(playbackContext.currentVideo())

    val sourceIdData = MutableLiveData<Long>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val enterParams = MutableLiveData<PictureInPictureParams>()
    val updateParams = MutableLiveData<PictureInPictureParams>()

    private val enteringPipData: MutableLiveData<Boolean> = MutableLiveData(false)
    val enteringPip: LiveData<Boolean> = enteringPipData

    private val countdownVisible = MutableLiveData(false)
    val countdownVisibleLive: LiveData<Boolean> = countdownVisible

    private val thumbUrlData: MutableLiveData<String> = MutableLiveData("")
    val thumbUrlLive: LiveData<String> = thumbUrlData

    private val loadingVisibleData: MutableLiveData<Boolean> = MutableLiveData(false)

    val loadingVisibleLive: LiveData<Boolean> = loadingVisibleData

    private val countdownTextData: MutableLiveData<String> = MutableLiveData("")
    val countdownTextLive: LiveData<String> = countdownTextData

    private val errorVisibleData = MutableLiveData(false)
    val errorVisibleLive: LiveData<Boolean> = errorVisibleData

    private val errorTextData: MutableLiveData<String> = MutableLiveData("")
    val errorTextLive: LiveData<String> = errorTextData

    private val countdownSecondsData: MutableLiveData<Int> = MutableLiveData(0)
    val countdownSecondsLive: LiveData<Int> = countdownSecondsData

    private val progressData = MutableLiveData(-1)
    val progressLive: LiveData<Int> = progressData

    private fun updateSourceId(sourceId: Long = -1L) {
        // A non-positive id is replaced with the current time in millis. That still yields a fresh
        // positive value, so observers see a change. -1 is kept as the cleared marker.
        sourceIdData.value = if (sourceId <= 0L) System.currentTimeMillis() else sourceId
    }

    private fun clearSourceId() {
        sourceIdData.value = -1L
    }

    /**
     * The actions list is rebuilt from scratch on every call. The result is pushed into the shared
     * builder, so the next build() reflects it.
     */
    private fun updateActions() {
        this.actions.clear()

        val state = playbackContext.playerState.get()
        // An ERROR player state always counts as an error. An ERROR overlay counts only when it
        // cannot be ignored. The timeline is then forced to NONE, so only the retry action is
        // offered.
        val isInError = state == ZenteMex.State.ERROR ||
            playbackContext.isShowing(PlaybackContext.UiComponent.ERROR) && !playbackContext.canIgnoreError()

        val timeline = if (isInError) Timeline.NONE else playbackContext.timeline.get()
        when (timeline) {
            Timeline.AD -> {
                this.actions.add(Action.PIP_EXPAND_AD.getAction(appContext))
            }

            Timeline.VOD, Timeline.PREVIEW -> {
                when (state) {
                    ZenteMex.State.LOADING,
                    ZenteMex.State.LOADED,
                    ZenteMex.State.INITIAL_BUFFERING,
                    ZenteMex.State.PLAYING,
                    ZenteMex.State.PAUSED,
                    ZenteMex.State.BUFFERING -> {
                        if (isBackgroundPlaybackSupported()) {
                            this.actions.add(
                                Action.PIP_BACKGROUND_AUDIO.getAction(appContext)
                            )
                        }
                        if (state == ZenteMex.State.PLAYING) {
                            this.actions.add(
                                Action.PIP_PAUSE.getAction(appContext)
                            )
                        } else {
                            this.actions.add(Action.PIP_PLAY.getAction(appContext))
                        }
                        // Next is offered only when a next source exists and the timeline is not
                        // PREVIEW.
                        if (hasNextSource() && timeline != Timeline.PREVIEW) {
                            this.actions.add(Action.PIP_PLAY_NEXT.getAction(appContext))
                        }
                    }

                    ZenteMex.State.FINISHED -> {
                        if (playbackContext.isShowing(PlaybackContext.UiComponent.CONTINUE_OVERLAY)) {
                            // A countdown is already running here (progress above zero), so no
                            // actions are set. Because the list was cleared above, this also
                            // leaves the builder's previous actions untouched.
                            if ((progressData.value ?: 0) > 0) {
                                return
                            }

                            if (isBackgroundPlaybackSupported()) {
                                this.actions.add(
                                    Action.PIP_BACKGROUND_AUDIO.getAction(appContext)
                                )
                            }
                            if (hasNextSource()) {
                                this.actions.add(Action.PIP_AUTO_PLAY.getAction(appContext))
                            }
                        } else {
                            if (isBackgroundPlaybackSupported()) {
                                this.actions.add(
                                    Action.PIP_BACKGROUND_AUDIO.getAction(appContext)
                                )
                            }
                        }
                        this.actions.add(Action.PIP_REPLAY.getAction(appContext))
                    }

                    else -> Unit
                }
            }

            Timeline.LOADING, Timeline.COMING_SOON, Timeline.REHEARSAL, Timeline.LIVE -> {
                if (isBackgroundPlaybackSupported()) {
                    this.actions.add(Action.PIP_BACKGROUND_AUDIO.getAction(appContext))
                }
            }

            else -> {
                if (isInError) {
                    this.actions.add(Action.PIP_ERROR_RETRY.getAction(appContext))
                }
            }
        }

        logger.debug(
            "updateActions actions: " +
                actions.stream().map { it.title }.collect(Collectors.joining(", "))
        )
        paramsBuilder.setActions(actions)
    }

    private fun updateAspectRatio() {
        val focus = PlayerFocus.current ?: return
        val player = focus.player ?: return

        val videoSize: Pair<Int, Int> = when {
            // The reported video size is used when its width is positive. Next comes the size of
            // the player's video track. The last fallback is a fixed 9:16 ratio for portrait video
            // or 16:9 otherwise.
            playbackContext.videoSize.get().width > 0 -> {
                playbackContext.videoSize.get().run { width to height }
            }
            player.videoTrack?.width?.run { this > 0 } == true -> {
                player.videoTrack!!.width to player.videoTrack!!.height
            }
            else -> null
        } ?: when {
            playbackContext.video.get().isPortrait -> 9 to 16
            else -> 16 to 9
        }

        val rational = Rational(videoSize.first, videoSize.second)
        // If the ratio has not changed, the source rect and builder are left as they are.
        // onPictureInPictureModeChanged resets aspectRatio to null on exit, so the next entry
        // recomputes both.
        if (rational == aspectRatio) {
            return
        }

        val realSize = DeviceInfoUtil.getRealScreenSize(appContext)
        val statusBarHeight = DeviceInfoUtil.getStatusBarHeight(appContext)
        val screenWidth = realSize.x
        // The video is scaled to the full screen width and placed just below the status bar. For
        // example, a 1080px-wide screen with 1920x1080 media gives a scale of 0.5625 and a height
        // of 608px.
        val scale = screenWidth.toFloat() / videoSize.first
        val screenVideoHeight = (videoSize.second.toFloat() * scale).roundToInt()
        sourceRect = Rect(0, statusBarHeight, screenWidth, statusBarHeight + screenVideoHeight)

        aspectRatio = rational
        paramsBuilder.setAspectRatio(rational)
            .setSourceRectHint(sourceRect)
    }

    private fun updateUi() {
        logger.debug("updateUi isInPictureInPictureMode: ${playbackContext.isInPictureInPictureMode()}")
        if (!playbackContext.isInPictureInPictureMode()) {
            return
        }
        // Parameters are rebuilt only while a player holds focus. Without focus, the last
        // updateParams value stays.
        buildPipParams()?.let {
            updateParams.value = it
        }

        val state = playbackContext.playerState.get()
        val isInError = state == ZenteMex.State.ERROR ||
            playbackContext.isShowing(PlaybackContext.UiComponent.ERROR) && !playbackContext.canIgnoreError()
        val timeline = if (isInError) Timeline.NONE else playbackContext.timeline.get()
        logger.debug(
            "updateUi playbackState: ${playbackContext.isInPictureInPictureMode()} timeline: $timeline isInError: $isInError"
        )

        // Play is issued only when the timeline actually changes to LIVE or VOD. Repeated UI
        // updates with the same timeline do not resume paused playback.
        if (this.timeline != timeline) {
            this.timeline = timeline
            if (timeline == Timeline.LIVE || timeline == Timeline.VOD) {
                playbackContext.play()
            }
        }

        if (!isInError) {
            errorVisibleData.value = false
        }

        when (timeline) {
            Timeline.AD -> {
                // While an ad is on screen in PiP, playback is paused and a thumbnail with a
                // loading indicator is shown.
                playbackContext.pause()

                val video = playbackContext.currentVideo()
                video?.let {
                    thumbUrlData.value = it.thumb
                }
                loadingVisibleData.value = true
                countdownVisible.value = false
            }

            Timeline.PREVIEW -> {
                loadingVisibleData.value = false
                countdownVisible.value = false
            }

            Timeline.VOD -> {
                loadingVisibleData.value = false
                countdownVisible.value = false
                if (state == ZenteMex.State.FINISHED &&
                    playbackContext.isShowing(PlaybackContext.UiComponent.CONTINUE_OVERLAY)
                ) {
                    // The countdown starts only when no progress is recorded. This keeps repeated
                    // updates from starting a second animator. onAnimationEnd resets progress to 0
                    // so a later finish can start a new one.
                    if ((progressData.value ?: 0) <= 0) {
                        countdownVisible.value = true

                        // countdownSeconds receives the millisecond value, which is 5000 with the
                        // 5 second default.
                        countdownSecondsData.value = defaultDurationMillis.toInt()
                        playbackContext.nextSource.get().video
                            .thumb
                            .takeIf(String::isNotEmpty)
                            ?.let {
                                countdownTextData.value = it
                            }
                        // The animator runs from 0 to 5000 over 5000ms. progressData therefore
                        // tracks the elapsed milliseconds.
                        ValueAnimator.ofInt(0, defaultDurationMillis.toInt()).apply {
                            duration = defaultDurationMillis
                            addUpdateListener { animation ->
                                progressData.value = animation.animatedValue as Int
                            }
                            addListener(
                                object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator) = Unit
                                    override fun onAnimationEnd(animation: Animator) {
                                        countdownVisible.value = false
                                        progressData.value = 0
                                    }

                                    override fun onAnimationCancel(animation: Animator) = Unit
                                    override fun onAnimationStart(animation: Animator) {
                                        countdownVisible.value = true
                                    }
                                }
                            )
                            start()
                        }
                    }
                }
            }

            Timeline.LOADING, Timeline.COMING_SOON, Timeline.LIVE, Timeline.REHEARSAL -> {
                loadingVisibleData.value = false
                countdownVisible.value = false
            }

            else -> {
                loadingVisibleData.value = false
                if (isInError) {
                    errorVisibleData.value = true
                    errorTextData.value = playbackContext.playbackError().toLocalizedString(appContext)
                }
            }
        }
    }

    private fun buildPipParams(): PictureInPictureParams? {
        return PlayerFocus.current?.player?.let {
            updateAspectRatio()
            updateActions()
            paramsBuilder.build()
        }
    }

    private fun findNextSource(): PlayerSource<*>? =
        playerManager.getNextSource(true, playbackContext.currentVideo())

    init {
        actionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Unknown or null intent actions resolve to null and are ignored.
                Action.fromName(intent.action)?.let { action ->
                    logger.debug("Action: $action")
                    when (action) {
                        Action.PIP_PLAY -> {
                            playbackContext.play()
                        }

                        Action.PIP_PAUSE -> {
                            playbackContext.pause()
                        }

                        Action.PIP_BACKGROUND_AUDIO -> {
                            playbackContext.playInBackground()
                            // clear() fires the dismiss event (it sets null) once playback
                            // moves to the background.
                            dismissEvent.clear()
                        }

                        Action.PIP_PLAY_NEXT, Action.PIP_AUTO_PLAY -> {
                            findNextSource()?.let { playbackContext.playSource(it) }
                        }

                        Action.PIP_REPLAY -> {
                            playbackContext.replay()
                        }

                        Action.PIP_EXPAND_AD -> {
                            // A fresh, time-based source id is published before PiP is set back to
                            // NONE.
                            updateSourceId()
                            playbackContext.pictureInPicture.set(PlaybackContext.PictureInPictureState.NONE)
                        }

                        Action.PIP_ERROR_RETRY -> {
                            playbackContext.currentSource()?.let { playbackContext.playSource(it) }
                        }
                    }
                }
            }
        }.also {
            appContext.registerReceiver(
                it,
                IntentFilter().apply {
                    // The filter registers every Action name. The receiver matches intents by enum
                    // name through fromName, so a new constant is routed without further
                    // registration.
                    Action.values().forEach { action ->
                        addAction(action.name)
                    }
                }
            )
        }

        // Any change to the timeline, player state, continue or error overlay, or a UI update
        // re-runs updateUi. updateUi does nothing outside PiP.
        Observable.merge(
            playbackContext.timeline.changes(),
            playbackContext.playerState,
            playbackContext.observeUiComponents(
                PlaybackContext.UiComponent.CONTINUE_OVERLAY,
                PlaybackContext.UiComponent.ERROR
            ),
            playbackContext.uiUpdates
        )
            .subscribe {
                updateUi()
            }
            .bind(this)

        playbackContext.pictureInPicture.subscribe { pictureInPicture ->
            logger.debug("pictureInPicture: $pictureInPicture")
            when (pictureInPicture) {
                PlaybackContext.PictureInPictureState.NONE -> {
                    playbackContext.onExitPictureInPicture()
                    // Restoring full screen and resuming an ad apply only on leaving the SHOWING
                    // state. inPictureInPicture records whether full screen was active at
                    // IN_TRANSITION.
                    if (pipState == PlaybackContext.PictureInPictureState.SHOWING) {
                        if (inPictureInPicture) {
                            playbackContext.restoreFullScreen()
                        }
                        if (!isSuppressAutoPip() &&
                            playbackContext.timeline.matches(Timeline.AD)
                        ) {
                            playbackContext.play()
                        }
                    }
                }

                PlaybackContext.PictureInPictureState.IN_TRANSITION -> {
                    inPictureInPicture = playbackContext.isFullScreen()
                }

                else -> Unit
            }
            // pipState is updated after the when block, so the block above still sees the previous
            // state.
            pipState = pictureInPicture
        }
            .bind(this)

        // Only sources with a positive videoSeq are considered. When the new source cannot play in
        // the current PiP, a source id is published. In every other case it is cleared to -1.
        playbackContext.playerSource.filter { it.video.videoSeq > 0 }
            .subscribe {
                if (!it.id.isNullOrEmpty() && isInPictureInPictureMode() && !isPipAvailable(it.video)) {
                    updateSourceId(it.id.toLong())
                } else {
                    clearSourceId()
                }
            }
            .bind(this)
    }

    override fun onCleared() {
        // The receiver was registered on the application context in init. It is unregistered here
        // to end that registration together with this ViewModel.
        appContext.unregisterReceiver(actionReceiver)
        super.onCleared()
    }

    enum class Action(@param:DrawableRes val iconRes: Int, private val description: CharSequence) {
        PIP_PLAY(R.drawable.je, "Play"),
        PIP_PAUSE(R.drawable.ie, "Pause"),
        PIP_BACKGROUND_AUDIO(R.drawable.ee, "Audio"),
        PIP_PLAY_NEXT(R.drawable.he, "Next"),
        PIP_REPLAY(R.drawable.ke, "Replay"),
        PIP_ERROR_RETRY(R.drawable.ke, "Replay"),
        PIP_EXPAND_AD(R.drawable.J0, "Expand Ad"),
        PIP_AUTO_PLAY(R.drawable.je, "Auto Play"),
        ;

        @JvmOverloads
        fun newPendingIntent(context: Context?, action: String? = name): PendingIntent {
            return PendingIntent.getBroadcast(context, 0x41, Intent(action), 0)
        }

        var action: RemoteAction? = null
        fun getAction(context: Context?): RemoteAction {
            // The RemoteAction is built once per enum constant and then reused. The icon and
            // PendingIntent come from the first context passed in.
            this.action = this.action ?: RemoteAction(
                Icon.createWithResource(context, iconRes),
                description,
                description, newPendingIntent(context)
            )
            return this.action!!
        }

        companion object {

            fun fromName(action: String?): Action? {
                action ?: return null
                return values().firstOrNull { it.name == action }
            }
        }
    }

    fun isSuppressAutoPip(): Boolean {
        return suppressAutoPip
    }

    fun isInPictureInPictureMode(): Boolean {
        return playbackContext.isInPictureInPictureMode()
    }

    /**
     * The state becomes IN_TRANSITION before full screen is exited. Since the IN_TRANSITION
     * handler reads isFullScreen, this order records whether full screen was active.
     */
    fun enterTransition() {
        playbackContext.pictureInPicture.set(PlaybackContext.PictureInPictureState.IN_TRANSITION)
        if (playbackContext.isFullScreen()) {
            playbackContext.exitFullScreen()
        }
        enteringPipData.value = true
    }

    fun enterPipOnHome() {
        if (!isInPictureInPictureMode() && isPipAvailable()) {
            logger.debug("onMaybeHomePressed")
            try {
                // A null result means no player holds focus. The exception only routes that case
                // to the log, and enterParams is left unchanged.
                enterParams.value = buildPipParams() ?: throw Exception("PIPParam is null")
            } catch (e: Exception) {
                logger.debug("Picture In Picture Entering exception: $e")
            }
        }
    }

    fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
    ) {
        logger.debug("onPictureInPictureModeChanged $isInPictureInPictureMode")
        if (isInPictureInPictureMode) {
            playbackContext.pictureInPicture.set(PlaybackContext.PictureInPictureState.SHOWING)
            updateUi()
        } else {
            // On leaving PiP, the focus is released only when it holds priority 30, the one
            // acquired in takePlayerFocus.
            val focus = PlayerFocus.current
            focus?.takeIf {
                it.priority == 30
            }?.release()

            playbackContext.pictureInPicture.set(PlaybackContext.PictureInPictureState.NONE)
            sourceRect = null
            aspectRatio = null
            actions.clear()
            enteringPipData.value = false
            loadingVisibleData.value = false
            countdownVisible.value = false
        }
    }

    fun setSuppressAutoPip(suppress: Boolean) {
        suppressAutoPip = suppress
    }

    fun takePlayerFocus(playerView: ZenteMexView, onTake: (Boolean) -> Unit) {
        // Priority 30 marks this overlay's focus. The same value is checked before each release.
        PlayerFocus.request(30) { focus, taken, player ->
            if (taken) {
                playerView.attachPlayer(player)
                onTake(true)
            } else {
                // When focus is not granted, the view detaches its player. This overlay's own
                // focus is released only if it still holds priority 30.
                onTake(false)
                playerView.detachPlayer()
                // 자신의 PlayerFocus를 제거한다.
                if (focus.priority == 30) {
                    focus.release()
                }
            }
        }
    }

    companion object {
        private val logger = Logger.forTag(PIPOverlayViewModel::class.java.simpleName)

        private val defaultDurationMillis = TimeUnit.SECONDS.toMillis(5)
    }
}
