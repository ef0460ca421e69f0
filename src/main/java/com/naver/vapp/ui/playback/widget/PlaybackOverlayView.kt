package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.databinding.ViewPlaybackOverlayBinding
import com.naver.vapp.di.PlaybackFragmentLifecycle
import com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The playback controller overlay (buttons, badge, counts, menu, continue overlay) laid over the
 * video. The playback fragment hands it the view models it shares with the rest of the screen;
 * bindings observe with the playback fragment's view lifecycle.
 */
@AndroidEntryPoint
class PlaybackOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Hilt_PlaybackOverlayView(context, attrs, defStyle) {

    @PlaybackFragmentLifecycle
    @Inject
    lateinit var lifecycleOwner: Lazy<LifecycleOwner>
    /**
     * The lifecycle owner is resolved on first use, not at construction.
     */
    private val viewLifecycleOwner by lazy { lifecycleOwner.get() }

    @Inject
    lateinit var continueOverlayViewModel: ContinueOverlayViewModel

    @Inject
    lateinit var playerManager: PlayerManager

    val binding: ViewPlaybackOverlayBinding =
        ViewPlaybackOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    private var continueOverlayBound = false

    fun setMenuViewModel(viewModel: PlaybackMenuViewModel) {
        binding.menuView.setViewModel(viewModel)
    }

    fun setCountBarViewModel(viewModel: CountBarViewModel) {
        binding.setCountBarViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun setViewModel(viewModel: PlaybackOverlayViewModel) {
        binding.setOverlayViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun setInfoViewModel(viewModel: PlaybackInfoViewModel) {
        binding.setPlaybackInfoViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    fun setBadgeViewModel(viewModel: BadgeViewModel) {
        binding.setBadgeViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The continue overlay is bound once, the first time the overlay is attached.
        if (!continueOverlayBound) {
            continueOverlayBound = true
            binding.viewContinueOverlay.bind(continueOverlayViewModel)
        }
    }

    /**
     * Suspends until the overlay has been laid out with a positive height and returns it.
     */
    suspend fun awaitHeight(): Int {
        if (isLaidOut && height > 0) {
            return height
        }
        return suspendCancellableCoroutine { continuation ->
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    if (v.height > 0) {
                        v.removeOnLayoutChangeListener(this)
                        if (continuation.isActive) {
                            continuation.resume(v.height)
                        }
                    }
                }
            }
            addOnLayoutChangeListener(listener)
            continuation.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
        }
    }
}
