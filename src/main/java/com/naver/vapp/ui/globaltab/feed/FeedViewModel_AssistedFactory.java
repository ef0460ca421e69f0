package com.naver.vapp.ui.globaltab.feed;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates FeedViewModel with the SavedStateHandle that the caller passes in, plus dependencies
 * taken from the providers.
 */
public final class FeedViewModel_AssistedFactory implements ViewModelAssistedFactory<FeedViewModel> {
  private final Provider<FeedRepository> repositoryProvider;

  private final Provider<NoticesDBManager> noticesManagerProvider;

  @Inject
  public FeedViewModel_AssistedFactory(Provider<FeedRepository> repositoryProvider,
      Provider<NoticesDBManager> noticesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.noticesManagerProvider = noticesManagerProvider;
  }

  @NonNull
  @Override
  public FeedViewModel create(SavedStateHandle arg0) {
    // Providers are resolved on every create(), so each view model gets whatever its bindings
    // yield at that moment.
    return new FeedViewModel(arg0, repositoryProvider.get(), noticesManagerProvider.get());
  }
}
