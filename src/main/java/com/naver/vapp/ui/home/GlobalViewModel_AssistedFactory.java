package com.naver.vapp.ui.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GlobalViewModel, passing on the saved state handle along with four dependencies drawn
 * from providers.
 */
public final class GlobalViewModel_AssistedFactory implements ViewModelAssistedFactory<GlobalViewModel> {
    private final Provider<InitManager> initManager;

    private final Provider<Navigator> navigator;

    private final Provider<PlaybackContext> playbackContext;

    private final Provider<PlayerManager> playerManager;

    @Inject
    public GlobalViewModel_AssistedFactory(Provider<InitManager> initManager,
                                    Provider<Navigator> navigator, Provider<PlaybackContext> playbackContext,
                                    Provider<PlayerManager> playerManager) {
        this.initManager = initManager;
        this.navigator = navigator;
        this.playbackContext = playbackContext;
        this.playerManager = playerManager;
    }

    @Override
    @NonNull
    public GlobalViewModel create(SavedStateHandle arg0) {
        // Argument order must match GlobalViewModel's constructor: handle, init manager,
        // navigator, playback context, player manager.
        return new GlobalViewModel(arg0, initManager.get(), navigator.get(), playbackContext.get(), playerManager.get());
    }
}
