package com.naver.vapp.ui.globaltab.more.setting.push;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the channel push view model from a repository; the SavedStateHandle is accepted but not
 * passed on.
 */
public final class PushSettingForChannelViewModel_AssistedFactory implements ViewModelAssistedFactory<PushSettingForChannelViewModel> {
    private final Provider<FollowingRepository> repositoryProvider;

    @Inject
    public PushSettingForChannelViewModel_AssistedFactory(Provider<FollowingRepository> paramProvider) {
        this.repositoryProvider = paramProvider;
    }

    @Override
    @NonNull
    public PushSettingForChannelViewModel create(SavedStateHandle paramSavedStateHandle) {
        // The repository is fetched at each create, not when the factory is built.
        return new PushSettingForChannelViewModel(this.repositoryProvider.get());
    }
}
