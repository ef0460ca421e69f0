package com.naver.vapp.ui.playback

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.naver.vapp.R
import kotlinx.coroutines.launch

/**
 * newMode true means landscape; it is stored as isLandscape after the layout update.
 */
fun PlaybackFragment.updateScreen(changeMode: Boolean, newMode: Boolean, isOrientation: Boolean) {
    viewLifecycleOwner.lifecycleScope.launch {
        // videoRatio in landscape mode, 0 otherwise.
        val scrollPosition = if (!changeMode) {
            if (newMode) {
                if (isOrientation) {
                    changeOrientationAwait(true)
                }

                context().videoRatio.get()
            } else {
                if (isOrientation) {
                    changeOrientationAwait(false)
                }

                0
            }
        } else {
            if (isOrientation) {
                changeOrientationAwait(false)
            }

            if (newMode) context().videoRatio.get() else 0
        }

        // In picture-in-picture the layout transition is skipped, but scroll info and isLandscape
        // still update.
        if (!viewModel.isInPipModePlayback) {
            // Apply the layout state now if attached, otherwise once the content view gets attached.
            if (ViewCompat.isAttachedToWindow(binding.playbackContent)) {
                binding.playbackContent.transitionToState(if (newMode) R.id.sp_landscape else R.id.video_portrait)
            } else {
                binding.playbackContent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first so the transition runs on the first attach only.
                        binding.playbackContent.removeOnAttachStateChangeListener(this)
                        binding.playbackContent.transitionToState(if (newMode) R.id.sp_landscape else R.id.video_portrait)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }

        // Runs after any orientation wait, so observers see the post-rotation mode.
        viewModel.setScrollPositionInfo(scrollPosition)
        viewModel.isLandscape.value = newMode
    }
}
