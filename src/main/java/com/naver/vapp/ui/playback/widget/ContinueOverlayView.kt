package com.naver.vapp.ui.playback.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.findActivity
import com.naver.vapp.databinding.ViewContinueOverlayBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setMarginLeft
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Overlay that counts down a fixed five-second progress bar before playing the next video;
 * cancelling the countdown suppresses auto-next instead of playing it.
 */
@AndroidEntryPoint
class ContinueOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_ContinueOverlayView(context, attrs, defStyleAttr) {

    companion object {
        val TAG = ContinueOverlayView::class.java.simpleName
        const val FADE_DURATION_MS = 250L
        val PROGRESS_DURATION_MS = TimeUnit.SECONDS.toMillis(5)
    }

    private val binding = DataBindingUtil.inflate<ViewContinueOverlayBinding>(
        LayoutInflater.from(context), R.layout.view_continue_overlay, this, true
    )

    @Inject
    @PlaybackFragmentLifecycle
    lateinit var lifecycleOwner: dagger.Lazy<LifecycleOwner>

    /**
     * Resolved on first use, after Hilt injection, because the injected field is not yet set when
     * property initializers run.
     */
    private val viewLifecycleOwner by lazy {
        lifecycleOwner.get()
    }

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var pc: PlaybackContext

    private val progressAnimator by lazy {
        // Animated value is in milliseconds, 0 to 5000, matching the progress bar max set in
        // setProgressMax so each frame maps one-to-one onto the bar.
        ValueAnimator.ofInt(0, PROGRESS_DURATION_MS.toInt())
    }

    private var animatorListener: Animator.AnimatorListener? = null

    private var startPendingAttach = false

    private val progressUpdateListener: (ValueAnimator) -> Unit = { animation ->
        val value = animation.animatedValue as Int
        binding.progress.progress = value
    }

    /**
     * Stopping the screen cancels the countdown, which fires onAnimationCancel and so suppresses
     * auto-next rather than leaving it running in the background.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            binding.viewModel?.isOverlayShown()
            cancelAnimation()
        }
    }

    private fun initObservers() {
        // Observers need a bound view model; bind sets it before calling this.
        val vm = binding.viewModel ?: return
        vm.getPlayerSourceEvent().observe(viewLifecycleOwner, EventObserver { playSource(it) })
        vm.getCancelEvents().observe(viewLifecycleOwner, EventObserver { cancelAnimation() })
        vm.getMaximized().observe(viewLifecycleOwner, Observer {
            // Title margin is 15dp when maximized and 50dp otherwise.
            binding.title.setMarginLeft((if (it) 15 else 50).dpToPxInt())
            binding.title.requestLayout()
        })
    }

    private fun removeProgressListeners() {
        progressAnimator.removeUpdateListener(progressUpdateListener)
        animatorListener?.let {
            progressAnimator.removeListener(it)
        }
    }

    private fun addProgressListeners() {
        progressAnimator.addUpdateListener(progressUpdateListener)
        // The listener is kept so the same instance can be removed on detach; a new one is created
        // on each attach.
        animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.viewModel?.resumeAutoNext()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.viewModel?.playNextVideo()
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.viewModel?.suppressAutoNext()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }.also {
            progressAnimator.addListener(it)
        }
        progressAnimator.duration = PROGRESS_DURATION_MS
    }

    private fun setProgressMax() {
        binding.progress.max = PROGRESS_DURATION_MS.toInt()
    }

    private fun startAnimation() {
        LogManager.debug(TAG, "startAnimation")
        progressAnimator.start()
    }

    private fun playSource(playerSource: PlayerSource<*>) {
        val activity = context.findActivity() ?: return
        binding.viewModel?.also {
            playerManager.startPlayback(
                activity,
                if (it.isNextAvailable()) {
                    // When a next item exists, the source is played as a popup.
                    playerSource.withPlayAsPopup(true)
                } else {
                    playerSource
                }
            )
        }
    }

    fun cancelAnimation() {
        AnimationUtils.cancelAnimator(progressAnimator)
    }

    fun bind(viewModel: ContinueOverlayViewModel) {
        // With no current source there is nothing to continue from, so the overlay hides and never
        // starts the countdown.
        if (viewModel.getPlaybackContext().playerSource.value == Null.nullPlayerSource) {
            visibility = View.GONE
            return
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setProgressMax()
        initObservers()
        // Listeners are added in onAttachedToWindow, so the countdown is deferred until attach when
        // bound before it.
        if (isAttachedToWindow) {
            startAnimation()
        } else {
            startPendingAttach = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }

        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        addProgressListeners()
        if (startPendingAttach) {
            startPendingAttach = false
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detach undoes everything attach added, so a reattached view does not register its
        // observer and listeners twice.
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        removeProgressListeners()
        binding.viewModel?.clearDisposables()
    }
}
