package com.naver.vapp.shared.api.managers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModelManager_MembersInjector implements MembersInjector<ModelManager> {
  private final Provider<Context> contextProvider;

  public ModelManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ModelManager> create(Provider<Context> contextProvider) {
    return new ModelManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ModelManager instance) {
    // Resolves a fresh Context from the provider on each injection and writes it into the public
    // field.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Names the target field so the injector binding matches ModelManager.context.
   */
  @InjectedFieldSignature("com.naver.vapp.shared.api.managers.ModelManager.context")
  public static void injectContext(ModelManager instance, Context context) {
    instance.context = context;
  }
}
