package com.naver.vapp.ui.channeltab.writing.service;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.writing.WritingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a PostingViewModel from its SavedStateHandle, with a WritingRepository taken from the
 * provider.
 */
public final class PostingViewModel_AssistedFactory implements ViewModelAssistedFactory<PostingViewModel> {
  private final Provider<WritingRepository> writingRepositoryProvider;

  @Inject
  public PostingViewModel_AssistedFactory(Provider<WritingRepository> writingRepositoryProvider) {
    this.writingRepositoryProvider = writingRepositoryProvider;
  }

  @NonNull
  @Override
  public PostingViewModel create(SavedStateHandle arg0) {
    // A repository is obtained from the provider on each create call instead of being fetched once
    // when the factory is built.
    return new PostingViewModel(arg0, writingRepositoryProvider.get());
  }
}
