package com.naver.vapp.ui.channeltab.channelhome.chat.viewer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands the provider through unresolved, keeping repository creation deferred.
 */
public final class ChatPhotoViewerViewModel_AssistedFactory_Factory implements Factory<ChatPhotoViewerViewModel_AssistedFactory> {
  private final Provider<ChatViewerRepository> repoProvider;

  public ChatPhotoViewerViewModel_AssistedFactory_Factory(
      Provider<ChatViewerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChatPhotoViewerViewModel_AssistedFactory get() {
    return newInstance(repoProvider);
  }

  public static ChatPhotoViewerViewModel_AssistedFactory_Factory create(
      Provider<ChatViewerRepository> repoProvider) {
    return new ChatPhotoViewerViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static ChatPhotoViewerViewModel_AssistedFactory newInstance(
      Provider<ChatViewerRepository> repoProvider) {
    return new ChatPhotoViewerViewModel_AssistedFactory(repoProvider);
  }
}
