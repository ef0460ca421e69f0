package com.naver.vapp.ui.channeltab.my;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChannelMyViewModel for the Hilt ViewModel factory map.
 */
public final class ChannelMyViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelMyViewModel> {
    private final Provider<ChannelMyRepository> repository;

    @Inject
    public ChannelMyViewModel_AssistedFactory(Provider<ChannelMyRepository> repository) {
        this.repository = repository;
    }

    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    @NonNull
    public ChannelMyViewModel create(SavedStateHandle arg0) {
        return new ChannelMyViewModel(this.repository.get());
    }
}
