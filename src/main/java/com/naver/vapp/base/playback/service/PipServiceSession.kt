package com.naver.vapp.base.playback.service

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Pair
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.naver.zentemex.Media
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.pip.PipSession
import com.naver.zentemex.ui.pip.P
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.player.util.toTimeline
import com.naver.vapp.base.push.PushHelperLeftover
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.zentemex.toPlayerSource
import com.naver.vapp.shared.playback.zentemex.toVideoModel
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.v2playback.model.Timeline
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException

@SuppressLint("InflateParams", "WrongConstant")
internal class PipServiceSession(service: PlaybackService, extras: Bundle? = null)
    : PipSession(service, DEFAULT_SIZE, DEFAULT_SIZE, extras) {

    companion object {
        val logger = Logger.create(PipServiceSession::class.java)

        const val DEFAULT_SIZE = 30

        const val NOTIFICATION_ID = 333

        const val PROGRESS_MAX = 5000
        const val FADE_DURATION_MS = 250L
        const val FADE_DELAY_MS = 3000L

        private val LOADER_FRAMES = intArrayOf(R.drawable.loader_1, R.drawable.loader_2, R.drawable.loader_3)

        const val ACTION_RETURN_TO_END = "RETURN_TO_END"

        const val KEY_CAN_AUTO_PLAY = "can_auto_play"
    }

    private lateinit var uiState: ObservableValue<PipUiState>
    private lateinit var timelineValue: ObservableValue<Timeline>
    private lateinit var playerStateValue: ObservableValue<ZenteMex.State>

    private var currentUiState: PipUiState = PipUiState.NONE

    private val playerView = LayoutInflater.from(service).inflate(R.layout.view_pip, null) as ZenteMexView

    private lateinit var settingButton: ImageView
    private lateinit var returnToVideoButton: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var backgroundAudioButton: ImageView
    private lateinit var playOrPauseButton: ImageView
    private lateinit var nextVideoButton: ImageView
    private lateinit var adButton: ImageView
    private lateinit var retryButton: ImageView

    private lateinit var coverView: ImageView
    private lateinit var videoCoverLayout: ConstraintLayout
    private lateinit var bufferingView: ImageView
    private lateinit var progressContainer: FrameLayout
    private lateinit var progressBar: ProgressBar

    private lateinit var baseLayout: ConstraintLayout
    private lateinit var buttonLayout: ConstraintLayout
    private lateinit var fadeAnimator: ValueAnimator
    private lateinit var progressAnimator: ValueAnimator
    private var isFadingOut: Boolean = false

    private var loaderFrame: Int = 0
    private var loaderDisposable: Disposable? = null

    private var wasPortrait: Boolean = false
    private var receiverRegistered: Boolean = false
    private var pendingNotification: Boolean = false

    private var disposables: CompositeDisposable = CompositeDisposable()

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // When the screen turns off, playback is paused. When it turns on, playback resumes
            // unless an ad is showing or the player has stopped or finished.
            if (intent?.action.equals("android.intent.action.SCREEN_OFF")) {
                K()?.j1()
            } else if (intent?.action.equals("android.intent.action.SCREEN_ON")) {
                if (timelineValue.get() != Timeline.AD
                        && playerStateValue.get() != ZenteMex.State.STOPPED
                        && playerStateValue.get() != ZenteMex.State.FINISHED) {
                    K()?.k1()
                }
            } else if (intent?.action.equals(ACTION_RETURN_TO_END)) {
                openHomeActivity()
            }
        }
    }

    enum class PipUiState {
        HAS_NEXT_VOD,
        HAS_NOT_NEXT_VOD,
        END_HAS_NEXT_VOD,
        END_HAS_NOT_NEXT_VOD,
        LIVE,
        END_LIVE,
        AD,
        ERROR,
        NONE
    }

    enum class PipButtonComponents {
        SETTING,
        RETURN_TO_VIDEO,
        CLOSE,
        BACKGROUND_AUDIO,
        PLAY_OR_PAUSE,
        NEXT_VIDEO,
        AD,
        ERROR
    }

    inner class TouchHandler : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
        val gestureDetector = GestureDetector(f(), this)

        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            toggleControls()
            return true
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            gestureDetector.onTouchEvent(event)
            return true
        }
    }

    private fun isControlsVisible(): Boolean {
        return buttonLayout.alpha != 0f
    }

    private fun isStoppedOrFinished(state: ZenteMex.State): Boolean {
        return (state == ZenteMex.State.STOPPED || state == ZenteMex.State.FINISHED)
    }

    inner class PipWindow : com.naver.zentemex.ui.pip.PipWindow(a(), playerView) {
        override fun a0(): Float = 0.8f

        override fun q0(): Boolean = false

        /**
         * The initial window is 159x282 dp for a portrait source and 282x159 dp otherwise,
         * anchored by P at factors 1,1.
         */
        override fun N(): Rect {
            val player = this@PipServiceSession.K()
            val media = player?.n0()
            val source = media?.toPlayerSource()
            val item: Point = if (source?.video?.isPortrait == true) {
                Point(
                        DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f),
                        DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f)
                )
            } else {
                Point(
                        DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f),
                        DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f)
                )
            }

            return P(Rect(F()), item.x, item.y, 1f, 1f)
        }

        private fun setSizeForRatio(aspectRatio: Float, out: Point) {
            val width: Int
            val height: Int
            // Both branches give the same result, so only the aspect ratio matters: above 1 gives
            // 282x159 dp, and 1 or less gives 159x282 dp.
            if (H() < G()) {
                width = if (aspectRatio > 1f) DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f) else DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f)
                height = if (aspectRatio > 1f) DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f) else DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f)
            } else {
                height = if (aspectRatio > 1f) DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f) else DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f)
                width = if (aspectRatio > 1f) DimensionUtils.dpToPx(this@PipServiceSession.f(), 282f) else DimensionUtils.dpToPx(this@PipServiceSession.f(), 159f)
            }

            out.x = width
            out.y = height
        }

        override fun B0(aspectRatio: Float, outPoint: Point) {
            setSizeForRatio(aspectRatio, outPoint)
        }

        override fun C0(aspectRatio: Float, outPoint: Point) {
            setSizeForRatio(aspectRatio, outPoint)
        }

        override fun e0(): MutableList<Rect> {
            // Snap targets are the four corners, each sized to a quarter of the shorter screen
            // side; on a 1080x1920 area that is 270 px.
            val size = ((Math.min(F().width(), F().height()) * 0.25f)).toInt()
            return mutableListOf(
                    P(Rect(F()), size, size, 0f, 0f),
                    P(Rect(F()), size, size, 0f, 1f),
                    P(Rect(F()), size, size, 1f, 0f),
                    P(Rect(F()), size, size, 1f, 1f)
            )
        }

        /**
         * A snapped window hides the controls at once and cancels the pending fade state.
         */
        override fun F0(snapped: Boolean) {
            super.F0(snapped)
            if (snapped) {
                isFadingOut = false
                buttonLayout.alpha = 0F
            }
        }

        override fun w0(replay: Boolean) {
            if (replay) goToBackgroundAudioMode(true)
        }

        override fun G0(left: Int, top: Int, right: Int, bottom: Int, progress: Float) {
            playerView.setScaleBias(progress)
        }
    }

    init {
        settingButton = playerView.findViewById<ImageView>(R.id.setting).apply {
            setOnClickListener {
                // Each button's first tap while the controls are hidden only reveals them, so a
                // hidden button never acts.
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                // The overlay permission settings screen exists only from API 23; older versions
                // do nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + service.packageName)
                    )
                    // Starting an activity from a service needs NEW_TASK, since there is no
                    // activity task to join.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    service.startActivity(intent)
                }
            }
        }

        returnToVideoButton = playerView.findViewById<ImageView>(R.id.returnToVideo).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                openHomeActivity()
            }
        }

        closeButton = playerView.findViewById<ImageView>(R.id.close).apply {
            setOnClickListener {
                closeOrHideControls()
            }
        }

        backgroundAudioButton = playerView.findViewById<ImageView>(R.id.backgroundAudio).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                goToBackgroundAudioMode()
            }
        }

        playOrPauseButton = playerView.findViewById<ImageView>(R.id.playOrPause).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                // Any press on play or pause restarts the hide timer at full opacity, so the
                // controls stay up for another 3000 ms.
                fadeAnimator.cancel()
                buttonLayout.alpha = 1f
                fadeAnimator = scheduleFadeOut()

                // Plays or pauses by player state: it pauses while active, moves to the next VOD
                // or replays once ended, and otherwise resumes.
                if (isPlayingOrLoading()) {
                    K()?.j1()
                } else if (K()?.x0() == ZenteMex.State.FINISHED
                        || K()?.x0() == ZenteMex.State.STOPPED) {
                    if (hasNextVod()) {
                        playNext()
                    } else {
                        replay()
                    }
                } else {
                    K()?.k1()
                }
            }
        }

        nextVideoButton = playerView.findViewById<ImageView>(R.id.nextVideo).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                // In END_HAS_NEXT_VOD this button shows the refresh icon, so pressing it replays
                // the current video rather than skipping.
                if (uiState.get() == PipUiState.END_HAS_NEXT_VOD) {
                    replay()
                } else {
                    playNext()
                }
            }
        }

        adButton = playerView.findViewById<ImageView>(R.id.ad).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                openHomeActivity()
            }
        }

        retryButton = playerView.findViewById<ImageView>(R.id.retry).apply {
            setOnClickListener {
                if (!isControlsVisible()) {
                    toggleControls()
                    return@setOnClickListener
                }
                replay()
            }
        }

        coverView = playerView.findViewById<ImageView>(R.id.coverView)

        videoCoverLayout = playerView.findViewById<ConstraintLayout>(R.id.videoCover).apply {
            visibility = View.GONE
        }
        bufferingView = playerView.findViewById<ImageView>(R.id.buffering).apply {
            visibility = View.GONE
        }
        progressContainer = playerView.findViewById<FrameLayout>(R.id.progress_container).apply {
            visibility = View.GONE
        }
        progressBar = playerView.findViewById<ProgressBar>(R.id.progress).apply {
            max = PROGRESS_MAX
        }

        baseLayout = playerView.findViewById(R.id.baseButton)
        buttonLayout = playerView.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
            setOnTouchListener(TouchHandler())
        }
        hideButtons()

        uiState = ObservableValue.create(PipUiState.NONE).also {
            currentUiState = PipUiState.NONE
        }
        timelineValue = ObservableValue.create(Timeline.NONE)
        playerStateValue = ObservableValue.create(ZenteMex.State.IDLE)
        fadeAnimator = ValueAnimator()
        progressAnimator = ValueAnimator()
    }

    private fun isPortraitVideo(): Boolean = K()?.n0()?.toVideoModel()?.isPortrait ?: false

    /**
     * Waits 500 ms before loading, so a load is never requested in the same frame as a layout
     * change.
     */
    private fun loadImage(view: ImageView, url: String?) {
        view.postDelayed({
            Glide.with(view).load(url).into(view)
        }, 500)
    }

    /**
     * Clears the old state before loading. If the current video cannot autoplay, E() is called and
     * nothing else happens. pendingNotification makes the next PLAYING or PAUSED state repost the
     * notification for the new video.
     */
    private fun playNext() {
        resetState()

        if (!PlayerManager.isAutoPlayable(K()?.n0()?.toVideoModel())) {
            E()
            return
        }
        pendingNotification = true

        PlayerManager.getNextSource(f(), K()?.n0()?.toVideoModel())?.let { nextSource ->
            loadImage(coverView, nextSource.video.thumb)
            K()?.Z0(nextSource)
            K()?.k1()
        }
    }

    /**
     * Loads a copy of the current source so the player treats it as a fresh load and restarts from
     * the start.
     */
    private fun replay() {
        resetState()

        K()?.n0()?.toPlayerSource()?.let {
            K()!!.Z0(it.copyWith { })
            K()!!.k1()
        }
    }

    /**
     * Reset so the next player events rebuild the UI state from scratch, because updateUiState
     * skips a state equal to the current one.
     */
    private fun resetState() {
        progressAnimator.cancel()
        uiState.set(PipUiState.NONE)
        currentUiState = PipUiState.NONE
        timelineValue.set(Timeline.NONE)
        playerStateValue.set(ZenteMex.State.IDLE)
    }

    /**
     * Stays visible for FADE_DELAY_MS (3000 ms), then fades over FADE_DURATION_MS (250 ms).
     * isFadingOut is cleared on the first update, which comes once the delay has passed.
     */
    fun scheduleFadeOut(): ValueAnimator {
        isFadingOut = true

        return ValueAnimator.ofFloat(buttonLayout.alpha, 0f).apply {
            duration = FADE_DURATION_MS
            startDelay = FADE_DELAY_MS
            addUpdateListener { animator ->
                buttonLayout.alpha = animator.animatedValue as Float
                // Once the fade has begun, a tap counts as a show request rather than a hide.
                isFadingOut = false
            }

            start()
        }
    }

    /**
     * A tap during a pending fade hides the controls at once over FADE_DURATION_MS; otherwise they
     * fade in and then schedule the delayed fade out. isFadingOut is flipped after choosing so the
     * next tap does the opposite.
     */
    fun toggleControls() {
        fadeAnimator.cancel()
        if (isFadingOut) {
            fadeAnimator = ValueAnimator.ofFloat(buttonLayout.alpha, 0f).apply {
                duration = FADE_DURATION_MS
                addUpdateListener {
                    buttonLayout.alpha = it.animatedValue as Float
                }
            }
        } else {
            fadeAnimator = ValueAnimator.ofFloat(buttonLayout.alpha, 1f).apply {
                duration = FADE_DURATION_MS
                addUpdateListener {
                    buttonLayout.alpha = it.animatedValue as Float
                    // Once fully shown, hide the controls again after a delay
                    if (buttonLayout.alpha == 1f) {
                        fadeAnimator = scheduleFadeOut()
                    }
                }
            }
        }
        isFadingOut = !isFadingOut
        fadeAnimator.start()
    }

    private fun applyPadding(view: ImageView, l: Int, t: Int, r: Int, b: Int) {
        view.setPadding(l, t, r, b)
    }

    private fun updateButton(component: PipButtonComponents, isPortrait: Boolean = false) {
        when (component) {
            PipButtonComponents.RETURN_TO_VIDEO -> returnToVideoButton.visibility = View.VISIBLE
            PipButtonComponents.SETTING -> settingButton.visibility = View.VISIBLE
            PipButtonComponents.CLOSE -> closeButton.visibility = View.VISIBLE
            PipButtonComponents.ERROR -> {
                retryButton.visibility = View.VISIBLE
            }
            PipButtonComponents.BACKGROUND_AUDIO -> {
                backgroundAudioButton.visibility = View.VISIBLE
                if (isPortrait) {
                    (backgroundAudioButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = DimensionUtils.dpToPx(f(), 1f)
                        bottomMargin = DimensionUtils.dpToPx(f(), 1f)
                        backgroundAudioButton.layoutParams = this
                    }
                } else {
                    (backgroundAudioButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = DimensionUtils.dpToPx(f(), 6f)
                        backgroundAudioButton.layoutParams = this
                    }
                }
            }
            PipButtonComponents.PLAY_OR_PAUSE -> {
                if (isPlayingOrLoading()) {
                    playOrPauseButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_pause))
                } else if (playerStateValue.get() != ZenteMex.State.FINISHED
                        && playerStateValue.get() != ZenteMex.State.STOPPED) {
                    playOrPauseButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_play))
                } else if (hasNextVod()) {
                    playOrPauseButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_play))
                } else {
                    playOrPauseButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_refresh))
                }
                if (playOrPauseButton.visibility != View.VISIBLE) {
                    playOrPauseButton.visibility = View.VISIBLE
                }
                if (isPortrait) {
                    (playOrPauseButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = DimensionUtils.dpToPx(f(), 1f)
                        marginEnd = DimensionUtils.dpToPx(f(), 1f)
                        playOrPauseButton.layoutParams = this
                    }
                } else {
                    (playOrPauseButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = DimensionUtils.dpToPx(f(), 5f)
                        marginEnd = DimensionUtils.dpToPx(f(), 5f)
                        playOrPauseButton.layoutParams = this
                    }
                }
            }
            PipButtonComponents.NEXT_VIDEO -> {
                nextVideoButton.visibility = View.VISIBLE
                if (uiState.get() == PipUiState.END_HAS_NEXT_VOD) {
                    nextVideoButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_refresh))
                } else {
                    nextVideoButton.setImageDrawable(AppCompatResources.getDrawable(f(), R.drawable.global_pip_next))
                }
                if (isPortrait) {
                    (nextVideoButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = DimensionUtils.dpToPx(f(), 1f)
                        nextVideoButton.layoutParams = this
                    }
                } else {
                    (nextVideoButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = DimensionUtils.dpToPx(f(), 6f)
                        nextVideoButton.layoutParams = this
                    }
                }
            }
            PipButtonComponents.AD -> {
                adButton.visibility = View.VISIBLE
                if (isPortrait) {
                    (adButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = DimensionUtils.dpToPx(f(), 8f)
                        adButton.layoutParams = this
                    }
                } else {
                    (adButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = DimensionUtils.dpToPx(f(), 4f)
                        adButton.layoutParams = this
                    }
                }
            }
            else -> {

            }
        }
    }

    private fun updateLayout(doesResize: Boolean = false) {
        var isPortrait = isPortraitVideo()
        logger.debug("isPortraitVideo : $isPortrait")

        videoCoverLayout.visibility = View.GONE

        if (doesResize) {
            logger.debug("isPortraitVideo : $isPortrait, window Ratio : ${g0().D()} : , timeline : ${timelineValue.get()} ")
            // A portrait video showing an ad is shown at a 9:16 ratio, and the rest of the layout
            // is then treated as landscape.
            if (timelineValue.get() == Timeline.AD && isPortrait) {
                g0().T0(9f / 16f)
                isPortrait = false
            }
            // K0 is called after any ratio change so the window picks up the new size.
            g0().K0()
        }

        if (isPortrait) {
            applyPadding(settingButton, DimensionUtils.dpToPx(f(), 12f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 14f), DimensionUtils.dpToPx(f(), 15f))
            applyPadding(returnToVideoButton, DimensionUtils.dpToPx(f(), 13f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 14f), DimensionUtils.dpToPx(f(), 15f))
            applyPadding(closeButton, DimensionUtils.dpToPx(f(), 13f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 14f), DimensionUtils.dpToPx(f(), 15f))

            // Chain setting, returnToVideo and close across the full width
            ConstraintSet().apply {
                clone(baseLayout)

                setMargin(R.id.returnToVideo, ConstraintSet.RIGHT, 0)
                setMargin(R.id.returnToVideo, ConstraintSet.LEFT, 0)
                setMargin(R.id.returnToVideo, ConstraintSet.END, 0)

                connect(R.id.setting, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.setting, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.setting, ConstraintSet.RIGHT, R.id.returnToVideo, ConstraintSet.LEFT)
                connect(R.id.setting, ConstraintSet.END, R.id.returnToVideo, ConstraintSet.START)
                connect(R.id.returnToVideo, ConstraintSet.LEFT, R.id.setting, ConstraintSet.RIGHT)
                connect(R.id.returnToVideo, ConstraintSet.START, R.id.setting, ConstraintSet.END)
                connect(R.id.returnToVideo, ConstraintSet.RIGHT, R.id.close, ConstraintSet.LEFT)
                connect(R.id.returnToVideo, ConstraintSet.END, R.id.close, ConstraintSet.START)
                connect(R.id.close, ConstraintSet.LEFT, R.id.returnToVideo, ConstraintSet.RIGHT)
                connect(R.id.close, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(R.id.close, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                applyTo(baseLayout)
            }
        } else {
            applyPadding(settingButton, DimensionUtils.dpToPx(f(), 15f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 15f), DimensionUtils.dpToPx(f(), 15f))
            applyPadding(returnToVideoButton, DimensionUtils.dpToPx(f(), 11f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 11f), DimensionUtils.dpToPx(f(), 15f))
            applyPadding(closeButton, DimensionUtils.dpToPx(f(), 11f), DimensionUtils.dpToPx(f(), 13f),
                    DimensionUtils.dpToPx(f(), 15f), DimensionUtils.dpToPx(f(), 15f))

            ConstraintSet().apply {
                clone(baseLayout)

                // Undoes the portrait chain: setting stays on the left, returnToVideo and close
                // sit on the right, and the links between setting and returnToVideo are dropped.
                clear(R.id.setting, ConstraintSet.END)
                clear(R.id.returnToVideo, ConstraintSet.START)

                connect(R.id.setting, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(R.id.returnToVideo, ConstraintSet.RIGHT, R.id.close, ConstraintSet.LEFT)
                connect(R.id.returnToVideo, ConstraintSet.END, R.id.close, ConstraintSet.START)
                connect(R.id.close, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(R.id.close, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                applyTo(baseLayout)
            }
        }
    }

    /**
     * Runs only while a player is attached. It skips repeated states, then hides all optional
     * buttons before showing the ones this state allows, so buttons from the previous state never
     * linger.
     */
    private fun updateUiState(newUiState: PipUiState) {
        K()?.let { player ->
            if (currentUiState == newUiState) return

            currentUiState = newUiState
            hideButtons()

            val isPortrait = isPortraitVideo()
            when (newUiState) {
                PipUiState.END_HAS_NEXT_VOD, PipUiState.HAS_NEXT_VOD -> {
                    if (PlayerManager.isBackgroundAudioAvailable(
                                    player.n0()?.toVideoModel()
                            )
                    ) {
                        updateButton(PipButtonComponents.BACKGROUND_AUDIO, isPortrait)
                    }
                    updateButton(PipButtonComponents.PLAY_OR_PAUSE, isPortrait)
                    if (PlayerManager.isAutoPlayable(
                                    player.n0()?.toVideoModel()
                            )
                    ) {
                        updateButton(PipButtonComponents.NEXT_VIDEO, isPortrait)
                    }
                }
                PipUiState.END_HAS_NOT_NEXT_VOD, PipUiState.HAS_NOT_NEXT_VOD -> {
                    // A video with no next VOD that has stopped or finished hides background
                    // audio, since there is nothing left to continue in the background.
                    if (PlayerManager.isBackgroundAudioAvailable(
                                    player.n0()?.toVideoModel()
                            )
                            && !isStoppedOrFinished(playerStateValue.get())
                    ) {
                        updateButton(PipButtonComponents.BACKGROUND_AUDIO, isPortrait)
                    }
                    updateButton(PipButtonComponents.PLAY_OR_PAUSE, isPortrait)
                }
                PipUiState.END_LIVE, PipUiState.LIVE -> {
                    if (PlayerManager.isBackgroundAudioAvailable(
                                    player.n0()?.toVideoModel()
                            )
                    ) {
                        updateButton(PipButtonComponents.BACKGROUND_AUDIO, isPortrait)
                    }
                }
                PipUiState.AD -> {
                    // Entering AD pauses the player right away; the only control offered is the ad
                    // button, which opens the home screen.
                    player.j1()
                    updateButton(PipButtonComponents.AD, isPortrait)
                }
                PipUiState.ERROR -> updateButton(PipButtonComponents.ERROR, isPortrait)
                else -> {

                }
            }
        }
    }

    private fun isPlayingOrLoading(): Boolean {
        return K()?.x0() == ZenteMex.State.PLAYING
                || K()?.x0() == ZenteMex.State.LOADING
                || K()?.x0() == ZenteMex.State.LOADED
                || K()?.x0() == ZenteMex.State.BUFFERING
                || K()?.x0() == ZenteMex.State.INITIAL_BUFFERING
    }

    /**
     * Shows hidden controls first. Closing moves to background audio when that is available and P0
     * is false, and otherwise stops playback entirely.
     */
    private fun closeOrHideControls() {
        if (!isControlsVisible()) {
            toggleControls()
            return
        }

        val isSeeking = K()?.P0() ?: false
        if (PlayerManager.isBackgroundAudioAvailable(
                        K()?.n0()?.toVideoModel()
                ) && !isSeeking
        ) {
            goToBackgroundAudioMode()
        } else {
            PlayerManager.stopPlayback()
        }
    }

    /**
     * When replay is true and background audio started, playback focus is also requested.
     */
    private fun goToBackgroundAudioMode(replay: Boolean = false) {
        if (PlayerManager.startBackgroundAudio({ }, { })) {
            if (replay) PlayerFocus.w.l { }
        }
    }

    /**
     * There is no next VOD when none exists, when it is paid, when the channel flag is set, or
     * when the user is logged out; otherwise it depends on whether the next video can autoplay.
     */
    private fun hasNextVod(): Boolean {
        val source = PlayerManager.getNextSource(f(), K()?.n0()?.toVideoModel())
        return if (source == null
                || source.video.isPaidVideo
                || source.video.channelPlusPublicYn
                || !LoginManager.isLoggedIn()) {
            false
        } else {
            PlayerManager.isAutoPlayable(source.video)
        }
    }

    private fun hideButtons() {
        backgroundAudioButton.visibility = View.GONE
        adButton.visibility = View.GONE
        nextVideoButton.visibility = View.GONE
        retryButton.visibility = View.GONE
        playOrPauseButton.visibility = View.GONE
    }

    @Suppress("WrongConstant")
    private fun openHomeActivity(returnToMediaSource: Boolean = false) {
        val media = K()?.n0()
        val mediaSource = media?.toVideoModel()
        if (mediaSource == null) {
            logger.error("Failed to start playback on foreground! 'No video'")
            return
        }
        val intent = Intent(f(), HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (returnToMediaSource) {
            K()?.n0()?.toPlayerSource()?.let {
                intent.putExtra("param_restore_video", GsonUtil.toJson(it))
            }
        }
        f().startActivity(intent)
    }

    /**
     * FLAG_CANCEL_CURRENT with the fixed request code 64 replaces any earlier intent, so only the
     * newest notification intent stays valid.
     */
    fun broadcastIntent(context: Context, action: String): PendingIntent {
        return PendingIntent.getBroadcast(context, 64,
                Intent(action).setPackage(context.packageName),
                PendingIntent.FLAG_CANCEL_CURRENT)
    }

    private fun initObservable() {
        disposables.add(uiState.observe()
                .subscribe(Consumer<PipUiState> {
                    updateUiState(it)
                }))

        // Unregistering in a disposable ties the receiver's lifetime to the composite, so clearing
        // the disposables in A or R also unregisters it, and only when j0 registered it.
        disposables.add(Disposables.fromAction(Action {
            if (receiverRegistered) {
                f().unregisterReceiver(screenReceiver)
            }
            receiverRegistered = false
        }))

        disposables.add(timelineValue.observe()
                .subscribe(Consumer<Timeline> {
                    val state = playerStateValue.get()
                    // The layout is redone only when the orientation of the video changes, because
                    // updateLayout(true) resizes the window and rebuilds the button constraints.
                    if (wasPortrait != isPortraitVideo()) {
                        wasPortrait = isPortraitVideo()
                        updateLayout(true)
                    }
                    // Maps timeline plus player state to a UI state. A stopped or finished player
                    // takes priority over ERROR, which takes priority over normal playback. The
                    // uiState subscriber ignores a value equal to the current one.
                    uiState.set(when (it) {
                        Timeline.NONE -> PipUiState.NONE
                        Timeline.VOD, Timeline.PREVIEW -> {
                            when {
                                isStoppedOrFinished(state) -> {
                                    if (hasNextVod()) {
                                        PipUiState.END_HAS_NEXT_VOD
                                    } else {
                                        PipUiState.END_HAS_NOT_NEXT_VOD
                                    }
                                }
                                state == ZenteMex.State.ERROR -> PipUiState.ERROR
                                else -> {
                                    if (hasNextVod()) {
                                        PipUiState.HAS_NEXT_VOD
                                    } else {
                                        PipUiState.HAS_NOT_NEXT_VOD
                                    }
                                }
                            }
                        }
                        Timeline.LIVE -> {
                            when {
                                isStoppedOrFinished(state) -> {
                                    // Shows the cover as a side effect while picking END_LIVE,
                                    // because an ended live stream has no frame left to show.
                                    videoCoverLayout.visibility = View.VISIBLE
                                    PipUiState.END_LIVE
                                }
                                state == ZenteMex.State.ERROR -> PipUiState.ERROR
                                else -> PipUiState.LIVE
                            }
                        }
                        Timeline.AD -> {
                            // An ad always forces a resize, since updateLayout switches a portrait
                            // window to the 9:16 ad ratio.
                            updateLayout(true)
                            PipUiState.AD
                        }
                        else -> PipUiState.NONE
                    })
                }))

        disposables.add(playerStateValue.observe()
                .subscribe(Consumer<ZenteMex.State> {
                    progressContainer.visibility = View.GONE
                    bufferingView.visibility = View.GONE

                    // Every state change stops any running loader animation first; only BUFFERING
                    // starts a new one, so the frames never keep cycling after buffering ends.
                    loaderDisposable?.dispose()

                    when (it) {
                        null -> Unit
                        ZenteMex.State.BUFFERING -> {
                            videoCoverLayout.visibility = View.GONE
                            bufferingView.visibility = View.VISIBLE

                            // Cycles through the loader frames while buffering
                            val d = Observable.interval(0, 300, TimeUnit.MILLISECONDS,
                                    RxSchedulers.mainThread())
                                    .subscribe(Consumer<Long> {
                                        // Takes the current index, then advances and wraps, so
                                        // with three frames the images shown go 0, 1, 2, 0, 1, 2
                                        // every 300 ms. The index is not reset between buffering
                                        // spells, so a new spell resumes where the last one
                                        // stopped.
                                        val frame = loaderFrame++
                                        if (loaderFrame >= LOADER_FRAMES.size) {
                                            loaderFrame = 0
                                        }

                                        bufferingView.setImageDrawable(AppCompatResources.getDrawable(f(), LOADER_FRAMES[frame]))
                                    }, Consumer<Throwable> { })

                            // The interval is added to the shared composite as well as held in
                            // loaderDisposable, so it stops both when the next state arrives and
                            // when the session clears its disposables.
                            disposables.add(d)
                            loaderDisposable = d
                        }
                        ZenteMex.State.FINISHED, ZenteMex.State.STOPPED -> {
                            // forceSet re-emits even when the timeline is unchanged, so the
                            // timeline subscriber runs again and recomputes the end state
                            // (END_HAS_NEXT_VOD, END_LIVE and so on) from the now stopped or
                            // finished player state.
                            timelineValue.forceSet(if (timelineValue.get() != Timeline.NONE) {
                                timelineValue.get()
                            } else {
                                Timeline.from(K()?.n0())
                            })
                            videoCoverLayout.visibility = View.VISIBLE
                            var needFill = true
                            if (hasNextVod()) {
                                // The cast to Boolean throws if the player extras lack
                                // KEY_CAN_AUTO_PLAY or hold a non-Boolean under it; the countdown
                                // branch relies on that key always being set.
                                if (K()?.o0()?.get(KEY_CAN_AUTO_PLAY) as Boolean) {
                                    progressBar.progress = 0
                                    // Prefers the next video's thumbnail when it is non-empty,
                                    // falling back to the current video's thumbnail.
                                    loadImage(coverView,
                                            PlayerManager.getNextSource(f(), K()?.n0()?.toVideoModel())?.video?.thumb?.takeIf { it.isNotEmpty() }
                                                    ?: K()?.n0()?.toVideoModel()?.thumb)

                                    progressContainer.visibility = View.VISIBLE
                                    // Counts from 0 to PROGRESS_MAX over PROGRESS_MAX
                                    // milliseconds, so the bar fills in 5000 ms, one unit per
                                    // millisecond, and the last update at the end value starts the
                                    // next video.
                                    progressAnimator = ValueAnimator.ofInt(0, PROGRESS_MAX).apply {
                                        addUpdateListener { animator: ValueAnimator ->
                                            progressBar.progress = animator.animatedValue as Int
                                            // animatedValue is boxed, so this compares with
                                            // equals; playNext runs only on the frame that reaches
                                            // exactly PROGRESS_MAX, which ValueAnimator delivers
                                            // as its final value.
                                            if (animator.animatedValue == PROGRESS_MAX) {
                                                playNext()
                                            }
                                        }
                                        duration = PROGRESS_MAX.toLong()
                                        start()
                                    }
                                    // When the countdown runs, the cover already shows the next
                                    // thumbnail, so the current thumbnail must not overwrite it.
                                    needFill = false
                                }
                            }
                            if (needFill) {
                                loadImage(coverView, K()?.n0()?.toVideoModel()?.thumb)
                            }
                        }
                        ZenteMex.State.IDLE, ZenteMex.State.LOADING, ZenteMex.State.INITIAL_BUFFERING -> {
                            videoCoverLayout.visibility = View.VISIBLE
                        }
                        ZenteMex.State.PLAYING, ZenteMex.State.PAUSED -> {
                            // While P0 reports true the frame may be stale, so the cover with the
                            // thumbnail stays visible; the thumbnail is only loaded if the cover
                            // has no background yet.
                            if (K()?.P0() == true) {
                                if (coverView.background == null) {
                                    K()?.n0()?.toVideoModel()?.thumb?.let { url ->
                                        loadImage(coverView, url)
                                    }
                                }
                                videoCoverLayout.visibility = View.VISIBLE
                            } else {
                                videoCoverLayout.visibility = View.GONE
                            }
                            // The play or pause icon is refreshed only for VOD-like timelines; ads
                            // and live streams never show this button.
                            if (timelineValue.get() != Timeline.AD && timelineValue.get() != Timeline.LIVE) {
                                updateButton(PipButtonComponents.PLAY_OR_PAUSE)
                            }

                            // The notification is posted only on the first PLAYING or PAUSED state
                            // after playNext set the flag; clearing it below keeps later pauses
                            // from reposting it.
                            if (pendingNotification) {
                                // j0 also registers screenReceiver each time it is called, which
                                // is what sets receiverRegistered for the cleanup action.
                                val noti = j0()
                                noti?.let {
                                    val id = it.first
                                    val notification = it.second
                                    B(id, notification)
                                }
                            }

                            playerView.videoView?.setScaleMode(2)

                            pendingNotification = false
                        }
                        ZenteMex.State.LOADED -> {
                            videoCoverLayout.visibility = View.GONE
                        }
                        ZenteMex.State.ERROR -> {
                            videoCoverLayout.visibility = View.VISIBLE
                            uiState.set(PipUiState.ERROR)
                        }
                        else -> Unit
                    }
                }))

        // Any event of type 1 from PlayerManager brings up the home screen and passes the current
        // source so playback can be restored there.
        disposables.add(PlayerManager.observeEvent(1)
                .subscribe(Consumer<PlayerManager.Event> {
                    openHomeActivity(true)
                }))
    }

    override fun A(flags: Long, extras: Bundle?) {
        super.A(flags, extras)

        disposables.clear()
    }

    /**
     * On attach, earlier subscriptions are cleared before initObservable adds new ones, so
     * re-attaching never doubles listeners; playback also starts and this session subscribes to
     * the player. On detach it unsubscribes.
     */
    override fun R(attached: Boolean, player: ZenteMex) {
        super.R(attached, player)
        if (attached) {
            if (disposables.size() != 0) {
                disposables.clear()
            }
            player.k1()
            player.F(this)
            initObservable()
        } else {
            player.t1(this)
        }
    }

    override fun l0(): ZenteMexView = playerView

    /**
     * Seeds wasPortrait, the layout and both observables from the current player, so the first
     * events compare against the real orientation.
     */
    override fun k0(): com.naver.zentemex.ui.pip.PipWindow {
        val pipWindow = PipWindow()

        wasPortrait = isPortraitVideo()
        updateLayout()
        timelineValue.set(K()?.let { it.toTimeline() })
        loadImage(coverView, K()?.n0()?.toVideoModel()?.thumb)
        playerStateValue.set(K()?.x0() ?: ZenteMex.State.IDLE)

        return pipWindow
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)

        K()?.let {
            it.toTimeline()
        }?.let {
            timelineValue.set(it)
        }

        playerStateValue.set(state)
    }

    override fun onLiveStatusChanged(status: LiveStatus, media: Media, mediaSource: Any?) {
        // BOOKED and ENDED live streams have no picture, so the cover stays; otherwise it follows
        // P0.
        if (status == LiveStatus.BOOKED || status == LiveStatus.ENDED) {
            videoCoverLayout.visibility = View.VISIBLE
        } else {
            val isSeeking = K()?.P0() ?: false
            if (isSeeking) {
                videoCoverLayout.visibility = View.VISIBLE
            } else {
                videoCoverLayout.visibility = View.GONE
            }
        }
    }

    override fun j0(): Pair<Int, Notification>? {
        val builder = PushHelperLeftover.createNotificationBuilder(f())

        PushHelperLeftover.setDefaultStyle(builder)
        builder.setContentTitle(f().getString(R.string.global_pip_watching))
        builder.setContentText(K()?.n0()?.toVideoModel()?.multinationalTitle)
        builder.setContentIntent(broadcastIntent(f(), ACTION_RETURN_TO_END))

        val pair = Pair.create(NOTIFICATION_ID, builder.build())

        f().registerReceiver(screenReceiver, IntentFilter().apply {
            receiverRegistered = true

            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(ACTION_RETURN_TO_END)
        })
        return pair
    }

    override fun onError(e: ZenteMexException) {
        super.onError(e)
        // An AccessDeniedException cause hides every optional control, so no play, retry or ad
        // button is offered.
        if (e.cause is AccessDeniedException) {
            hideButtons()
        }
    }

}
