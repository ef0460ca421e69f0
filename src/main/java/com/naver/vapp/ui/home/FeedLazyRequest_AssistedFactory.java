package com.naver.vapp.ui.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Creates FeedLazyRequest for the Hilt view model factory; the saved state handle is ignored.
 */
public final class FeedLazyRequest_AssistedFactory implements ViewModelAssistedFactory<FeedLazyRequest> {
    @Inject
    public FeedLazyRequest_AssistedFactory() {
    }

    @Override
    @NonNull
    public FeedLazyRequest create(SavedStateHandle arg0) {
        return new FeedLazyRequest();
    }
}
