package com.naver.vapp.ui.moment;

import com.naver.vapp.shared.api.service.RxContentCompat;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills MomentFragment's api and channelManager fields from their providers.
 */
public final class MomentFragment_MembersInjector implements MembersInjector<MomentFragment> {
  private final Provider<RxContentCompat> apiProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  public MomentFragment_MembersInjector(Provider<RxContentCompat> apiProvider,
      Provider<ChannelManager> channelManagerProvider) {
    this.apiProvider = apiProvider;
    this.channelManagerProvider = channelManagerProvider;
  }

  public static MembersInjector<MomentFragment> create(Provider<RxContentCompat> apiProvider,
      Provider<ChannelManager> channelManagerProvider) {
    return new MomentFragment_MembersInjector(apiProvider, channelManagerProvider);
  }

  @Override
  public void injectMembers(MomentFragment instance) {
    // A fresh get() is called for each injection; whether the same instance comes back depends on
    // the provider's scope.
    injectApi(instance, apiProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentFragment.api")
  public static void injectApi(MomentFragment instance, RxContentCompat api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentFragment.channelManager")
  public static void injectChannelManager(MomentFragment instance, ChannelManager channelManager) {
    instance.channelManager = channelManager;
  }
}
