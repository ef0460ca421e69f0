package com.naver.vapp.ui.post.comment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CommentEditViewModel; the SavedStateHandle is accepted but not passed on.
 */
public final class CommentEditViewModel_AssistedFactory implements ViewModelAssistedFactory<CommentEditViewModel> {
  private final Provider<CommentEditRepository> repoProvider;

  @Inject
  public CommentEditViewModel_AssistedFactory(Provider<CommentEditRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  @NonNull
  public CommentEditViewModel create(SavedStateHandle savedStateHandle) {
    // The repository is obtained per ViewModel creation, not once per factory.
    CommentEditRepository repo = repoProvider.get();
    return new CommentEditViewModel(repo);
  }
}
