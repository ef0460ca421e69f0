package com.naver.vapp.ui.playback.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackMenuBarBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Menu bar whose data binding uses the fragment's view lifecycle supplied by injection.
 */
@AndroidEntryPoint
class PlaybackMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PlaybackMenuView(context, attrs, defStyleAttr) {

    @Inject
    @PlaybackFragmentLifecycle
    lateinit var lifecycleOwner: Lazy<LifecycleOwner>

    /**
     * Resolved lazily because injection happens after field initializers; using it earlier than
     * setViewModel would fail on the uninitialized lateinit.
     */
    private val viewLifecycleOwner: LifecycleOwner by lazy { lifecycleOwner.get() }

    val binding: ViewPlaybackMenuBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_playback_menu_bar,
        this,
        true
    )

    /**
     * Externally readable but replaced only through setViewModel.
     */
    var viewModel: PlaybackMenuViewModel? = null
        private set

    @SuppressLint("NewApi")
    fun setViewModel(viewModel: PlaybackMenuViewModel) {
        this.viewModel = viewModel
        binding.playbackMenuViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Detaching clears the current view model, so after a re-attach setViewModel must be called
     * again with a usable instance.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // No-op when no view model was ever set.
        viewModel?.onCleared()
    }
}
