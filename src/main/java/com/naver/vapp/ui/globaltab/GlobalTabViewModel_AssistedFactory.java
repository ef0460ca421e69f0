package com.naver.vapp.ui.globaltab;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Has no dependencies; passes the SavedStateHandle straight to GlobalTabViewModel.
 */
public final class GlobalTabViewModel_AssistedFactory implements ViewModelAssistedFactory<GlobalTabViewModel>
{
    @Inject
    public GlobalTabViewModel_AssistedFactory() {
    }
    
    @NonNull
    @Override
    public GlobalTabViewModel create(final SavedStateHandle savedStateHandle) {
        return new GlobalTabViewModel(savedStateHandle);
    }
}
