package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PlaybackActionIconView.ViewModel. Every get() builds a new view model, with no
 * caching.
 */
public final class PlaybackActionIconView_ViewModel_Factory implements Factory<PlaybackActionIconView.ViewModel> {
    private final Provider<PlaybackContext> playbackContextProvider;
    private final Provider<PlaybackActionIconView.ResourceType> resourceTypeProvider;

    public PlaybackActionIconView_ViewModel_Factory(Provider<PlaybackContext> playbackContextProvider, Provider<PlaybackActionIconView.ResourceType> resourceTypeProvider) {
        this.playbackContextProvider = playbackContextProvider;
        this.resourceTypeProvider = resourceTypeProvider;
    }

    @Override
    public PlaybackActionIconView.ViewModel get() {
        // Both providers are queried on each get(), so a new context and resource type may be
        // supplied each time, depending on their scopes.
        return newInstance(this.playbackContextProvider.get(), this.resourceTypeProvider.get());
    }

    public static PlaybackActionIconView_ViewModel_Factory create(Provider<PlaybackContext> playbackContextProvider, Provider<PlaybackActionIconView.ResourceType> resourceTypeProvider) {
        return new PlaybackActionIconView_ViewModel_Factory(playbackContextProvider, resourceTypeProvider);
    }

    public static PlaybackActionIconView.ViewModel newInstance(PlaybackContext playbackContext, PlaybackActionIconView.ResourceType resourceType) {
        return new PlaybackActionIconView.ViewModel(playbackContext, resourceType);
    }
}
