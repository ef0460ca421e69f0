package com.naver.vapp.ui.post.comment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CommentListViewModel; the SavedStateHandle is unused.
 */
public final class CommentListViewModel_AssistedFactory implements ViewModelAssistedFactory<CommentListViewModel> {
  private final Provider<CommentRepository> repoProvider;

  @Inject
  public CommentListViewModel_AssistedFactory(Provider<CommentRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  @NonNull
  public CommentListViewModel create(SavedStateHandle savedStateHandle) {
    // A repository is requested each time a ViewModel is created.
    CommentRepository repo = repoProvider.get();
    return new CommentListViewModel(repo);
  }
}
