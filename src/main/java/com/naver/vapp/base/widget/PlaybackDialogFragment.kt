package com.naver.vapp.base.widget

import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.di.PlaybackContextProviderEntryPoint
import com.naver.vapp.ui.playback.PlaybackContext
import dagger.hilt.android.EntryPointAccessors

open class PlaybackDialogFragment : DialogFragment() {
    /**
     * Resolved on first use because requireActivity fails before the fragment is attached.
     */
    private val playbackContextLazy = lazy {
        EntryPointAccessors.fromActivity(
            requireActivity(), PlaybackContextProviderEntryPoint::class.java
        ).getPlaybackContext()
    }

    /**
     * Reads the playback context, so the theme is only requested once attached.
     */
    override fun getTheme(): Int {
        return if (getPlaybackContext().isAlternateTheme()) {
            R.style.l5
        } else {
            R.style.k5
        }
    }

    fun getPlaybackContext(): PlaybackContext {
        return playbackContextLazy.value
    }
}
