package com.naver.vapp.ui.playback.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.tracking.GaTracker
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.util.ButteredLong
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.base.util.Null
import com.naver.vapp.databinding.ViewPopupPlayerOverlayBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toLiveData
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackFragment
import com.naver.vapp.ui.playback.model.Timeline
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class PopupPlayerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PopupPlayerOverlayView(context, attrs, defStyleAttr) {

    companion object {
        val logger: Logger = Logger.forTag("PopupPlayerOverlay")
    }

    @Inject
    @PlaybackFragmentLifecycle
    lateinit var lifecycleOwner: Lazy<LifecycleOwner>

    @Inject
    lateinit var playerManager: PlayerManager

    private var timeline: Timeline? = null
    private var animationDurationMs: Long = 0
    private var progressAnimator: ValueAnimator? = null
    private val binding = DataBindingUtil.inflate<ViewPopupPlayerOverlayBinding>(
        LayoutInflater.from(context),
        R.layout.view_popup_player_overlay,
        this, true
    )
    val viewLifecycleOwner: LifecycleOwner by lazy { lifecycleOwner.get() }
    private var progressTime = ButteredLong()
    private val disposables = CompositeDisposable()

    class ViewModel @Inject constructor(
        val playbackContext: PlaybackContext,
        private val playerManager: PlayerManager
    ) : DisposableViewModel() {

        // Any change to these sources only signals that a refresh is needed. updateUi reads every
        // value back from the context, so the emitted item itself is ignored.
        val stateChanges: LiveData<Any> = Observable.merge<Any>(
            listOf(
                playbackContext.timeline.observeWithCurrent(),
                playbackContext.playbackVisibility,
                playbackContext.shouldPauseBeforeStart,
                playbackContext.playbackState,
                playbackContext.observeComponents(
                    PlaybackContext.UiComponent.CONTINUE_OVERLAY,
                    PlaybackContext.UiComponent.ERROR
                ),
                playbackContext.popupPlayerSlideOffset
                    .debounce(150, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
            )
        ).toLiveData(this)

        private val pendingSource = MutableLiveData<PlayerSource<*>>()
        val sourceEvents = pendingSource.toEvent()
        private val closeTrigger = MutableLiveData<Unit>()
        val closeEvents = closeTrigger.toEvent()

        val clickable: LiveData<Boolean> = playbackContext.popupPlayerSlideOffset
            .debounce(150, TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
            .map { it == 1F }
            .toLiveData(this)

        val actionIconViewModel = PlaybackActionIconView.ViewModel(
            playbackContext, PlaybackActionIconView.ResourceType.POPUP
        )

        fun togglePlayback() {
            // The close event fires before any state branch, including states that do nothing. The
            // view uses it to pause the action icon animations.
            closeTrigger.value = Unit

            val state = playbackContext.playbackState.get()
            val isContinueOverlayShown =
                playbackContext.isVisible(PlaybackContext.UiComponent.CONTINUE_OVERLAY)
            if (state == ZenteMex.State.FINISHED) {
                if (isContinueOverlayShown) {
                    // In the continue-overlay case, playback is not started here. The source is
                    // posted as an event, and the view starts it with an activity from the hosting
                    // PlaybackFragment.
                    playbackContext.playerSource.get()?.let { pendingSource.value = it }
                    GaTracker.getEvent().videoClickPipOptionOnly(GA.PipOption.Autoplay)
                } else {
                    playbackContext.replay()
                    GaTracker.getEvent().videoClickPipOptionOnly(GA.PipOption.Replay)
                }
            } else if (state == ZenteMex.State.PLAYING || state == ZenteMex.State.BUFFERING) {
                playbackContext.pause()
                GaTracker.getEvent().videoClickPipOptionOnly(GA.PipOption.Pause)
            } else if (state == ZenteMex.State.PAUSED) {
                playbackContext.play()
                GaTracker.getEvent().videoClickPipOptionOnly(GA.PipOption.Play)
            }
        }

        fun close() {
            playbackContext.reset()

            // The close event is sent only for a video with a positive videoSeq. The reset runs
            // before this, so the model read here is whatever remains after reset().
            playbackContext.currentVideoModel()?.takeIf { it.videoSeq > 0 }?.let {
                GaTracker.getEvent().videoClickPipOption(playbackContext.currentVideoModel(), GA.PipOption.Close)
            }

            // While casting, closing also clears the casting flag and deselects the cast device.
            if (playerManager.isInCastPlayback()) {
                playbackContext.mediaCasting.set(false)
                CastOn.selectDevice(null)
            }
        }

        fun stop() {
            playbackContext.stop()
        }

        public override fun onCleared() {
            super.onCleared()
            clearDisposables()
        }

        companion object {
            fun getViewModelClass(): Class<ViewModel> = ViewModel::class.java
        }
    }

    private fun animateVisibility(
        view: View,
        visible: Boolean,
        duration: Long
    ) {
        if (visible) {
            AnimationUtils.fadeIn(view, duration)
        } else {
            AnimationUtils.fadeOut(view, duration)
        }
    }

    private fun observeViewModel() {
        // Without a bound view model there is nothing to observe. setViewModel binds one before
        // calling this.
        val viewModel = binding.viewModel ?: return
        viewModel.stateChanges.observe(viewLifecycleOwner) {
            updateUi(viewModel.playbackContext)
        }
        viewModel.sourceEvents.observe(
            viewLifecycleOwner,
            EventObserver { source ->
                playerManager.startPlayback(
                    FragmentManager.findFragment<PlaybackFragment>(this@PopupPlayerOverlayView)
                        .requireActivity(), source
                )
            }
        )
        viewModel.closeEvents.observe(viewLifecycleOwner) {
            binding.ppActionIcon.pauseAnimations()
        }
    }

    private fun updateUi(pc: PlaybackContext) {
        val timeline = pc.timeline.get()
        val state = pc.playbackState.get()
        val isContinueOverlayShown =
            pc.isVisible(PlaybackContext.UiComponent.CONTINUE_OVERLAY)
        val isErrorShown =
            pc.isVisible(PlaybackContext.UiComponent.ERROR)
        var videoModel = pc.currentVideoModel() ?: pc.currentSource()?.video
        // This counts as preview only when the video is flagged vodPreviewYn and the manager holds
        // a real source, not the null placeholder.
        val isPreview = videoModel?.vodPreviewYn == true && playerManager.playerSource !== Null.nullPlayerSource


        // When the timeline changes (or on the first update after attach), the old progress
        // subscriptions are dropped and progressTime jumps to -1 with no animation. This keeps the
        // bar from animating from the previous timeline's position.
        if (this.timeline == null || this.timeline != timeline) {
            disposables.clear()
            progressTime.animateToWithDuration(-1, 0)
        }
        this.timeline = timeline

        /**
         * OVERRIDE timeline by an error state. NO_RIGHTS is responsible for VOD preview mode.
         */
        val effectiveTimeline = if (isErrorShown) {
            // An error normally forces NONE. A preview that has not finished and failed with
            // NO_RIGHTS or FANSHIP_RIGHTS_ERROR keeps the VOD layout instead, so its timebar and
            // controls stay visible.
            if (isPreview
                && state != ZenteMex.State.FINISHED
                && (pc.playbackError()?.reason == UiPlaybackError.Reason.NO_RIGHTS
                        || pc.playbackError()?.reason == UiPlaybackError.Reason.FANSHIP_RIGHTS_ERROR)
            ) {
                Timeline.VOD
            } else {
                Timeline.NONE
            }
        } else {
            timeline
        }

        val exception = pc.error.get()
        // The channel name can come from a FanshipApiException wrapped as the cause. It is used
        // when the video model has no channel name of its own.
        val channel = (exception?.cause as? FanshipApiException)?.channel
        val channelName = channel?.channelName
        binding.ppTitle.text = videoModel?.multinationalTitle ?: ""

        // The size is reset to 12 on every update because the AD branch shrinks it to 11.
        binding.ppTitle.textSize = 12f
        binding.ppDescription.text = videoModel?.channelName.takeUnless { it.isNullOrEmpty() }
            ?: channelName ?: ""

        logger.debug("timeline: $effectiveTimeline")

        var actionIconVisible = false
        var loadingVisible = false
        var newTimebarVisible = false
        var titleVisible = false
        var actionButtonVisible = false
        var newThumbnailVisible = false
        var thumbnailVisible = false
        var errorVisible = false
        var adMarkVisible = false
        var videoDimVisible = false
        var descriptionVisible = false
        var videoIconVisible = false
        var newProgressHolderVisible = false
        var newVideoModel: IVideoModel<*>? = null

        when (effectiveTimeline) {
            Timeline.NONE -> {
                if (isErrorShown) {
                    // A TEMPORARY error stands in when the error component is shown but no error
                    // is recorded.
                    val error = pc.playbackError()
                        ?: UiPlaybackError(UiPlaybackError.Reason.TEMPORARY, Exception())
                    binding.ppErrorMsg.text = error.toLocalizedString(context)

                    actionIconVisible = true
                    errorVisible = true
                } else {
                    binding.ppTitle.text = ""
                    binding.ppDescription.text = ""
                    // With nothing to play, changes are not animated.
                    animationDurationMs = 0

                    actionIconVisible = true
                    titleVisible = true
                    descriptionVisible = true
                }
            }
            Timeline.LOADING -> {
                if (pc.shouldPauseBeforeStart.get() == true) {
                    binding.ppTitle.setText(R.string.popup_player_title_paused_before_start)
                    actionIconVisible = true
                    titleVisible = true
                    descriptionVisible = true
                    newThumbnailVisible = true
                    videoDimVisible = true
                } else {
                    actionIconVisible = true
                    titleVisible = true
                    descriptionVisible = true
                    loadingVisible = true
                }
            }
            Timeline.COMING_SOON -> {
                binding.ppVideoIcon.setImageResource(R.drawable.popup_player_icon_coming_soon)
                actionIconVisible = true
                titleVisible = true
                descriptionVisible = true
                videoIconVisible = true
                newThumbnailVisible = true
                videoDimVisible = true
            }
            Timeline.VOD -> {
                loadingVisible = state == ZenteMex.State.BUFFERING
                actionIconVisible = true
                titleVisible = true
                descriptionVisible = true
                newTimebarVisible = true

                when (state) {
                    ZenteMex.State.BUFFERING,
                    ZenteMex.State.PAUSED,
                    ZenteMex.State.PLAYING -> {
                        actionButtonVisible = true
                    }
                    ZenteMex.State.FINISHED -> {
                        if (isContinueOverlayShown) {
                            // Finished with the continue overlay showing, the timebar and icon
                            // give way to the next video's thumbnail and the countdown progress.
                            actionIconVisible = false
                            newTimebarVisible = false
                            newProgressHolderVisible = true
                            actionButtonVisible = true
                            videoDimVisible = true
                            thumbnailVisible = true

                            // Falls back to the next source when no source is pending
                            var nextSource: PlayerSource<*>? = pc.playerSource.get()
                            // The null placeholder source means nothing is queued, so the next
                            // source is asked from the manager for the current video.
                            if (nextSource === Null.nullPlayerSource) {
                                pc.currentVideoModel()?.let {
                                    nextSource = playerManager.getNextSource(context, it)
                                }
                            }
                            // If no next source is found, newVideoModel stays null. The title and
                            // description then keep the current video's text.
                            newVideoModel = nextSource
                                ?.takeIf { it !== Null.nullPlayerSource }
                                ?.video
                            newVideoModel?.let {
                                binding.ppTitle.text = it.multinationalTitle
                                binding.ppDescription.text = it.channelName
                            }
                        } else {
                            actionButtonVisible = true
                            videoDimVisible = true
                        }
                    }
                    else -> {
                    }
                }
            }
            Timeline.AD -> {
                loadingVisible = state == ZenteMex.State.BUFFERING
                animationDurationMs = 0

                actionButtonVisible = when (state) {
                    ZenteMex.State.BUFFERING -> true
                    ZenteMex.State.PAUSED,
                    ZenteMex.State.PLAYING -> PlayerFocus.current?.player?.adInfo?.tag != "GOOGLE_IMA"
                    else -> false
                }

                binding.ppTitle.setText(R.string.popup_player_title_ad)

                binding.ppTitle.textSize = 11f

                newTimebarVisible = true
                adMarkVisible = true
                actionIconVisible = true
                titleVisible = true
            }
            Timeline.REHEARSAL,
            Timeline.LIVE -> {
                loadingVisible = state == ZenteMex.State.BUFFERING
                videoDimVisible = state == ZenteMex.State.FINISHED
                actionIconVisible = true
                titleVisible = true
                descriptionVisible = true
                newThumbnailVisible = state == ZenteMex.State.FINISHED
            }
            Timeline.PREVIEW -> {
                loadingVisible = state == ZenteMex.State.BUFFERING
                when (state) {
                    ZenteMex.State.BUFFERING,
                    ZenteMex.State.PAUSED,
                    ZenteMex.State.PLAYING -> {
                        binding.ppTitle.setText(R.string.popup_player_title_preview)
                    }
                    ZenteMex.State.FINISHED -> {
                        binding.ppTitle.setText(R.string.popup_player_title_preview_finished)
                        newThumbnailVisible = true
                        videoDimVisible = true
                    }
                    ZenteMex.State.IDLE -> {
                        binding.ppTitle.setText(
                            if (isPreview) R.string.popup_player_title_preview else R.string.popup_player_title_preview_idle
                        )
                        newThumbnailVisible = true
                    }
                    else -> {
                    }
                }
                actionIconVisible = true
                newTimebarVisible = true
                titleVisible = true
                descriptionVisible = true
            }
        }

        var castingChanged = false

        // Casting overrides the flags set above for controllable timelines. The video is dimmed
        // and the casting icon is shown over the thumbnail.
        if (effectiveTimeline.isControllable() && pc.mediaCasting.get() == true) {
            videoDimVisible = true
            castingChanged = true
            binding.ppVideoIcon.setImageResource(R.drawable.popup_player_icon_casting)
            newThumbnailVisible = true
        }

        // The action icon always toggles instantly, while the other views fade with
        // animationDurationMs.
        animateVisibility(binding.ppThumbnail, newThumbnailVisible || thumbnailVisible, animationDurationMs)
        animateVisibility(binding.ppLoading, loadingVisible, animationDurationMs)
        animateVisibility(binding.ppVideoDim, videoDimVisible, animationDurationMs)
        animateVisibility(binding.ppVideoIcon, videoIconVisible || castingChanged, animationDurationMs)
        animateVisibility(binding.ppActionIcon, actionIconVisible, 0)
        animateVisibility(binding.ppActionButton, actionButtonVisible, animationDurationMs)
        animateVisibility(binding.ppTimebar, newTimebarVisible, animationDurationMs)
        animateVisibility(
            binding.ppProgressHolder,
            newProgressHolderVisible && pc.popupPlayerSlideOffset.get() == 1F,
            animationDurationMs
        )
        animateVisibility(binding.ppTitle, titleVisible, animationDurationMs)
        animateVisibility(binding.ppDescription, descriptionVisible, animationDurationMs)
        animateVisibility(binding.ppAdMark, adMarkVisible, animationDurationMs)
        animateVisibility(binding.ppErrorMsg, errorVisible, animationDurationMs)

        // Loading a thumbnail for newThumbnailVisible shows the current video. The continue case
        // shows the next video's image instead.
        if (newThumbnailVisible) {
            videoModel?.let {
                ImageUtil.loadImageWithListener(
                    binding.ppThumbnail,
                    it.thumb,
                    "HALF",
                    null,
                    null,
                    false,
                    null
                )
            }
        } else if (thumbnailVisible || (newProgressHolderVisible && newVideoModel != null)) {
            newVideoModel?.let {
                ImageUtil.loadImageWithListener(
                    binding.ppThumbnail,
                    it.thumb,
                    "HALF",
                    null,
                    null,
                    false,
                    null
                )
            }
        }

        if (newTimebarVisible) {
            // Both subscriptions are cleared before they are added again, so repeated updates
            // on one timeline keep a single pair of subscribers.
            disposables.clear()
            disposables.add(progressTime.subscribe(Consumer<Long> {
                // The timebar runs on a fixed scale of 0..100000, not milliseconds, so progress is
                // the position's share of the duration. For example, 30000 ms played of 120000 ms
                // gives 30000 * 100000 / 120000 = 25000, a quarter of the bar.
                binding.ppTimebar.max = 100000
                val duration = pc.playbackPosition.get().duration
                // A zero duration (not yet known) would divide by zero, so the bar stays at 0
                // until the duration arrives.
                binding.ppTimebar.progress = if (duration != 0L) {
                    // The multiplication happens in Long before the division, so fractional
                    // progress is not truncated to 0.
                    it * binding.ppTimebar.max / duration
                } else {
                    0
                }.toInt()
                binding.ppTimebar.progressDrawable = AppCompatResources.getDrawable(
                    context, if (effectiveTimeline == Timeline.AD) {
                        R.drawable.popup_player_timebar_ad
                    } else {
                        R.drawable.popup_player_timebar
                    }
                )
            }))

            disposables.add(
                Observable.merge(pc.playbackPosition.observeWithCurrent(), pc.playbackState)
                    .subscribe(Consumer<Any> {
                        val playbackPosition = pc.playbackPosition.get()
                        // On FINISHED the bar is driven to the full duration, so it ends
                        // completely filled even if the last reported position fell short.
                        val position = when (pc.playbackState.get()) {
                            ZenteMex.State.FINISHED -> playbackPosition.duration
                            else -> playbackPosition.position
                        }
                        // animateTo smooths the jump between position reports instead of stepping
                        // the bar.
                        progressTime.animateTo(position)
                    })
            )
        }

        if (newProgressHolderVisible) {
            // The countdown animator is created only once while the holder stays visible, so
            // repeated updates do not restart it. Hiding the holder cancels it, and the next show
            // starts it from 0.
            if (progressAnimator == null) {
                // The max equals the animated range, so the bar fills exactly when the countdown
                // duration ends.
                binding.ppProgress.max = ContinueOverlayView.PROGRESS_DURATION_MS.toInt()
                progressAnimator = ValueAnimator
                    .ofInt(0, ContinueOverlayView.PROGRESS_DURATION_MS.toInt())
                progressAnimator?.addUpdateListener({ animation: ValueAnimator ->
                    binding.ppProgress.progress = animation.animatedValue as Int
                })
                progressAnimator?.duration = ContinueOverlayView.PROGRESS_DURATION_MS
                progressAnimator?.start()
            }
        } else {
            progressAnimator?.let {
                it.cancel()
                it.removeAllUpdateListeners()
            }
            progressAnimator = null
        }

        // Later updates animate their visibility changes
        animationDurationMs = 250
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // progressTime is completed and replaced, and the disposables are cleared here. Setting
        // timeline to null makes the next update treat its timeline as changed.
        binding.viewModel?.clearDisposables()
        progressTime.complete()
        progressTime = ButteredLong()
        disposables.clear()
        progressAnimator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        progressAnimator = null
        timeline = null
    }

    override fun setAlpha(alpha: Float) {
        val slideOffset = playerManager.playbackContext?.popupPlayerSlideOffset?.get() ?: 0F
        super.setAlpha(when {
            // The overlay stays fully transparent until the popup is almost fully expanded (slide
            // offset of at least 0.98). With no playback context, the offset counts as 0, so the
            // overlay is hidden.
            slideOffset < 0.98F -> 0F
            else -> alpha
        })
    }

    fun setViewModel(viewModel: PlaybackOverlayViewModel) {
        binding.viewModel = viewModel.getPopupPlayerViewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        // The action icon is sized to 23 dp on each bind.
        binding.ppActionIcon.resizeIcons(dpToPxInt(23), dpToPxInt(23))
        observeViewModel()
    }
}
