package com.naver.vapp.ui.error;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.service.RxFanship;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ProfileDeniedViewModel; the SavedStateHandle is accepted but not passed on.
 */
public final class ProfileDeniedViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileDeniedViewModel>
{
    private final Provider<RxFanship> rxFanshipProvider;
    
    @Inject
    public ProfileDeniedViewModel_AssistedFactory(final Provider<RxFanship> rxFanshipProvider) {
        this.rxFanshipProvider = rxFanshipProvider;
    }
    
    @NonNull
    @Override
    public ProfileDeniedViewModel create(final SavedStateHandle savedStateHandle) {
        // Calls get() once per ViewModel created, not once per factory.
        return new ProfileDeniedViewModel(this.rxFanshipProvider.get());
    }
}
