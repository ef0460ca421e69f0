package com.naver.vapp.ui.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GlobalEvent for the Hilt view model factory; the saved state handle is not passed on.
 */
public final class GlobalEvent_AssistedFactory implements ViewModelAssistedFactory<GlobalEvent> {
    private final Provider<ConfigurationState> configurationState;

    @Inject
    public GlobalEvent_AssistedFactory(Provider<ConfigurationState> configurationState) {
        this.configurationState = configurationState;
    }

    @Override
    @NonNull
    public GlobalEvent create(SavedStateHandle arg0) {
        // The provider is asked on each create, so every view model gets the ConfigurationState
        // the provider hands out then.
        return new GlobalEvent(configurationState.get());
    }
}
