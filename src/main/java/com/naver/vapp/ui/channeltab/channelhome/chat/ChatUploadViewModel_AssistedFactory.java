package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.uploader.UploadRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChatUploadViewModel from a runtime SavedStateHandle plus an injected application context
 * and upload repository.
 */
public final class ChatUploadViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatUploadViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * The context is qualified as application-scoped, so the view model does not hold on to an
   * activity.
   */
  @Inject
  public ChatUploadViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @NonNull
  @Override
  public ChatUploadViewModel create(SavedStateHandle savedStateHandle) {
    // Argument order must match ChatUploadViewModel's constructor: saved state, context, upload
    // repository.
    return new ChatUploadViewModel(savedStateHandle, contextProvider.get(), uploadRepositoryProvider.get());
  }
}
