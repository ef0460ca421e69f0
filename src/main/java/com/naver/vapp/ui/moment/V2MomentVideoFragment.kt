package com.naver.vapp.ui.moment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.zentemex.ClippingSource
import com.naver.zentemex.Loader
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.setTextTrackId
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.playback.PlayerLoader
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.glide.GlideUtils
import com.naver.vapp.databinding.FragmentV2MomentVideoBinding
import com.naver.vapp.model.MomentModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.isPortrait
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.zentemex.MediaCache
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.JvmStatic
import javax.inject.Inject

/**
 * Fragment that plays one moment page as a clip of its source video, only while it is the shown
 * page and holds player focus.
 */
@AndroidEntryPoint
class V2MomentVideoFragment : Hilt_V2MomentVideoFragment(), EventListener, AnalyticsListener {
    companion object {

        private fun noOp() {
        }

        @JvmStatic
        fun newInstance(bundle: Bundle) =
            V2MomentVideoFragment().also {
                it.arguments = bundle
            }
    }

    /**
     * Consumes every touch on the video view. Long press is off, and a tap is reported only once
     * it cannot be part of a double tap.
     */
    inner class MomentPlaybackTouchHandler(activity: Activity) :
        GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
        private val gestureDetector: GestureDetector = GestureDetector(activity, this).apply {
            setIsLongpressEnabled(false)
        }

        private val eventSubject = PublishSubject.create<Int>()
        val TAP = 1

        fun tapEvents(): Observable<Int> = eventSubject.filter { e -> e == TAP }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            eventSubject.onNext(TAP)
            return true
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(event)
            return true
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var playerLoader: PlayerLoader
    private lateinit var binding: FragmentV2MomentVideoBinding
    private val logTag = "V2MomentVideoFragment"
    private val logger = Logger.forTag(logTag)

    var scaleMode: Int = 0
        private set
    private var state = State.IDLE
    private var moment: MomentModel? = null
    private var playerFocus: PlayerFocus? = null
    private var playbackStarted = false
    private var networkError = false
    private var shutterVisible = false
    private var shutterAnimator: ValueAnimator? = null
    private var shown = false
    private val disposables = CompositeDisposable()
    val lock = Any()
    private lateinit var touchHandler: MomentPlaybackTouchHandler
    private var pendingFlag = false

    enum class State {
        IDLE, STOP, READY, PLAYING
    }


    private val player: ZenteMex?
        get() = playerFocus?.player

    /**
     * Skips when there is no thumbnail or the activity is finishing, so Glide is never given a
     * finishing activity.
     */
    private fun loadThumbnail() {
        if (moment?.thumb.isNullOrEmpty()) return
        if (requireActivity().isFinishing) return

        val mGlide = Glide.with(requireActivity())
        val glideRequestOptions = RequestOptions()

        val isVertical =
            moment?.video?.run { this.isPortrait } ?: false

        // Landscape thumbnails are rotated to match the rotated playback view.
        if (!isVertical) glideRequestOptions.transform(GlideUtils.Rotate(90F))
        // Decoding is capped at 500x500 pixels.
        glideRequestOptions.override(500, 500)

        mGlide.load(moment?.thumb).apply(glideRequestOptions).into(binding.shutterImage)
        showShutter(false)
    }


    /**
     * A network error always blocks autoplay. Otherwise the feature flag must be on and either the
     * playable setting or Wi-Fi must allow it.
     */
    private fun isAutoPlayAllowed(): Boolean =
        !networkError && V.Config.supportsFeatureV && (VSettings.isPlayable() || NetworkUtil.getInstance().isWifiConnected())


    private fun clearDisposables() {
        disposables.clear()
    }


    /**
     * An empty id turns subtitles off and saves a null locale. An id not in the list returns with
     * nothing changed.
     */
    private fun selectSubtitleTrack(trackId: String?) {
        player?.let { player ->
            var locale: String? = null
            if (trackId.isNullOrEmpty()) {
                player.mediaText = null
                initMomentContext().subtitleText.value = Null.empty
            } else {
                val subtitle = initMomentContext().mediaTexts.get().find { it.id == trackId } ?: return
                player.setTextTrackId(subtitle.id)

                initMomentContext().subtitleText.value = subtitle.id
                val displayName: String? = subtitle.displayName
                locale = subtitle.locale
            }

            context?.let {
                PlaybackUtils.setSubtitleLanguage(it, locale)
            }
        }
    }

    /**
     * A saved subtitle language is matched against track locales ignoring case. The first match is
     * selected; with no match the text track is cleared. The return skips the reset below, which
     * runs only when no language is saved.
     */
    private fun refreshSubtitles() {
        player?.let { player ->
            val mediaTexts = player.subtitles
            initMomentContext().mediaTexts.value = PlaybackUtils.sortVodCaptions(mediaTexts)
            PlaybackUtils.getSubtitleLanguage(requireContext())?.takeIf { it.isNotEmpty() }
                ?.let { localTag ->
                    var locale = ""
                    for (mediaText in mediaTexts) {
                        if (mediaText.locale.equals(localTag, true)) {
                            locale = mediaText.id
                            selectSubtitleTrack(mediaText.id)
                            break
                        }
                    }
                    if (locale.isBlank()) {
                        player.mediaText = null
                    }
                    return
                }
            if (player.media != null) {
                player.mediaText = null
            }
            initMomentContext().subtitleText.value = Null.empty
        }
    }

    /**
     * IDLE when no moment is loaded. PLAYING needs the page shown, autoplay allowed and focus
     * held; READY is the same minus focus. Anything else is STOP.
     */
    private fun computeState(): State = if (moment == null) {
        State.IDLE
    } else if (shown && isAutoPlayAllowed()) {
        playerFocus?.let {
            State.PLAYING
        } ?: run {
            State.READY
        }
    } else {
        State.STOP
    }

    private fun removeChildFragment(tag: String) {
        try {
            childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
                childFragmentManager.beginTransaction().remove(fragment)
                    .setCustomAnimations(R.anim.J, R.anim.K)
                    .commitAllowingStateLoss()
            }
        } catch (t: Exception) {
            LogManager.e("FragmentTransactionError", "MomentVideoFragment.onShow", t)
        }
    }

    /**
     * Does nothing when already hidden. Any running fade is cancelled and the new one starts from
     * the current alpha, so a reversal in mid-fade has no jump.
     */
    private fun hideShutter(animation: Boolean = true) {
        if (!shutterVisible) return
        shutterVisible = false
        if (!animation) {
            binding.shutter.alpha = 0f
            binding.shutter.visibility = View.GONE
            return
        }
        shutterAnimator?.cancel()
        ValueAnimator.ofFloat(binding.shutter.alpha, 0F).apply {
            duration = 400
            addUpdateListener {
                binding.shutter.alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    shutterAnimator = null
                    binding.shutter.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }.also {
            it.start()
            shutterAnimator = it
        }
    }

    private fun loadMoment() {
        moment = MomentSharedContext.getMomentAt(momentNumber)

        if (momentNumber == MomentSharedContext.getSelectedPosition())
            shown = true

        preloadMedia()
    }

    private fun subscribeEvents() {
        disposeOnDestroy(
            lifecycle().subscribe({ status ->
                when (status) {
                    3 -> {
                        shown = true
                        // A started page that is still selected only resumes; otherwise the state
                        // is recomputed.
                        if (playbackStarted && momentNumber == MomentSharedContext.getSelectedPosition()) {
                            player?.play()
                        } else {
                            updateState("resume")
                        }
                    }

                    5 -> {
                        hideShutter()
                        if (momentNumber == MomentSharedContext.getSelectedPosition()) {
                            player?.snapshot
                        }
                    }

                    6 -> {
                        logger.verbose("onDestroy : $momentNumber")

                        // Clearing the moment first makes computeState return IDLE, so teardown
                        // runs before the player is stopped and released.
                        moment = null

                        updateState("destroy", false)
                        releasePlayerFocus()
                        player?.stop()
                        player?.release()
                    }
                }
            }, { e ->
                MomentEvent.logError(logTag, e)
            })
        )

        disposeOnDestroy(
            RxBus.forLifecycle(VApplication.getContext())
                .filter { it is MomentEvent.PlayPauseEvent }
                .cast(MomentEvent.PlayPauseEvent::class.java)
                .subscribe({ event ->
                    handlePlayPause(event)
                }, { e ->
                    MomentEvent.logError(logTag, e)
                })
        )

        disposeOnDestroy(
            initMomentContext().observeActions()
                .filter { player != null }
                .subscribe({ action ->
                    when (action.type) {
                        1 -> {
                            if (momentNumber == action.argPosition.toInt()) {
                                playbackStarted = false

                                startPlayback()
                            }
                        }
                        3 -> {
                            if (momentNumber == action.argPosition.toInt()) {

                                player?.play()
                            }
                        }
                        4 -> {
                            if (momentNumber == action.argPosition.toInt()) {
                                player?.pause()
                            }
                        }
                        5 -> {
                            if (momentNumber == action.argPosition.toInt()) {
                                playbackStarted = false

                                startPlayback(true)
                            }
                        }
                        15 -> {
                            selectSubtitleTrack(action.payload as String)
                        }
                        16 -> {
                            // Only the selected page leaves the moment screen and opens the full
                            // video at the moment's start, in milliseconds.
                            moment?.let { moment ->
                                if (momentNumber == MomentSharedContext.getSelectedPosition()) {
                                    NavHostFragment.findNavController(this).navigateUp()
                                    navigator.playVideo(
                                        moment.video.toVideo(),
                                        -1L,
                                        (moment.momentStartSec * 1000L).toLong()
                                    )
                                }
                            }
                        }
                    }
                },
                    { e ->
                        MomentEvent.logError(logTag, e)
                    })
        )

        // Only errors arriving while a playback error is set are handled. Null.nullException
        // clears the overlay; any other error pauses and shows it. commitAllowingStateLoss lets
        // this run after state is saved, and transaction failures are only logged.
        disposeOnDestroy(
            initMomentContext().playerError
                .filter { initMomentContext().playbackError != null }
                .subscribe({ e ->

                    if (NetworkUtil.getInstance().isNetworkAvailable() && initMomentContext().playbackError?.reason == UiPlaybackError.Reason.BAD_BROADCAST) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.TY),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    try {
                        if (e == Null.nullException) {
                            if (childFragmentManager.findFragmentByTag("ERROR_TAG") != null) {
                                childFragmentManager.beginTransaction()
                                    .remove(childFragmentManager.findFragmentByTag("ERROR_TAG")!!)
                                    .setCustomAnimations(R.anim.J, R.anim.K)
                                    .commitAllowingStateLoss()
                            }
                        } else {
                            player?.pause()
                            // A loaded thumbnail picks the thumbnail overlay; without one a
                            // deleted moment gets its own overlay.
                            if (binding.shutterImage.drawable != null) {
                                childFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.Ez,
                                        MomentErrorOverlayFragment.newInstanceWithThumbnail(arguments,
                                            true),
                                        "ERROR_TAG"
                                    )
                                    .setCustomAnimations(
                                        R.anim.J, R.anim.K
                                    )
                                    .commitAllowingStateLoss()
                            } else {
                                childFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.Ez,
                                        if (initMomentContext().playbackError?.reason == UiPlaybackError.Reason.DELETED_MOMENT)
                                            MomentErrorOverlayFragment.newDeletedInstance(
                                                arguments,
                                                true
                                            )
                                        else MomentErrorOverlayFragment.newInstanceWithThumbnail(arguments,
                                            false),
                                        "ERROR_TAG"
                                    )
                                    .setCustomAnimations(R.anim.J, R.anim.K)
                                    .commitAllowingStateLoss()
                            }
                        }
                    } catch (t: Exception) {
                        LogManager.e("FragmentTransactionError", "MomentVideoFragment.error", t)
                    }
                }, { e ->
                    MomentEvent.logError(logTag, e)
                })
        )
        // Taps become context TAP events, and each TAP flips the shared paused flag.
        disposeOnDestroy(*arrayOf(
            touchHandler.tapEvents()
                .subscribe {
                    initMomentContext().postEvent(
                        MomentContext.Event.TAP
                    )
                },
            initMomentContext().observeEvents()
                .filter { MomentContext.Event.TAP == it }
                .subscribe({
                    MomentSharedContext.paused.value = !MomentSharedContext.paused.get()
                }, { e -> MomentEvent.logError(logTag, e) })
        ))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.playerView.videoView?.setOnTouchListener(touchHandler)
    }


    /**
     * Runs side effects only when the computed state changes. READY calls takePlayerFocus, and the
     * focus callback sets playerFocus before calling back here, so the second pass computes
     * PLAYING and starts playback.
     */
    private fun updateState(reason: String, animation: Boolean = true) {
        logger.verbose("currentPosition : $momentNumber, invoke reason : $reason")
        val newState = computeState()
        logger.verbose("currentPosition : $momentNumber, prevState : $state, newState : $newState")
        // Repeated calls with an unchanged state are no-ops, so every transition below runs once
        // per change.
        if (state == newState) return
        state = newState
        when (newState) {
            State.IDLE -> {
                showShutter(animation)
                clearDisposables()
                stopPlayback()
                releasePlayerFocus()
            }
            State.STOP -> {
                stopPlayback()
                releasePlayerFocus()
                showShutter()

                preloadMedia()
            }
            State.READY -> {
                takePlayerFocus()
                showShutter(animation)
            }
            State.PLAYING -> {
                // Clearing disposables first cancels any pending preload of the same clip before
                // the player loads it.
                clearDisposables()
                startPlayback()
            }
            else -> {

            }
         }
    }

    private fun isNetworkErrorShown(): Boolean {
        if (NetworkUtil.getInstance().isNetworkAvailable())
            initMomentContext().playbackError?.apply {
                if (reason == UiPlaybackError.Reason.NETWORK || reason == UiPlaybackError.Reason.DISCONNECTED) {

                    return true
                }
            }
        return false
    }

    /**
     * Returns null when there is no moment. Clip bounds are seconds converted to milliseconds,
     * e.g. momentStartSec 12.5 and momentEndSec 30 give 12500 to 30000.
     */
    private fun buildClippingSource(currentMoment: MomentModel?): ClippingSource? {
        currentMoment ?: return null
        val videoStore = PlayerSource.createFromVideoModel(currentMoment.video)
        val cached = MediaCache.getCachedMedia(videoStore) != null
        val clippingStart = (currentMoment.momentStartSec * 1000F).toLong()
        val clippingEnd = (currentMoment.momentEndSec * 1000F).toLong()
        val source = videoStore.copyFromMoment(currentMoment)
        return ClippingSource(
            source,
            clippingStart,
            clippingEnd
        )
    }

    /**
     * Only the selected page may play; any other page pauses even for a play event. A null event
     * does nothing.
     */
    private fun handlePlayPause(event: MomentEvent.PlayPauseEvent?) {
        player?.let { player ->
            event?.let {
                if (it.play && momentNumber == MomentSharedContext.getSelectedPosition()) {
                    player.play()
                } else {
                    player.pause()
                }
            }
        }
    }

    /**
     * The start position drops the fraction before scaling, e.g. 12.9 s gives 12000 ms here while
     * the clip itself starts at 12900 ms.
     */
    private fun preloadMedia() {
        val clippingSource = buildClippingSource(moment)
        clippingSource ?: return

        (moment?.momentStartSec?.toLong()?.times(1000L) ?: 0L).let { currentPosition ->
            disposables.add(
                playerLoader.load(clippingSource, Loader.Parameter.DEFAULT)
                    .filter { media ->
                        media.mainStreams.isNotEmpty()
                    }
                    .subscribe({ media ->
                        ZenteMexCache.preloadMedia(
                            requireActivity(),
                            media,
                            currentPosition
                        )?.let { preloading ->
                            disposables.add(
                                Disposables.fromAction(Action {
                                    // Registered in disposables so clearDisposables cancels a
                                    // preload that is still running.
                                    ZenteMexCache.cancelPreload(
                                        preloading
                                    )
                                })
                            )
                        }
                    }) {
                    }
            )
        }


    }

    /**
     * The field is cleared before release, so focus callbacks fired during release see no focus
     * held.
     */
    private fun releasePlayerFocus() {
        logger.debug("releasePlayerFocus : $momentNumber")
        playerFocus?.let {
            playerFocus = null
            it.release()
        }
    }

    /**
     * For landscape video the subtitle box gets swapped screen dimensions and a 90 degree
     * rotation, then is shifted to stay centred. With width 1080 and height 1920 the shift is
     * -420, so translationX is -420 and translationY is 420.
     */
    private fun updateSubtitleLayout() {
        moment?.let { moment ->
            val isVertical = moment.video.isPortrait
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            val width = metrics.widthPixels
            if (!isVertical) {
                binding.subTitle.layoutParams =
                    ConstraintLayout.LayoutParams(height, width)
                binding.subTitle.rotation = 90F
                val translateXY = (width - height) / 2
                binding.subTitle.translationX = translateXY.toFloat()
                binding.subTitle.translationY = -translateXY.toFloat()
            }
            binding.subTitle.visibility = View.GONE
        }
    }


    /**
     * Mirror of hideShutter with a 300 ms fade in; the view is made visible before fading so the
     * fade can be seen.
     */
    private fun showShutter(animation: Boolean = true) {
        if (shutterVisible) return
        shutterVisible = true
        binding.shutter.visibility = View.VISIBLE
        if (!animation) {
            binding.shutter.alpha = 1f
            return
        }
        shutterAnimator?.cancel()

        ValueAnimator.ofFloat(binding.shutter.alpha, 1F).apply {
            duration = 300
            addUpdateListener {
                binding.shutter.alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    shutterAnimator = null
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }.also {
            it.start()
            shutterAnimator = it
        }
    }

    /**
     * Does nothing without a player or a moment, or while already started. A replay skips
     * notifying observers.
     */
    private fun startPlayback(isReplay: Boolean = false) {
        if (playbackStarted) return
        player?.let { player ->
            val clippingSource = buildClippingSource(moment)
            clippingSource ?: return
            networkError = false
            playbackStarted = true
            logger.verbose("startPlayback : ${playerFocus?.priority} currentPosition : $momentNumber")
            player.volume = 1F
            if (!isReplay)
                initMomentContext().notifyObservers()
            player.loadSourceDefault(clippingSource)
            player.play()
            refreshSubtitles()
        }
    }

    private fun stopPlayback() {
        if (!playbackStarted) return
        playbackStarted = false

        logger.verbose("stopPlayback : $momentNumber")

        releasePlayerFocus()

        if (requireActivity().isFinishing) return
        val mGlide = Glide.with(requireActivity())
        mGlide.clear(binding.shutter)

    }

    private fun takePlayerFocus() {
        if (playerFocus != null) return

        logger.verbose("takePlayerFocus")

        // Priority 90 is what this page competes with for the shared player; the guard above keeps
        // one subscription per page.
        PlayerFocus.request(
            priority = 90,
            observer = { playerFocus: PlayerFocus, gotFocus: Boolean, player: ZenteMex ->
                this.playerFocus = playerFocus
                if (gotFocus) {
                    player.addListener(this)
                    player.addAnalyticsListener(this)

                    binding.playerView.videoView?.attachPlayer(player)
                    binding.playerView.videoView?.rotationMode = 1
                    // Playback is rotated 90 degrees, matching the rotation applied to
                    // non-portrait thumbnails and subtitles.
                    binding.playerView.videoView?.rotationDegree = 90

                    binding.playerView.scaleMode = scaleMode
                    binding.playerView.keepScreenOn = true

                    logger.verbose("gotFocus : $momentNumber")

                    updateSubtitleLayout()

                    updateState("gotFocus")

                } else {
                    player.removeListener(this)
                    player.removeAnalyticsListener(this)

                    binding.playerView.videoView?.detachPlayer()
                    logger.verbose("loseFocus : $momentNumber")

                    // Clearing shown makes computeState return STOP rather than READY, so losing
                    // focus does not ask for focus again right away.
                    shown = false
                    updateState("loseFocus")
                }
            }
        )
    }

    /**
     * The page is no longer the most visible one: it stops and releases the player.
     */
    fun onHidden() {
        shown = false
        updateState("onHidden")
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        shown = false
    }

    /**
     * Each showing resets flags. An existing network error overlay is kept and blocks autoplay;
     * otherwise any overlay is removed before the state is recomputed.
     */
    override fun onShown() {
        super.onShown()
        shown = true
        networkError = false

        playbackStarted = false

        if (isNetworkErrorShown())
            networkError = true
        else
            removeChildFragment("ERROR_TAG")

        updateState("onShow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before subscribeEvents, which subscribes to its tap events; the moment is loaded
        // first so the state has one to work from.
        touchHandler = MomentPlaybackTouchHandler(requireActivity())
        loadMoment()
        subscribeEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentV2MomentVideoBinding>(
            inflater,
            R.layout.G4,
            container,
            false
        )
        return binding.root
    }

    override fun onCueText(cue: String) {
        super<EventListener>.onCueText(cue)

        binding.subTitle.apply {
            // A blank cue hides the subtitle box rather than showing empty text.
            if (cue.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.subtitleView.text = cue
            }

        }
    }

    override fun onError(exception: ZenteMexException) {
        super<EventListener>.onError(exception)
        logger.info("Playback.onError: $exception")

        // The shutter covers the frame left by the failed playback before the error is passed on.
        showShutter(true)

        initMomentContext().playerError.value = exception
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        player?.let {
            initMomentContext().playbackPosition.value = MomentContext.PlaybackPosition(
                it.currentPosition,
                it.bufferedPosition,
                it.duration
            )
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {

        super<EventListener>.onStateChanged(state)
        initMomentContext().playerState.value = state
        when (state) {
            ZenteMex.State.LOADED -> refreshSubtitles()
            ZenteMex.State.BUFFERING,
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED -> hideShutter()
            ZenteMex.State.FINISHED -> {
                if (momentNumber == MomentSharedContext.getSelectedPosition()) {
                    if (MomentSharedContext.isMorePopupVisible.get()) {

                        // Resetting state to READY makes the next updateState differ from the
                        // current PLAYING, and playbackStarted=false lets startPlayback run again,
                        // so the clip replays while the popup stays open.
                        playbackStarted = false
                        this.state = State.READY
                        updateState("isMorePopupVisible&Replay")

                    } else {
                        MomentEvent.postGoToNextPage()
                    }
                } else {
                    MomentEvent.postGoToNextPage()
                }
            }
            else -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both need the binding, which exists only after onCreateView.
        setupTouchListener()
        loadThumbnail()
    }

}
