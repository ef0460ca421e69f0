package com.naver.vapp.ui.globaltab.more.notice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates NoticeRedDotViewModel from the application context. The SavedStateHandle passed to
 * create is ignored.
 */
public final class NoticeRedDotViewModel_AssistedFactory implements ViewModelAssistedFactory<NoticeRedDotViewModel> {
    private final Provider<Context> contextProvider;

    @Inject
    public NoticeRedDotViewModel_AssistedFactory(@ApplicationContext Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @NonNull
    public NoticeRedDotViewModel create(SavedStateHandle handle) {
        // A context is pulled from the provider on each create, not at construction.
        return new NoticeRedDotViewModel(this.contextProvider.get());
    }
}
