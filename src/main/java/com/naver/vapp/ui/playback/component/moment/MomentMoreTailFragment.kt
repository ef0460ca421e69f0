package com.naver.vapp.ui.playback.component.moment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentMomentMoreTailOverlayBinding
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.moment.MomentFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.abs

/**
 * Moment 테일 패널
 */
@AndroidEntryPoint
class MomentMoreTailFragment : Hilt_MomentMoreTailFragment(R.layout.fragment_moment_more_tail_overlay) {

    @Inject lateinit var navigator: Navigator

    lateinit var binding: FragmentMomentMoreTailOverlayBinding
    private val viewModel: MomentMoreTailViewModel by viewModels()
    lateinit var gestureDetector: GestureDetector
    private var scrolling: Boolean = false
    private var lastX: Int = 0
    private var showAnimation: AlphaAnimation? = null
    private var hideAnimation: AlphaAnimation? = null
    private var animating: Boolean = false
    private var totalWidth: Int = 0
    private var clickDisposable: Disposable? = null

    override fun onDestroyView() {
        clickDisposable?.dispose()
        clickDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // Observation starts before gestures and live data are wired, and it resets the closed
        // flag for this view.
        viewModel.observePlayback(requireContext())
        setupGestures()
        createFadeAnimations()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.viewInfoLiveData.observe(viewLifecycleOwner) {
            updateConstraints(it)
        }

        viewModel.slideOffsetLiveData.observe(viewLifecycleOwner) {
            animateByOffset(it)
        }
    }

    private fun createFadeAnimations() {
        showAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 100
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animating = true
                }

                // AlphaAnimation only transforms drawing, so the view's own alpha is set at the
                // end so the alpha checks in animateByOffset see the final state.
                override fun onAnimationEnd(animation: Animation) {
                    animating = false
                    binding.momentTailLayout.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        hideAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 100
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    animating = false
                    binding.momentTailLayout.alpha = 0f
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    private fun updateConstraints(playerViewInfo: PlayerViewInfo) {
        ConstraintSet().also {
            it.clone(binding.totalLayer)
            // Margins depend on maximized and watch mode. Watch mode uses the smaller end margin.
            val topMargin = if (playerViewInfo.isMaximized) dpToPxInt(13) else dpToPxInt(9)
            val endMargin = if (playerViewInfo.isMaximized) {
                if (playerViewInfo.isWatchMode) dpToPxInt(13) else dpToPxInt(49)
            } else {
                if (playerViewInfo.isWatchMode) dpToPxInt(8) else dpToPxInt(43)
            }
            // Old RIGHT and TOP anchors are cleared before reconnecting so the margins are
            // replaced rather than added to.
            it.clear(R.id.moment_tail, ConstraintSet.RIGHT)
            it.connect(R.id.moment_tail, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, endMargin)
            it.clear(R.id.moment_tail, ConstraintSet.TOP)
            it.connect(R.id.moment_tail, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)

            if (V.Config.lollipopOrAbove) {
                // Must be called before applyTo so the constraint change is animated.
                TransitionManager.beginDelayedTransition(binding.momentTailLayout)
            }
            it.applyTo(binding.totalLayer)
        }
    }

    private fun animateByOffset(offset: Float) {
        // A positive offset hides the tail and zero or less shows it. The alpha checks keep an
        // in-progress or finished fade from restarting.
        if (offset > 0) {
            if (!animating) {
                if (binding.momentTailLayout.alpha == 1f) {
                    binding.momentTailLayout.startAnimation(hideAnimation)
                }
            }
        } else {
            if (!animating) {
                if (binding.momentTailLayout.alpha == 0f) {
                    binding.momentTailLayout.startAnimation(showAnimation)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        clickDisposable = RxView.clicks(binding.momentTailLayout).subscribe {
            totalWidth = binding.totalLayer.width
            // A click follows a touch that may have left the view dragged, so the same settle
            // and reset runs as on release.
            settleTail()
            binding.momentTailLayout.translationX = 0f
            lastX = 0
        }
        gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                scrolling = true
                totalWidth = binding.totalLayer.width
                // lastX carries the accumulated drag so successive onScroll calls build on it; e1
                // is the gesture's down event, so e1.x - e2.x is measured from the touch start. A
                // leftward drag gives a positive diff and a negative translationX. e2 is in this
                // translated view's coordinates, so adding lastX gives the finger's whole drag.
                val diff = lastX + (e1.x - e2.x).toInt()
                binding.momentTailLayout.translationX = (-diff).toFloat()
                lastX = diff
                // Alpha falls linearly with drag and reaches 0 at half the layer width. With
                // totalWidth 1000 and diff 250, alpha = (1000 - 500) / 1000 = 0.5. Past half the
                // width it goes negative, and a zero width would divide by zero.
                binding.momentTailLayout.alpha = (totalWidth - abs(diff * 2)).toFloat() / totalWidth
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                totalWidth = binding.totalLayer.width
                val absScrollX = abs(binding.momentTailLayout.translationX)

                when {
                    // A fling closes the tail only past half of the tail's own measured width, not
                    // the layer-width quarter settleTail uses.
                    absScrollX > binding.momentTailLayout.measuredWidth / 2 -> {
                        viewModel.markTailHidden()
                        binding.momentTailLayout.visibility = View.GONE
                    }
                    else -> binding.momentTailLayout.alpha = 1f
                }

                binding.momentTailLayout.translationX = 0f
                lastX = 0
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                viewModel.trackTailTap()
                val momentVideo = viewModel.getCurrentVideoModel<IVideo>()
                if (momentVideo != null) {
                    navigator.openMomentVideo(MomentFragment.MomentMode.VIDEO, momentVideo)
                }
                return super.onSingleTapUp(e)
            }
        })
        // Long press is off so a slow hold still reaches onScroll and onSingleTapUp.
        gestureDetector.setIsLongpressEnabled(false)

        binding.momentTailLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                // Release after a drag is handled here because GestureDetector reports no scroll
                // end. When a fling follows, onFling has already zeroed translationX, so
                // settleTail sees 0 and restores alpha.
                if (event.action == MotionEvent.ACTION_UP && scrolling) {
                    scrolling = false
                    totalWidth = binding.totalLayer.width
                    settleTail()
                    binding.momentTailLayout.translationX = 0f
                    lastX = 0
                }
                // Returning false leaves the event unconsumed, so the click subscription on
                // momentTail still gets taps.
                return false
            }
        })
    }

    // 전체 레이어 너비의 1/4 이상 밀린 경우 테일을 닫는다
    private fun settleTail() {
        when {
            abs(binding.momentTailLayout.translationX) > totalWidth / 4 -> {
                viewModel.trackTailPlay()
                binding.momentTailLayout.visibility = View.GONE
            }
            else -> binding.momentTailLayout.alpha = 1f
        }
    }
}
