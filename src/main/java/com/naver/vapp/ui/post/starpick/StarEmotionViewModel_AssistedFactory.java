package com.naver.vapp.ui.post.starpick;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.post.base.PostRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StarEmotionViewModel_AssistedFactory implements ViewModelAssistedFactory<StarEmotionViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  @Inject
  public StarEmotionViewModel_AssistedFactory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @NonNull
  @Override
  public StarEmotionViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored; each call builds a new ViewModel with a repository from the
    // provider.
    return new StarEmotionViewModel(postRepositoryProvider.get());
  }
}
