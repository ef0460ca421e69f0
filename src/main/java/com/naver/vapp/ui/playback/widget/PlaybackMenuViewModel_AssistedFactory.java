package com.naver.vapp.ui.playback.widget;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PlaybackMenuViewModel for the Hilt ViewModel machinery.
 */
public final class PlaybackMenuViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackMenuViewModel> {
    private final Provider<PlaybackContext> playbackContextProvider;
    private final Provider<PlayerManager> playerManagerProvider;

    @Inject
    public PlaybackMenuViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider, Provider<PlayerManager> playerManagerProvider) {
        this.playbackContextProvider = playbackContextProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    @NonNull
    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    public PlaybackMenuViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is ignored. Fresh values are pulled from both providers for each
        // view model created.
        return new PlaybackMenuViewModel(this.playbackContextProvider.get(), this.playerManagerProvider.get());
    }
}
