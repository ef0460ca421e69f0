package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import com.naver.vapp.base.uploader.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the upload assisted factory; it passes its two providers through unresolved.
 */
public final class ChatUploadViewModel_AssistedFactory_Factory implements Factory<ChatUploadViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public ChatUploadViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public ChatUploadViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that shares the same providers.
    return newInstance(contextProvider, uploadRepositoryProvider);
  }

  public static ChatUploadViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<UploadRepository> uploadRepositoryProvider) {
    return new ChatUploadViewModel_AssistedFactory_Factory(contextProvider, uploadRepositoryProvider);
  }

  /**
   * Context comes first and the repository second, matching the assisted factory's constructor.
   */
  public static ChatUploadViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new ChatUploadViewModel_AssistedFactory(contextProvider, uploadRepositoryProvider);
  }
}
