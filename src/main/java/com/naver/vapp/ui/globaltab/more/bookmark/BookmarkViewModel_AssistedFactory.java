package com.naver.vapp.ui.globaltab.more.bookmark;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BookmarkViewModel from injected providers; the SavedStateHandle is accepted but never
 * passed on.
 */
public final class BookmarkViewModel_AssistedFactory implements ViewModelAssistedFactory<BookmarkViewModel> {
   private final Provider<BookmarkRepository> repositoryProvider;
   private final Provider<Context> contextProvider;

   @Inject
   public BookmarkViewModel_AssistedFactory(Provider<BookmarkRepository> repositoryProvider, @ApplicationContext Provider<Context> contextProvider) {
      // Providers are kept, not resolved, so each create call fetches dependencies at creation
      // time.
      this.repositoryProvider = repositoryProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   @NonNull
   public BookmarkViewModel create(SavedStateHandle arg0) {
      // A new view model is built per call; the repository and application context come from their
      // providers on each call.
      return new BookmarkViewModel(this.repositoryProvider.get(), this.contextProvider.get());
   }
}
