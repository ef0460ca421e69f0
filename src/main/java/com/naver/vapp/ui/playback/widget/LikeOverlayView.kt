package com.naver.vapp.ui.playback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.tracking.GaTracker
import app.stick.util.StickUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.loginMandatory
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.ViewLikeOverlayBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.di.PlaybackViewModelForView
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.V
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getPixelSize
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.OnPlaybackLayoutChange
import com.naver.vapp.ui.playback.PlaybackLayoutChanger
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.viewmodel.ButtonState
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel
import com.naver.vapp.ui.playback.viewmodel.LongPressEffect
import com.naver.vapp.ui.playback.viewmodel.LottieEffect
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint
class LikeOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Hilt_LikeOverlayView(context, attrs, defStyle), OnPlaybackLayoutChange {

    @PlaybackFragmentLifecycle
    @Inject
    lateinit var lifecycleOwner: Lazy<LifecycleOwner>
    /**
     * The lifecycle owner is resolved on first use, not at construction.
     */
    private val viewLifecycleOwner by lazy { lifecycleOwner.get() }

    @PlaybackViewModelForView
    @Inject
    lateinit var lazyPlaybackViewModel: Lazy<PlaybackViewModel>
    private val playbackViewModel by lazy { lazyPlaybackViewModel.get() }
    val binding: ViewLikeOverlayBinding = ViewLikeOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var viewModel: LikeOverlayViewModel
    private val highPerformance = V.Config.isHighPerformance(context)
    /**
     * The hide message only flushes pending likes. Any other message is consumed without effect.
     */
    private val handler = Handler(Handler.Callback {
        if (it.what == MSG_HIDE_OVERLAY) {
            viewModel.sendPendingLikes()
        }
        return@Callback true
    })
    private val likeClickHandler by lazy { LikeClickHandler(context, highPerformance) }
    private val disposables = CompositeDisposable()
    private var heartView: CompositeHeartView? = null
    private var savedTranslationY = 0f
    private var onPressedListener: StickButton.OnPressedListener? = null

    fun setViewModel(viewModel: LikeOverlayViewModel) {
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        PlaybackLayoutChanger(
            viewModel.pc,
            viewModel,
            viewLifecycleOwner,
            this,
            listOf(
                viewModel.pc.overlayVisible,
                viewModel.vodFinishedObservable,
                playbackViewModel.newVideoObservable
            )
        )
        initObservers()
    }

    private fun initObservers() {
        // Observers are only registered when a lifecycle owner was set in setViewModel. Without
        // one, this view never reacts to view model events.
        val fragmentLifecycleOwner = binding.lifecycleOwner ?: return
        // Pending likes are flushed on ON_STOP so a batch still waiting on the delayed message is
        // sent when the fragment stops.
        fragmentLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                viewModel.sendPendingLikes()
            }
        })
        viewModel.videoModelEvent.observe(fragmentLifecycleOwner, EventObserver {
            setupButton()
        })
        viewModel.getButtonState().observe(fragmentLifecycleOwner, EventObserver { buttonState ->
            when (buttonState) {
                is ButtonState.LikeButtonState -> {
                    setupLikeButton(buttonState.reason)
                }
                is ButtonState.StickButtonState -> {
                    setupStickButton(buttonState.stick)
                }
            }
        })
        viewModel.effectEvent.observe(fragmentLifecycleOwner, EventObserver {
            onLikeEffect(it)
        })
        playbackViewModel.apply {
            scrollDelta.observe(fragmentLifecycleOwner, Observer {
                moveOverlay(it.second)
            })
            newVideo.observe(fragmentLifecycleOwner, Observer {
                resetOverlayPosition()
            })
        }
    }

    private fun onLikeClicked() {
        if (!LoginManager.isLoggedIn()) {
            // 로그인이 필요한 경우
            context.findActivity()?.let { mainActivity ->
                if (mainActivity is HomeActivity) {
                    mainActivity.addPendingDialog(
                        VDialogHelper.showRequireLoginDialog(
                            context,
                            { dialogInterface, _ ->
                                // 로그인을 진행한다.
                                GaTracker.getEvent().abTestNoLoginClickLogin(GA.LoginPopupType.Like)
                                dialogInterface.dismiss()
                                // After a successful login the click is replayed through
                                // onLikeClicked, so the tap that opened the dialog still counts as
                                // a like.
                                LoginManager.getInstance().loginMandatory(mainActivity) {
                                    if (LoginManager.isLoggedIn()) {
                                        GaTracker.getEvent().abTestNoLoginClickLoginDone(GA.LoginPopupType.Like)
                                        viewModel.requestLogin()
                                        onLikeClicked()
                                    } else {
                                        GaTracker.getEvent().abTestNoLoginClickLoginFail(GA.LoginPopupType.Comment_Report)
                                    }
                                }
                            },
                            { dialogInterface, _ ->
                                GaTracker.getEvent().abTestNoLoginClickNext(GA.LoginPopupType.Like)
                                dialogInterface.dismiss()
                            }
                        )
                    )
                }
            }
            return
        }
        if (!viewModel.isStickMode()) {
            // Each tap turns the click effect a further 30 degrees, wrapping at 360. For example,
            // 345 becomes 15. The pivot is reset to the centre before rotating so the effect spins
            // in place.
            val effectAngle = (binding.clickEffect.rotation.toInt() + 30) % 360
            binding.clickEffect.pivotX = (binding.clickEffect.width / 2).toFloat()
            binding.clickEffect.pivotY = (binding.clickEffect.height / 2).toFloat()
            binding.clickEffect.rotation = effectAngle.toFloat()
            binding.clickEffect.restartEffect()
            binding.button.restartEffect()
            queueVideoLikes(1)
        } else {
            queueStickLikes()
        }
        viewModel.recordTap()
        viewModel.playLikeEffect(highPerformance, context)
    }

    private fun onLikeEffect(effect: LottieEffect) {
        // The playing flag is set to false as soon as playComposition returns, not when the
        // animation ends.
        viewModel.setEffectPlaying(true, effect)
        when (effect) {
            is LongPressEffect -> queueVideoLikes(10)
        }
        playHeartEffect(effect.lottieComposition, effect.speed)
        viewModel.setEffectPlaying(false, effect)
    }

    private fun onClickEvent(event: Int) {
        when (event) {
            3 -> viewModel.loadLongPressEffect(context)
        }
    }

    /**
     * The overlay follows scroll deltas but stays between 0 and the visible overlay height. For
     * example, with a 100px limit, translationY 90 plus a delta of 30 gives 100, and 20 minus 50
     * gives 0. The result is saved so onLayoutReset can restore it.
     */
    private fun moveOverlay(delta: Int) {
        if (delta == 0) return
        val y = if (delta > 0) {
            min(translationY + delta, visibleLikeOverlayHeight.toFloat())
        } else {
            val y = translationY + delta
            if (y < 0) {
                0f
            } else y
        }
        translationY = y
        savedTranslationY = translationY
    }

    /**
     * Cancelling and rewinding to progress 0 makes repeated taps restart the animation from the
     * beginning at normal speed.
     */
    private fun LottieAnimationView.restartEffect() {
        if (isAnimating) {
            cancelAnimation()
        }
        speed = 1f
        progress = 0f
        playAnimation()
    }

    private val visibleLikeOverlayHeight: Int
        get() = context.getPixelSize(
            if (viewModel.isStickMode()) R.dimen.visible_like_overlay_height_stick else R.dimen.visible_like_overlay_height
        )

    private fun playHeartEffect(
        composition: LottieComposition,
        speed: Float
    ) {
        // A single heart view is reused, and its frame rate is set once from the device
        // performance tier.
        if (heartView == null) {
            heartView = CompositeHeartView(context).apply {
                setFrameRate(V.Config.getPerformanceTier(context))
            }
        }
        when {
            // The heart view may be held by only one frame. The other frame is emptied first,
            // because adding a view that already has a parent throws. It is re-added only when the
            // target frame is empty.
            viewModel.isStickMode() -> if (binding.stickEffectFrame.childCount == 0) {
                if (binding.effectFrame.childCount > 0) {
                    binding.effectFrame.removeAllViews()
                }
                binding.stickEffectFrame.addView(
                    heartView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
                    )
                )
            }
            else -> if (binding.effectFrame.childCount == 0) {
                if (binding.stickEffectFrame.childCount > 0) {
                    binding.stickEffectFrame.removeAllViews()
                }
                binding.effectFrame.addView(
                    heartView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
                    )
                )
            }
        }
        heartView?.playComposition(composition, speed)
    }

    /**
     * A new video clears both the live and the saved scroll offset, so onLayoutReset does not
     * bring back the old position.
     */
    private fun resetOverlayPosition() {
        translationY = 0f
        savedTranslationY = 0f
    }

    private fun queueVideoLikes(delta: Int) {
        viewModel.addPendingVideoLikes(delta)
        // Only the first queued like schedules the flush, so every tap within 5 seconds of it goes
        // out in one sendPendingLikes batch. Later taps never push the deadline back.
        if (!handler.hasMessages(MSG_HIDE_OVERLAY)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_OVERLAY, HIDE_DELAY_MS)
        }
    }

    private fun queueStickLikes() {
        // Each stick tap queues 2 stick likes, sharing the same 5-second flush as video likes.
        viewModel.addPendingStickLikes(2)
        if (!handler.hasMessages(MSG_HIDE_OVERLAY)) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_OVERLAY, HIDE_DELAY_MS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupButton() {
        logger.verbose("setupButton")
        // Subscriptions and touch listeners from the previous button are dropped before a like or
        // stick button is set up. This keeps handlers from piling up across videos.
        disposables.clear()
        binding.clickArea.setOnTouchListener(null)
        binding.stickButton.setOnTouchListener(null)
    }

    private fun setupLikeButton(reason: String) {
        logger.verbose("setupLikeButton: reason='$reason'")
        binding.clickArea.setOnTouchListener(likeClickHandler)
        // Only event 1 counts as a like; events 3 and 5 are passed on to onClickEvent.
        disposables.add(likeClickHandler.observeEvents()
            .subscribe { event ->
                when (event) {
                    1 -> onLikeClicked()
                    3,
                    5 -> onClickEvent(event)
                }
            })
        animateVisibility(binding.stickButton, false)
        animateVisibility(binding.stickEffectFrame, false)
        animateVisibility(binding.effectFrame, true)
        animateVisibility(binding.buttonShadow, true)
        animateVisibility(binding.clickEffect, true)
        animateVisibility(binding.buttonFrame, true)
        // The like-enabled state both gates the click handler and dims and shrinks the button
        // frame to 0.6 alpha and 0.9 scale. Any running frame animation is cancelled first so the
        // two states don't overlap.
        disposables.add(viewModel.observeLikeEnabled().subscribe { enabled ->
            likeClickHandler.setEnabled(enabled)
            binding.buttonFrame.also { buttonFrame ->
                buttonFrame.animate().cancel()
                if (enabled) {
                    buttonFrame.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setListener(null)
                        .setDuration(200L)
                        .start()
                    animateVisibility(binding.buttonShadow, true, 200L)
                } else {
                    animateVisibility(binding.buttonShadow, false, 300L)
                    buttonFrame.animate()
                        .alpha(0.6f)
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setListener(null)
                        .setDuration(300L)
                        .start()
                }
            }
        })
    }

    private fun setupStickButton(stick: Stick) {
        logger.verbose("setupStickButton: #${StickUtils.describe(stick, 1)}")
        binding.stickButton.setStickSeq(stick.stickSeq)
        onPressedListener = StickButton.OnPressedListener { onClick ->
            if (onClick) onLikeClicked()
        }.also { listener ->
            binding.stickButton.setOnPressedListener(listener)
        }
        // Stick mode hides every like-button part and shows only the stick button and its effect
        // frame. setupLikeButton does the reverse.
        animateVisibility(binding.stickButton, true)
        animateVisibility(binding.stickEffectFrame, true)
        animateVisibility(binding.effectFrame, false)
        animateVisibility(binding.buttonShadow, false)
        animateVisibility(binding.clickEffect, false)
        animateVisibility(binding.buttonFrame, false)
        disposables.add(viewModel.observeLikeEnabled().subscribe { enabled ->
            binding.stickButton.setOnPressedListener(if (enabled) onPressedListener else null)
            animateVisibility(binding.stickButton, enabled)
        })
    }

    override fun onScreenOrientationChanged(orientationType: ScreenOrientationType) {
        // Translation is cleared before new margins are computed, so the scroll offset isn't
        // counted twice.
        translationY = 0f
        val currentVisibility =
            !viewModel.pc.overlayVisible.value && !viewModel.isVodFinished()
        val likeRight = dpToPxInt(7)
        // The bottom margin is smaller while the overlay is showable and larger when it is not,
        // with separate values for each orientation.
        val likeBottom = when (orientationType) {
            ScreenOrientationType.VERTICAL -> dpToPxInt(if (currentVisibility) 22 else 60)
            ScreenOrientationType.HORIZONTAL -> dpToPxInt(if (currentVisibility) 12 else 50)
        }
        // The stick button sits 10dp lower than the like button.
        updateLikeLayout(likeBottom, likeRight, likeBottom - dpToPxInt(10))
    }

    private fun updateLikeLayout(
        likeBottom: Int,
        likeRight: Int,
        stickLikeBottom: Int = 0
    ) {
        val showableState =
            !viewModel.pc.overlayVisible.value && !viewModel.isVodFinished()
        val currentBottom =
            if (viewModel.isStickMode()) (binding.stickButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0
            else (binding.buttonSpace.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // bottomExcludeSpace is the offset between the current bottom margin and the target
        // margin. For example, a 60px margin with a 22px target gives 38px, which is animated as
        // translationY instead of changing constraints.
        val bottomExcludeSpace = currentBottom - if (viewModel.isStickMode()) stickLikeBottom else likeBottom
        // currentBottom - bottomExcludeSpace equals the target margin, so animation needs a
        // positive target, layout animation enabled, and the overlay in a showable state.
        val willAnimate = viewModel.pc.isLayoutAnimationEnabled() && currentBottom - bottomExcludeSpace > 0
                && showableState
        val constraint = ConstraintSet()
        constraint.clone(this)
        // When animating, the bottom constraints are left as they are and only translation moves
        // the buttons. Otherwise the margins jump straight to the new values.
        if (!willAnimate) {
            constraint.clear(R.id.buttonSpace, ConstraintSet.BOTTOM)
            constraint.connect(R.id.buttonSpace, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, likeBottom)
            constraint.clear(R.id.stickButton, ConstraintSet.BOTTOM)
            constraint.connect(R.id.stickButton, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, stickLikeBottom)
        }
        // The right margin is applied whether or not the bottom change is animated.
        constraint.clear(R.id.buttonSpace, ConstraintSet.RIGHT)
        constraint.connect(R.id.buttonSpace, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, likeRight)
        constraint.applyTo(this)
        if (willAnimate) {
            animate().cancel()
            animate().setDuration(300L).translationY(bottomExcludeSpace.toFloat()).start()
        }
    }

    fun animateVisibility(view: View, show: Boolean, durationMs: Long = DEFAULT_ANIM_DURATION_MS) {
        if (show) {
            AnimationUtils.fadeIn(view, durationMs)
        } else {
            AnimationUtils.fadeOut(view, durationMs)
        }
    }

    override fun onPlaybackLayoutChanged() {
        // 스크롤 이동 값을 복구한다.
        translationY = savedTranslationY
        updateLikeLayout(dpToPxInt(2), dpToPxInt(2))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions are cleared on detach, so like-enabled and click events stop reaching a
        // detached view.
        disposables.clear()
    }

    companion object {
        val logger: Logger = Logger.forTag("LikeOverlay")
        /**
         * Likes are batched for 5 seconds before being sent.
         */
        private val HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(5)
        private const val DEFAULT_ANIM_DURATION_MS = 250L
        private const val MSG_HIDE_OVERLAY = 1
    }
}
