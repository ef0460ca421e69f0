package com.naver.vapp.ui.gfp;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets VideoLog.context from the provider, after construction, so the constructor's FILE_LOG check
 * cannot see the injected value.
 */
public final class AdHelper_VideoLog_MembersInjector implements MembersInjector<AdHelper.VideoLog> {
  private final Provider<Context> contextProvider;

  public AdHelper_VideoLog_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AdHelper.VideoLog> create(Provider<Context> contextProvider) {
    return new AdHelper_VideoLog_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AdHelper.VideoLog instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the public field directly, which is why context must not be private.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.gfp.AdHelper.VideoLog.context")
  public static void injectContext(AdHelper.VideoLog instance, Context context) {
    instance.context = context;
  }
}
