package com.naver.vapp.ui.gfp;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets BannerLog.context from the provider. A fresh provider value is taken on each injectMembers
 * call, and only after the constructor has already run.
 */
public final class AdHelper_BannerLog_MembersInjector implements MembersInjector<AdHelper.BannerLog> {
  private final Provider<Context> contextProvider;

  public AdHelper_BannerLog_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AdHelper.BannerLog> create(Provider<Context> contextProvider) {
    return new AdHelper_BannerLog_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AdHelper.BannerLog instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the public field directly, which is why context must not be private.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.gfp.AdHelper.BannerLog.context")
  public static void injectContext(AdHelper.BannerLog instance, Context context) {
    instance.context = context;
  }
}
