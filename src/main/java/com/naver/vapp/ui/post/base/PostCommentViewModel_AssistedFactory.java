package com.naver.vapp.ui.post.base;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PostCommentViewModel takes no dependencies, so the SavedStateHandle is ignored.
 */
public final class PostCommentViewModel_AssistedFactory implements ViewModelAssistedFactory<PostCommentViewModel> {
  @Inject
  public PostCommentViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public PostCommentViewModel create(SavedStateHandle arg0) {
    return new PostCommentViewModel();
  }
}
