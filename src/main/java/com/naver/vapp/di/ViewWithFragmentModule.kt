package com.naver.vapp.di

import android.view.View

import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.naver.vapp.R
import com.naver.vapp.ui.playback.PlaybackFragment
import com.naver.vapp.ui.playback.PlaybackViewModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent

/**
 * View-component bindings; both providers throw unless the view sits inside a PlaybackFragment.
 */
@InstallIn(ViewComponent::class)
@Module
class ViewWithFragmentModule {
    @PlaybackFragmentLifecycle
    @Provides
    fun provideLifecycleOwner(view: View): LifecycleOwner {
        // Uses the view lifecycle, which ends on view destruction, not the fragment lifecycle.
        val f = view.findFragment<PlaybackFragment>()
        return f.viewLifecycleOwner
    }

    @PlaybackViewModelForView
    @Provides
    fun providePlaybackViewModelForView(v: View): PlaybackViewModel {
        // Same ZC-graph-scoped instance FragmentProvidesModule gives fragments, so views and
        // fragments share state.
        return v.findFragment<PlaybackFragment>()
            .let {
                Navigation.findNavController(it.requireActivity(), R.id.TC)
            }
            .let {
                ViewModelProvider(
                    it.getViewModelStoreOwner(R.id.ZC),
                    it.getBackStackEntry(R.id.ZC).defaultViewModelProviderFactory
                )
            }.get(PlaybackViewModel::class.java)
    }
}
