package com.naver.vapp.ui.playback.component.seek

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentDoubleTapSeekBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackContext
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Transparent overlay that turns two taps within the system double-tap timeout into a relative
 * seek, with left/right feedback animations.
 */
@AndroidEntryPoint
class DoubleTapSeekFragment : Hilt_DoubleTapSeekFragment(R.layout.fragment_double_tap_seek) {

    @Inject
    lateinit var pc: PlaybackContext

    lateinit var binding: FragmentDoubleTapSeekBinding
    private var lastTapTime = 0L
    private val tapDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private var lastBackwardTime = 0L
    private var repeatCount = 0
    private var lastDirection = 0
    private val hitRect = Rect()

    private var isSeeking = false
    private var isPause = false

    private lateinit var backForwardAnimate: ValueAnimator
    private lateinit var backBackwardAnimate: ValueAnimator
    private lateinit var forwardTextAnimator: ValueAnimator
    private lateinit var backwardTextAnimator: ValueAnimator

    private fun createAnimators() {
        createForwardAnimators()
        createBackwardAnimators()
    }

    private fun handleDoubleTap(x: Int, y: Int) {
        val root = view ?: return
        val centerX = (root.width / 2)
        // The hit rect covers only the left half of the view, so it decides direction from the
        // touch point alone.
        hitRect.set(root.left, root.top, root.right - centerX, root.bottom)
        // Touch coordinates are view-local, so the view's left/top are added to compare them with
        // the rect in parent coordinates.
        val touchX = x + hitRect.left
        val touchY = y + hitRect.top
        // taps on the left half seek backward
        val direction = if (hitRect.contains(touchX, touchY)) -1 else 1
        val offset = V.Preference.settingDoubleTapSeekTime.get(requireContext())
        logger.verbose("onDoubleTab, direction: $direction, x: $touchX, y: $touchY, offset: $offset")
        // The edge guards apply only while paused or in time-machine mode; otherwise the seek is
        // always issued.
        if (canSeek()) {
            // Skips a backward seek within the first second, where there is nothing left to
            // rewind.
            if (pc.playbackTime.get().position < 1000 && direction < 0) {
                return
            }
        }
        // Offset is in seconds; direction gives the sign, so 10 becomes -10000 ms for a backward
        // tap.
        val seekByMs = TimeUnit.SECONDS.toMillis(direction * offset.toLong())
        if (canSeek() && direction > 0) {
            // Skips a forward seek that would land within the last second, comparing in
            // milliseconds with position and duration.
            if (pc.playbackTime.get().position + seekByMs > pc.playbackTime.get().duration - 1000) {
                return
            }
        }
        pc.seekBy(seekByMs)
        seek(offset.toLong(), direction)
    }

    private fun cancelTap() {
        isSeeking = false
        pc.tapState.set(PlaybackContext.TapState.CANCEL)
    }

    private fun holdTapState() {
        pc.tapState.set(PlaybackContext.TapState.HOLD)
    }

    private fun normalTapState() {
        pc.tapState.set(PlaybackContext.TapState.NORMAL)
    }

    private fun handleTapDown(event: MotionEvent) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastTapTime
        // Any pending first-tap timeout is dropped, so a second tap is not reset by the first
        // tap's timer.
        tapDisposables.clear()

        if (lastTapTime == 0L) {
            // First tap
            lastTapTime = currentTime
            holdTapState()
            // If no second tap arrives within the double-tap timeout, the gesture returns to
            // NORMAL and any active seek is cancelled.
            tapDisposables.add(Observable.timer(doubleTapTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainScheduler)
                .filter { lastTapTime != 0L }
                .subscribe {
                    lastTapTime = 0L
                    if (isSeeking) {
                        cancelTap()
                    }
                    normalTapState()
                })
        } else {
            // Taps closer than tapIntervalMs are treated as duplicates of the same tap and ignored
            // without resetting lastTapTime.
            if (timeDiff < tapIntervalMs) {
                // debounce
                return
            }
            // Resetting here means the next tap starts a new pair, so a double tap needs two fresh
            // taps each time.
            lastTapTime = 0L

            if (timeDiff > doubleTapTimeoutMs) {
                // too late for a double tap
                normalTapState()
                return
            }

            handleDoubleTap(event.x.toInt(), event.y.toInt())
            // Set after the seek so the following ACTION_UP or timeout can clear the HOLD state.
            isSeeking = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        requireView().setOnTouchListener { _, event ->
            handleTouch(event)
            // Returning false lets the touch pass through to views underneath.
            false
        }
        disposables += pc.actions(4).subscribe {
            isPause = true
        }
        disposables += pc.actions(3).subscribe {
            isPause = false
        }
        createAnimators()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the lifecycle subscriptions are disposed here; tapDisposables is cleared on each
        // new tap.
        disposables.dispose()
    }

    private fun handleTouch(event: MotionEvent) {
        if (pc.isLocked()) {
            return
        }
        if (pc.isPlayable().not()) {
            return
        }
        // A non-interactive player still resets the tap state so a previous HOLD is not left
        // behind.
        if (pc.isInteractive().not()) {
            normalTapState()
            return
        }
        if (pc.isComponentVisible(PlaybackContext.UiComponent.MOMENT_TUTORIAL)) {
            return
        }
        val video = pc.currentVideo()
        if (video?.is360Video == true) {
            return
        }
        if (pc.mediaCasting.get() && pc.isSeekBlocked()) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleTapDown(event)
            MotionEvent.ACTION_UP -> {
                if (isSeeking) {
                    cancelTap()
                    normalTapState()
                }
            }
        }
    }

    private fun seek(offset: Long, direction: Int) {
        val timeDiff = System.currentTimeMillis() - lastBackwardTime
        // Consecutive seeks in the same direction within 700 ms accumulate, e.g. offset 10 shown
        // three times in a row reads 10s, 20s, 30s; near the start (position 5000 or less) the
        // count restarts at 1.
        repeatCount = if (timeDiff < 700 && direction == lastDirection) {
            if (pc.playbackTime.get().position > 5000) repeatCount + 1 else 1
        } else {
            1
        }
        // This total is only displayed; each tap still seeks by the single offset.
        val seekOffset = offset * repeatCount
        if (direction > 0) {
            seekForward(seekOffset)
        } else {
            seekBackward(seekOffset)
        }
        lastDirection = direction
    }

    private fun createBackwardAnimators() {
        // Starting from the current alpha lets a restart continue smoothly instead of jumping.
        backBackwardAnimate = ValueAnimator.ofFloat(binding.backward.alpha, 1f, 0f)
            .apply {
                duration = 1000
                addUpdateListener { animation ->
                    binding.backward.alpha = animation.animatedValue as Float
                }
            }
        backwardTextAnimator = ValueAnimator.ofFloat(binding.backwardTv.alpha, 1f, 1f, 0f).apply {
            duration = textAnimationDurationMs
            addUpdateListener { animation ->
                binding.backwardTv.alpha = animation.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                    // Restores full opacity so a cancelled fade does not leave the label partly
                    // hidden.
                    binding.backwardTv.alpha = 1f
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }
    }

    private fun createForwardAnimators() {
        backForwardAnimate = ValueAnimator.ofFloat(binding.forward.alpha, 1f, 1f, 0f)
            .apply {
                duration = 1000
                addUpdateListener { animation ->
                    binding.forward.alpha = animation.animatedValue as Float
                }
            }
        forwardTextAnimator = ValueAnimator.ofFloat(binding.forwardTv.alpha, 1f, 1f, 0f).apply {
            duration = textAnimationDurationMs
            addUpdateListener { animation ->
                binding.forwardTv.alpha = animation.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                    binding.forwardTv.alpha = 1f
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun seekBackward(offset: Long) {
        // Cancelling first restarts the Lottie-style animation from the beginning on rapid
        // repeats.
        binding.backwardAnimation.cancelAnimation()
        binding.backwardAnimation.playAnimation()
        backBackwardAnimate.start()
        binding.backwardTv.text = "${abs(offset)}s"
        // The repeat window is measured from 500 ms after the feedback starts, not from the tap
        // itself.
        binding.backward.postDelayed({
            lastBackwardTime = System.currentTimeMillis()
        }, 500)
    }

    @SuppressLint("SetTextI18n")
    private fun seekForward(offset: Long) {
        binding.forwardAnimation.cancelAnimation()
        binding.forwardAnimation.playAnimation()
        backForwardAnimate.start()
        binding.forwardTv.text = "${abs(offset)}s"
        binding.forward.postDelayed({
            lastBackwardTime = System.currentTimeMillis()
        }, 500)
    }

    private fun canSeek(): Boolean {
        // Edge guards only apply when playback is paused or in time-machine mode.
        return isPause || pc.isTimeMachine.get()
    }

    companion object {
        private const val tapIntervalMs = 40
        /**
         * Read once per process from the platform default double-tap timeout.
         */
        private val doubleTapTimeoutMs = ViewConfiguration.getDoubleTapTimeout()
        private const val seekMarginMs = 1 * 1000L
        private const val textAnimationDurationMs = 1300L
        private val logger: Logger = Logger.forTag("DoubleTapSeekFragment")
    }
}
