package com.naver.vapp.ui.globaltab.more.setting.push;

import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it hands over the provider itself so the repository is
 * resolved lazily.
 */
public final class PushSettingForChannelViewModel_AssistedFactory_Factory implements Factory<PushSettingForChannelViewModel_AssistedFactory> {
    private final Provider<FollowingRepository> repositoryProvider;

    public PushSettingForChannelViewModel_AssistedFactory_Factory(Provider<FollowingRepository> paramProvider) {
        this.repositoryProvider = paramProvider;
    }

    public static PushSettingForChannelViewModel_AssistedFactory_Factory create(Provider<FollowingRepository> paramProvider) {
      return new PushSettingForChannelViewModel_AssistedFactory_Factory(paramProvider);
    }

    public static PushSettingForChannelViewModel_AssistedFactory newInstance(Provider<FollowingRepository> paramProvider) {
        return new PushSettingForChannelViewModel_AssistedFactory(paramProvider);
    }

    @Override
    public PushSettingForChannelViewModel_AssistedFactory get() {
        // Each get returns a new assisted factory sharing the same provider.
        return newInstance(this.repositoryProvider);
    }
}
