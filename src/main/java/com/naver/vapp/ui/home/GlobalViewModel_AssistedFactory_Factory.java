package com.naver.vapp.ui.home;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GlobalViewModel_AssistedFactory, handing over the four providers unresolved so each
 * create call resolves them itself.
 */
public final class GlobalViewModel_AssistedFactory_Factory implements Factory<GlobalViewModel_AssistedFactory> {
    private final Provider<InitManager> initManager;
    private final Provider<Navigator> navigator;
    private final Provider<PlaybackContext> playbackContext;
    private final Provider<PlayerManager> playerManager;

    public GlobalViewModel_AssistedFactory_Factory(Provider<InitManager> initManager,
                                                   Provider<Navigator> navigator,
                                                   Provider<PlaybackContext> playbackContext,
                                                   Provider<PlayerManager> playerManager) {
        this.initManager = initManager;
        this.navigator = navigator;
        this.playbackContext = playbackContext;
        this.playerManager = playerManager;
    }

    public static GlobalViewModel_AssistedFactory_Factory create(
            Provider<InitManager> initManager, Provider<Navigator> navigator,
            Provider<PlaybackContext> playbackContext, Provider<PlayerManager> playerManager) {
        return new GlobalViewModel_AssistedFactory_Factory(initManager, navigator, playbackContext, playerManager);
    }

    /**
     * Static entry that builds the assisted factory straight from providers without keeping this
     * factory.
     */
    public static GlobalViewModel_AssistedFactory newInstance(
            Provider<InitManager> initManager,
            Provider<Navigator> navigator,
            Provider<PlaybackContext> playbackContext,
            Provider<PlayerManager> playerManager) {
        return new GlobalViewModel_AssistedFactory(initManager, navigator, playbackContext, playerManager);
    }

    @Override
    public GlobalViewModel_AssistedFactory get() {
        // Passes the providers, not their values, so nothing is resolved until a view model is
        // created.
        return newInstance(initManager, navigator, playbackContext, playerManager);
    }
}
