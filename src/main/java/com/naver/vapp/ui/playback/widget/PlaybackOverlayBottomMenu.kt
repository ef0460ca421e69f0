package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackOverlayBottomMenuBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.model.common.ScreenOrientationType
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.ui.playback.OnPlaybackLayoutChange
import com.naver.vapp.ui.playback.PlaybackLayoutChanger
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlaybackOverlayBottomMenu @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_PlaybackOverlayBottomMenu(context, attrs, defStyleAttr), OnPlaybackLayoutChange {

    /**
     * Inflated during construction with attachToParent true, so the bound layout is a child of
     * this view before any injected field is set.
     */
    private val binding: ViewPlaybackOverlayBottomMenuBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.oh, this, true)

    @Inject
    @PlaybackFragmentLifecycle
    lateinit var lifecycleOwner: Lazy<@JvmSuppressWildcards LifecycleOwner>

    private var viewModel: PlaybackOverlayViewModel? = null

    /**
     * Resolved on first use rather than at construction, because the injected provider is only
     * assigned after Hilt injects this view.
     */
    private val viewLifecycleOwnerLazy by lazy {
        lifecycleOwner.get()
    }

    /**
     * Vertical orientation lifts the menu 10dp off the bottom; every other orientation puts it
     * flush. Assumes the parent is a ConstraintLayout, otherwise the cast throws.
     */
    override fun onScreenOrientationChanged(orientationType: ScreenOrientationType) {
        (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = when (orientationType) {
            ScreenOrientationType.VERTICAL -> 10.dpToPxInt()
            else -> 0.dpToPxInt()
        }
    }

    override fun onPlaybackLayoutChanged() {
        (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
    }

    /**
     * A null view model is ignored and leaves any earlier binding in place. Each non-null call
     * builds a new PlaybackLayoutChanger for this view.
     */
    fun setViewModel(vm: PlaybackOverlayViewModel?) {
        vm?.let {
            viewModel = it
            binding.overlayViewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            PlaybackLayoutChanger(it.getPlaybackContext(), it, viewLifecycleOwner, this)
        }
    }

    private val viewLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLazy

}
