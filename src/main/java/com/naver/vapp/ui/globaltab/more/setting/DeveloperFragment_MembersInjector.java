package com.naver.vapp.ui.globaltab.more.setting;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.manager.NoticesDBManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets DeveloperFragment's injected fields from providers, one fresh get() per field on every
 * injectMembers call.
 */
public final class DeveloperFragment_MembersInjector implements MembersInjector<DeveloperFragment> {
  private final Provider<NoticesDBManager> noticesDBManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public DeveloperFragment_MembersInjector(Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.noticesDBManagerProvider = noticesDBManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<DeveloperFragment> create(
      Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new DeveloperFragment_MembersInjector(noticesDBManagerProvider, playerManagerProvider);
  }

  /**
   * Order is notices manager first, then player manager; a provider that fails leaves the later
   * field unset.
   */
  @Override
  public void injectMembers(DeveloperFragment instance) {
    injectNoticesDBManager(instance, noticesDBManagerProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * The field signature names the target field, which must stay non-private for the direct
   * assignment below to compile.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.noticesDBManager")
  public static void injectNoticesDBManager(DeveloperFragment instance,
      NoticesDBManager noticesDBManager) {
    instance.noticesDBManager = noticesDBManager;
  }

  /**
   * Writes the field directly, so any earlier value is overwritten without a check.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment.playerManager")
  public static void injectPlayerManager(DeveloperFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
