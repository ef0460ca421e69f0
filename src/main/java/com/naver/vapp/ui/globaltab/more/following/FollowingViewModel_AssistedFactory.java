/*
 * Creates FollowingViewModel instances for Hilt's view model map; create takes a fresh value from
 * the repository provider on every call.
 */
package com.naver.vapp.ui.globaltab.more.following;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds FollowingViewModel from the injected repository provider; the SavedStateHandle is
 * accepted but never passed on.
 */
public final class FollowingViewModel_AssistedFactory implements ViewModelAssistedFactory<FollowingViewModel> {
   private final Provider<FollowingRepository> repositoryProvider;

   @Inject
   public FollowingViewModel_AssistedFactory(Provider<FollowingRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   @NonNull
   public FollowingViewModel create(SavedStateHandle arg0) {
      // Every created view model gets whatever the provider returns at that moment, not a value
      // captured at injection.
      return new FollowingViewModel(this.repositoryProvider.get());
   }
}
