package com.naver.vapp.ui.post.comment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.post.base.LikeRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CommentViewModel from a comment repository and a like repository; SavedStateHandle is
 * unused.
 */
public final class CommentViewModel_AssistedFactory implements ViewModelAssistedFactory<CommentViewModel> {
  private final Provider<CommentRepository> repoProvider;

  private final Provider<LikeRepository> likeRepoProvider;

  @Inject
  public CommentViewModel_AssistedFactory(Provider<CommentRepository> repoProvider,
      Provider<LikeRepository> likeRepoProvider) {
    this.repoProvider = repoProvider;
    this.likeRepoProvider = likeRepoProvider;
  }

  @Override
  @NonNull
  public CommentViewModel create(SavedStateHandle savedStateHandle) {
    // Both repositories are requested per ViewModel creation; constructor argument order must stay
    // repo, likeRepo.
    CommentRepository repo = repoProvider.get();
    LikeRepository likeRepo = likeRepoProvider.get();
    return new CommentViewModel(repo, likeRepo);
  }
}
