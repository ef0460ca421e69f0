package com.naver.vapp.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.naver.vapp.R
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.widget.CountBarDefaultString

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@InstallIn(FragmentComponent::class)
@Module
class FragmentProvidesModule {
    /**
     * Default text for the count bar, resolved with the application context so it follows the app
     * locale.
     */
    @Provides
    @CountBarDefaultString
    fun provideCountBarDefaultString(@ApplicationContext context: Context): String {
        return context.getString(R.string.qa)
    }

    /**
     * Shares the PlaybackViewModel scoped to the ZC navigation graph; throws if no nav controller
     * is found in TC or ZC is not on the back stack.
     */
    @Provides
    fun providePlaybackViewModel(f: Fragment): PlaybackViewModel {
        return Navigation.findNavController(f.requireActivity(), R.id.TC)
            .let {
                ViewModelProvider(
                    it.getViewModelStoreOwner(R.id.ZC),
                    it.getBackStackEntry(R.id.ZC).defaultViewModelProviderFactory
                )
            }.get(PlaybackViewModel::class.java)
    }
}
