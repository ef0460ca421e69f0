package com.naver.vapp.di;

import androidx.fragment.app.Fragment;

import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that asks the module for a PlaybackViewModel tied to the provided Fragment.
 */
public final class  FragmentProvidesModule_ProvidePlaybackViewModelFactory
        implements Factory<PlaybackViewModel> {
    private final FragmentProvidesModule module;
    private final Provider<Fragment> fragmentProvider;

    public FragmentProvidesModule_ProvidePlaybackViewModelFactory(
        FragmentProvidesModule module,
        Provider<Fragment> fragmentProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PlaybackViewModel get() {
        // The fragment is resolved on each get, so the view model comes from whichever fragment
        // the provider yields at that moment.
        return providePlaybackViewModel(module, fragmentProvider.get());
    }

    public static FragmentProvidesModule_ProvidePlaybackViewModelFactory create(
        FragmentProvidesModule module,
        Provider<Fragment> fragmentProvider) {

        return new FragmentProvidesModule_ProvidePlaybackViewModelFactory(module, fragmentProvider);
    }

    public static PlaybackViewModel providePlaybackViewModel(
        FragmentProvidesModule instance,
        Fragment fragment) {

        // A null view model from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                instance.providePlaybackViewModel(
                        fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
