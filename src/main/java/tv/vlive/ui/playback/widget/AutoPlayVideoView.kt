package tv.vlive.ui.playback.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.video.VideoView
import com.naver.support.util.StringUtils
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.is360Video
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.setting.VSettings
import com.naver.vapp.utils.AbTest
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxActivity
import com.navercorp.vlive.uisupport.extensions.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.lang.ref.WeakReference
import com.naver.vapp.shared.V
import tv.vlive.feature.playback.zentemex.PlayerLoader
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.ui.widget.VideoImageView
import tv.vlive.util.Logger
import com.naver.vapp.base.util.findActivity

class AutoPlayVideoView @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attributes, defStyleAttr) {
    private val logger = Logger.create(AutoPlayVideoView::class.java)
    private val videoView: VideoView
    private val clickArea: View
    private val shutter: VideoImageView
    private var lifecycleDisposable: Disposable = Disposables.empty()

    private val eventHandler = PlayerEventHandler()
    private val disposables = CompositeDisposable()

    private var state: State = State.IDLE
    private var playingListenerRef: WeakReference<Consumer<VideoModel?>>? = null

    private var video: VideoModel? = null
    private var playerSource: PlayerSource? = null
    private var attached = false
    private var measuredHeight: Int = 0

    private var firstFrameRendered = false
    private var playbackStarted = false
    private var shutterShown = false
    private var shutterAnimator: ValueAnimator? = null
    private var selected = false

    private var playing = false
    private var playerFocus: PlayerFocus? = null
    private var player: ZenteMex? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_autoplay_video_legacy, this)
        videoView = findViewById(R.id.videoView)
        clickArea = findViewById(R.id.clickArea)
        shutter = findViewById(R.id.shutter)
        videoView.scaleMode = 3
        if (!DEBUG) {
            logger.enable()
        }
    }

    /**
     * This returns early while focus is held or being requested, so READY can be entered many
     * times but only one request is made.
     */
    private fun takePlayerFocus() {
        if (playerFocus != null) {
            return
        }
        logger.verbose("takePlayerFocus")
        // The callback can run more than once for the same focus. When another owner takes the
        // player, it runs again with gotFocus false. In that case playerFocus stays set, so
        // computeState reports NO_FOCUS instead of asking for focus again.
        PlayerFocus.request(500) { focus, gotFocus, focusedPlayer ->
            playerFocus = focus
            if (gotFocus) {
                player = focusedPlayer
                focusedPlayer.apply {
                    // The player starts muted. The same handler is removed on focus loss, so
                    // listeners do not pile up on a shared player.
                    volume = 0F
                    addListener(eventHandler)
                    addAnalyticsListener(eventHandler)
                }
                videoView.attachPlayer(focusedPlayer)
                invalidateState("gotFocus", true)
            } else {
                player = null
                focusedPlayer.apply {
                    removeListener(eventHandler)
                    removeAnalyticsListener(eventHandler)
                }
                videoView.detachPlayer()
                invalidateState("loseFocus", true)
            }
        }
    }

    /**
     * Only changes are reported, and the video is passed as null when playback stops. Any
     * exception from the listener is swallowed so it cannot break the state handling.
     */
    private fun setPlaying(value: Boolean) {
        if (playing == value) {
            return
        }
        playing = value
        runCatching {
            playingListenerRef?.get()?.accept(if (value) video else null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attached = true
        // Only an RxActivity host gives lifecycle events. Other hosts get an empty disposable and
        // rely on attach, detach and measure alone.
        lifecycleDisposable = this.context.findActivity()
                .let { if (it is RxActivity) it else null }
                ?.lifecycle()
                ?.subscribe {
                    // lifecycle events reported by the hosting activity
                    when (it) {
                        3 -> {
                            invalidateState("resumed", true)
                        }
                        2 -> {
                            player?.pause()
                        }
                        5 -> {
                            player?.stop()
                        }
                        6 -> {
                            // The video is dropped before recomputing, so the state becomes IDLE
                            // and releases everything.
                            video = null
                            invalidateState("destroyed", false)
                        }
                        else -> Unit
                    }
                } ?: Disposables.empty()

        invalidateState("attached", false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        attached = false
        invalidateState("detached", false)
        lifecycleDisposable.dispose()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The state is recomputed only when the height changes, because a height of 0 forces IDLE.
        if (measuredHeight != getMeasuredHeight()) {
            measuredHeight = getMeasuredHeight()

            invalidateState("measured", true)
        }
    }

    /**
     * The listener is held weakly, so it is not kept alive by this view. The caller must keep its
     * own reference or the callback silently stops.
     */
    fun setOnPlayingListener(onPlaying: Consumer<VideoModel?>?) {
        if (onPlaying == null) {
            playingListenerRef?.clear()
            playingListenerRef = null
            return
        }

        playingListenerRef = WeakReference(onPlaying)
    }

    override fun setSelected(selected: Boolean) {
        if (this.selected == selected) {
            return
        }
        this.selected = selected

        invalidateState(if (selected) "selected" else "not-selected", true)
    }

    /**
     * A null video keeps the old state until the next invalidateState call. Only a non-null video
     * triggers a recompute here.
     */
    fun setVideo(video: VideoModel?) {
        if (DEBUG) {
            logger.debug(if (video == null) "" else "#${video.videoSeq}, ${StringUtils.ellipsize(video.title, 30)}: ")
        }

        this.video = video
        playerSource = null

        if (video != null) {
            playerSource = PlayerSource(PlayerSource.Parameters(
                    video = video, ad = false, readFromPlayInfoCache = true, writeToPlayInfoCache = true))
            invalidateState("bind", true)
        }
    }

    private fun canPlayWithoutLogin(): Boolean {
        val video = this.video ?: return false
        return AbTest.canPlayLogoutPlayback() &&
                !video.isPaidVideo &&
                !video.channelPlusPublicYn &&
                !LoginManager.isLoggedIn()
    }

    /**
     * firstFrameRendered is set only by onError, despite its name. After an error the view stays
     * in STOP until the flag is reset, which happens only in startPlayback.
     */
    private fun shouldPlay(): Boolean {
        val video = video
        return canAutoPlay(context) &&
                (LoginManager.isLoggedIn() || canPlayWithoutLogin()) &&
                measuredHeight > 0 &&
                video != null &&
                !video.is360Video &&
                attached &&
                selected &&
                !firstFrameRendered
    }

    /**
     * This is stricter than shouldPlay. It also needs at least 500 of free focus capacity and
     * Wi-Fi before media is loaded ahead of playback.
     */
    private fun canAcquireFocus(): Boolean {
        val video = video
        return canAutoPlay(context) &&
                (LoginManager.isLoggedIn() || canPlayWithoutLogin()) &&
                measuredHeight > 0 &&
                video != null &&
                !video.is360Video &&
                PlayerFocus.currentPriority <= 500 &&
                NetworkUtil.isWifiConnected()
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * The order of these checks decides the state. With no height or no video the view is IDLE
     * before anything else is asked. STOP covers every reason not to play. READY means focus has
     * not been asked for yet. NO_FOCUS means focus was asked for but no player came back.
     */
    private fun computeState() = when {
        measuredHeight == 0 || video == null -> State.IDLE
        !shouldPlay() -> State.STOP
        playerFocus == null -> State.READY
        player == null -> State.NO_FOCUS
        else -> State.PLAYING
    }

    /**
     * This runs in STOP only. The cancel action for the cache key is added to disposables, so
     * clearing them in IDLE or PLAYING also cancels an unfinished precache.
     */
    private fun preLoad() {
        if (!canAcquireFocus()) {
            return
        }

        val playerSource = playerSource ?: return

        // Earlier loads are cleared first, so only the current playerSource is precached.
        disposables.clear()
        disposables += PlayerLoader.load(playerSource, Loader.Parameter.DEFAULT)
                .filter(Predicate<Media> { !it.mainStreams.isEmpty() })
                .subscribe({ media ->
                    ZenteMexCache.preloadMedia(
                            V.self(),
                            media)?.let { cacheKey ->
                        disposables += Disposables.fromAction {
                            ZenteMexCache.cancelPreload(cacheKey)
                        }
                    }
                }) {
                }
    }

    private fun releasePlayerFocus() {
        playerFocus?.let {
            playerFocus = null
            it.release()
            logger.verbose("releasePlayerFocus")
        }
    }

    /**
     * playbackStarted guards this pair of methods. Start runs once until stop runs or focus is
     * lost, and stop does nothing unless playback was started.
     */
    private fun startPlayback() {
        if (playbackStarted) {
            return
        }

        val player = player ?: return
        val playerSource = playerSource ?: return

        firstFrameRendered = false
        playbackStarted = true
        logger.verbose("startPlayback")
        player.loadSource(playerSource, PlayerLoader)
        player.prepare()
        player.play()
    }

    private fun stopPlayback() {
        if (!playbackStarted) {
            return
        }

        playbackStarted = false
        setPlaying(false)
        logger.verbose("stopPlayback")
        // Focus is released here as well as by the IDLE and STOP branches. releasePlayerFocus
        // clears the field before calling release, so calling it twice is harmless.
        releasePlayerFocus()
    }

    /**
     * shutterShown records the intended state, not the finished animation, so repeated calls do
     * nothing.
     */
    private fun showShutter(animation: Boolean) {
        if (shutterShown) {
            return
        }
        shutterShown = true
        logger.verbose("showShutter: animation=$animation")

        // The non-animated path sets alpha and visibility at once, as a hide may have left the
        // shutter GONE.
        if (!animation) {
            shutter.alpha = 1F
            shutter.visibility = View.VISIBLE
            return
        }

        shutterAnimator?.cancel()

        shutter.visibility = View.VISIBLE
        shutterAnimator = ValueAnimator.ofFloat(shutter.alpha, 1F).apply {
            duration = 250L
            addUpdateListener {
                shutter.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    shutterAnimator = null
                }
            })
            start()
        }
    }

    /**
     * In the animated path, visibility becomes GONE only when the fade ends. A cancelled fade
     * still triggers onAnimationEnd.
     */
    private fun hideShutter(animation: Boolean) {
        if (!shutterShown) {
            return
        }

        shutterShown = false
        logger.verbose("hideShutter: animation=$animation")

        if (!animation) {
            shutter.alpha = 0F
            shutter.visibility = View.GONE
            return
        }

        shutterAnimator?.cancel()
        shutterAnimator = ValueAnimator.ofFloat(shutter.alpha, 0F).apply {
            duration = 250L
            addUpdateListener {
                shutter.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    shutterAnimator = null
                    shutter.visibility = View.GONE
                }
            })
            start()
        }
    }

    /**
     * This is the single place where state changes take effect. Every caller passes a reason,
     * which is used only in the log. A non-animated call cancels any running shutter fade first,
     * even when the state stays the same, so the fade cannot keep changing the shutter's alpha
     * afterwards.
     */
    private fun invalidateState(reason: String, animation: Boolean) {
        val newState = computeState()
        if (!animation) {
            shutterAnimator?.also {
                shutterAnimator = null
                it.cancel()
            }
        }
        // Nothing below runs unless the state changed. So calling this again with the same inputs
        // does not prepare the player twice or ask for focus twice.
        if (state == newState) {
            return
        }
        logger.info("invalidate: `$reason` animation=$animation, state=`$newState`, prev-state=$state")
        state = newState

        when (newState) {
            State.IDLE -> {
                clearDisposables()
                stopPlayback()
                releasePlayerFocus()
            }
            State.STOP -> {
                stopPlayback()
                releasePlayerFocus()
                showShutter(animation)
                preLoad()
            }
            State.READY -> {
                takePlayerFocus()
                showShutter(animation)
            }
            State.NO_FOCUS -> {
                playbackStarted = false
                setPlaying(false)
                showShutter(animation)
            }
            State.PLAYING -> {
                clearDisposables()
                startPlayback()
            }
        }
    }

    private enum class State {
        IDLE, STOP, READY, NO_FOCUS, PLAYING
    }

    private inner class PlayerEventHandler: EventListener, AnalyticsListener {
        override fun onRenderedFirstFrame() {
            setPlaying(true)
            hideShutter(true)
        }

        /**
         * When playback finishes, it seeks back to the start and plays again, so a preview
         * shorter than the loop point still repeats.
         */
        override fun onStateChanged(state: ZenteMex.State) {
            if (state == ZenteMex.State.FINISHED) {
                player?.seekTo(0)
                player?.play()
            }
        }

        override fun onProgress(eventSnippet: EventSnippet) {
            // Playback loops back to zero once the position reaches 30000, so the preview never
            // runs past that point.
            if (eventSnippet.currentPositionMs >= 30000) {
                player?.seekTo(0)
                player?.play()
            }
        }

        /**
         * The flag is set before invalidateState so that shouldPlay fails and the new state is
         * STOP. STOP then shows the shutter and releases focus.
         */
        override fun onError(e: ZenteMexException) {
            firstFrameRendered = true
            stopPlayback()
            invalidateState("error", true)
        }
    }

    companion object {
        private const val DEBUG = false

        fun canAutoPlay(context: Context?) =
                VSettings.isDailyAlarm() &&
                        !PlayerManager.isPopupPlaybackMode &&
                        (VSettings.isChatAlarm() || NetworkUtil.isWifiConnected())

        @BindingAdapter(value = ["video", "size"], requireAll = true)
        @JvmStatic
        fun bindVideoSize(view: AutoPlayVideoView?, videoModel: VideoModel?, size: String?) {
            if (view != null) {
                view.shutter.bindVideoModel(VideoImageView.parseSize(size), videoModel)
                view.setVideo(videoModel)
            }
        }

        @BindingAdapter(value = ["onPlaying"], requireAll = true)
        fun bindOnPlaying(view: AutoPlayVideoView?, onPlaying: Consumer<VideoModel?>?) {
            if (view != null) {
                view.setOnPlayingListener(onPlaying)
            }
        }

        @BindingAdapter(value = ["onClickVideoView"])
        @JvmStatic
        fun bindOnClickVideoView(view: AutoPlayVideoView?, listener: View.OnClickListener) {
            if (view != null) {
                view.clickArea.setOnClickListener(listener)
            }
        }
    }
}
