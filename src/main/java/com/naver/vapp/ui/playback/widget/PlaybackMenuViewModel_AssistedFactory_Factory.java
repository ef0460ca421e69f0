package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory itself.
 */
public final class PlaybackMenuViewModel_AssistedFactory_Factory implements Factory<PlaybackMenuViewModel_AssistedFactory> {
    private final Provider<PlaybackContext> playbackContextProvider;
    private final Provider<PlayerManager> playerManagerProvider;

    public PlaybackMenuViewModel_AssistedFactory_Factory(Provider<PlaybackContext> playbackContextProvider, Provider<PlayerManager> playerManagerProvider) {
        this.playbackContextProvider = playbackContextProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    @Override
    public PlaybackMenuViewModel_AssistedFactory get() {
        // Providers are passed through unresolved, so the context and player manager are fetched
        // only when a view model is created.
        return newInstance(this.playbackContextProvider, this.playerManagerProvider);
    }

    public static PlaybackMenuViewModel_AssistedFactory_Factory create(Provider<PlaybackContext> playbackContextProvider, Provider<PlayerManager> playerManagerProvider) {
        return new PlaybackMenuViewModel_AssistedFactory_Factory(playbackContextProvider, playerManagerProvider);
    }

    public static PlaybackMenuViewModel_AssistedFactory newInstance(Provider<PlaybackContext> playbackContext, Provider<PlayerManager> playerManager) {
        return new PlaybackMenuViewModel_AssistedFactory(playbackContext, playerManager);
    }
}
