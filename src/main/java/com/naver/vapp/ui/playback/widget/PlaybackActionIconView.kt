package com.naver.vapp.ui.playback.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackActionBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.ui.playback.PlaybackContext
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Play/pause toggle icon built from two Lottie views plus a replay image, driven by the playback
 * state of the injected context.
 */
@AndroidEntryPoint
class PlaybackActionIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PlaybackActionIconView(context, attrs, defStyleAttr) {

    @Inject
    @PlaybackFragmentLifecycle
    lateinit var lifecycleOwner: Lazy<LifecycleOwner>

    /**
     * 주입된 lifecycleOwner는 처음 사용될 때 가져온다.
     */
    val viewLifecycleOwner: LifecycleOwner by lazy { lifecycleOwner.get() }
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children at construction,
     * before injection or setViewModel.
     */
    private val binding: ViewPlaybackActionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_playback_action,
        this,
        true
    )

    /**
     * Set when a new animation type arrives while a Lottie view is still animating; the listener
     * applies the latest type once that animation ends.
     */
    private var pendingAnimation = false

    class ViewModel @Inject constructor(
        val playbackContext: PlaybackContext,
        val resourceType: ResourceType
    ) : DisposableViewModel() {

        /**
         * Declared before init, because the state stream emits its current value as soon as init
         * subscribes, and the callback writes these fields.
         */
        val animationType = MutableLiveData(AnimationType.NONE)

        val replayVisible = MutableLiveData(false)

        /**
         * IDLE and BUFFERING are filtered out so the icon keeps its last state during buffering
         * instead of flickering.
         */
        init {
            // The subscription is tied to this ViewModel by bind, so it is disposed with the
            // ViewModel rather than with the view.
            playbackContext.playbackState.just()
                .filter { it != ZenteMex.State.IDLE && it != ZenteMex.State.BUFFERING }
                .subscribe {
                    when (it) {
                        ZenteMex.State.PLAYING -> {
                            animationType.value = AnimationType.PAUSE_TO_PLAY
                            replayVisible.value = false
                        }
                        ZenteMex.State.FINISHED -> {
                            animationType.value = AnimationType.NONE
                            replayVisible.value = true
                        }
                        else -> {
                            animationType.value = AnimationType.PLAY_TO_PAUSE
                            replayVisible.value = false
                        }
                    }
                }
                .bind(this)
        }
    }

    /**
     * Must be called once; each call adds another observer and another pair of animator listeners.
     */
    fun setViewModel(viewModel: ViewModel) {
        binding.viewModel = viewModel
        // Set before observing so the binding and the observer share the fragment's view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        observeAnimationType()
        bindAnimationResources()
    }

    /**
     * ## **_enum class_**
     * # _ResourceType_
     * playToPause, pauseToPlay 로티 리소스와 다시보기 이미지 리소스
     */
    enum class ResourceType(val playToPauseRes: String, val pauseToPlayRes: String, @DrawableRes val replayRes: Int) {
        END("lottie/player/player_play_to_pause.json",
            "lottie/player/player_pause_to_play.json", R.drawable.player_replay),
        POPUP("lottie/player/popup_player_play_to_pause.json",
            "lottie/player/popup_player_pause_to_play.json", R.drawable.popup_player_replay)
    }

    /**
     * ## **_enum class_**
     * # _AnimationType_
     * None을 제외한 리소스 간 이동
     */
    enum class AnimationType {
        PLAY_TO_PAUSE,
        PAUSE_TO_PLAY,
        NONE
    }

    private fun observeAnimationType() {
        // Only the latest value matters: a burst of changes during an animation collapses into one
        // pending flag.
        binding.viewModel?.animationType?.observe(viewLifecycleOwner) {
            if (isAnimationRunning()) {
                pendingAnimation = true
            } else {
                pendingAnimation = false
                applyAnimationState(it)
            }
        }
    }

    private fun bindAnimationResources() {
        val viewModel = binding.viewModel ?: return
        binding.playToPause.setAnimation(viewModel.resourceType.playToPauseRes)
        binding.pauseToPlay.setAnimation(viewModel.resourceType.pauseToPlayRes)
        binding.replay.setBackgroundResource(viewModel.resourceType.replayRes)

        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) { /* nothing to do */
            }

            // Only the end event replays the pending state; a cancelled animation leaves
            // pendingAnimation set until the next change arrives.
            override fun onAnimationEnd(animation: Animator?) {
                if (pendingAnimation) {
                    pendingAnimation = false
                    // Reads the current LiveData value rather than the one that was deferred, so
                    // intermediate states are skipped.
                    binding.viewModel?.animationType?.value?.let {
                        applyAnimationState(it)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator?) { /* nothing to do */
            }

            override fun onAnimationStart(animation: Animator?) { /* nothing to do */
            }
        }
        // One shared listener on both views, since either one finishing should flush the pending
        // state.
        binding.playToPause.addAnimatorListener(animatorListener)
        binding.pauseToPlay.addAnimatorListener(animatorListener)
    }

    private fun isAnimationRunning(): Boolean {
        return binding.playToPause.isAnimating || binding.pauseToPlay.isAnimating
    }

    /**
     * ### pauseIfVisible(view)
     * 보이는 상태일 때만 애니메이션을 멈춘다
     */
    private fun pauseIfVisible(view: LottieAnimationView) {
        if (view.visibility == VISIBLE) {
            view.pauseAnimation()
        }
    }

    private fun resetProgress(view: LottieAnimationView) {
        view.progress = 0f
    }

    /**
     * ### applyAnimationState(type)
     * 두 뷰의 진행 상황을 리셋하고 타입에 맞는 뷰만 보이게 한다
     */
    private fun applyAnimationState(type: AnimationType) {
        resetProgress(binding.playToPause)
        resetProgress(binding.pauseToPlay)

        when (type) {
            AnimationType.PLAY_TO_PAUSE -> {
                setViewVisibility(binding.playToPause, true)
                setViewVisibility(binding.pauseToPlay, false)
            }
            AnimationType.PAUSE_TO_PLAY -> {
                setViewVisibility(binding.playToPause, false)
                setViewVisibility(binding.pauseToPlay, true)
            }
            // NONE hides both animations; the replay image is controlled separately through
            // replayVisible in the layout binding.
            AnimationType.NONE -> {
                setViewVisibility(binding.playToPause, false)
                setViewVisibility(binding.pauseToPlay, false)
            }
        }
    }

    private fun setViewVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) VISIBLE else View.GONE
    }

    /**
     * ### pauseAnimations()
     * 보이는 애니매이션을 멈추기 위한 메서드
     */
    fun pauseAnimations() {
        pauseIfVisible(binding.playToPause)
        pauseIfVisible(binding.pauseToPlay)
    }

    /**
     * Only mutates layoutParams in place without requestLayout, so the size takes effect on the
     * next layout pass.
     */
    fun resizeIcons(width: Int, height: Int) {
        binding.playToPause.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }
        }

        binding.pauseToPlay.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }

    fun resizeReplay(width: Int, height: Int) {
        binding.replay.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }

    /**
     * Cancels both animations so a detached view does not keep running Lottie animators.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.playToPause.cancelAnimation()
        binding.pauseToPlay.cancelAnimation()
    }
}
