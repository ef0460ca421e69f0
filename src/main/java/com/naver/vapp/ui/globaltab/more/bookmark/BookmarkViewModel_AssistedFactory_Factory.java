package com.naver.vapp.ui.globaltab.more.bookmark;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands the providers straight to the assisted factory without resolving them.
 */
public final class BookmarkViewModel_AssistedFactory_Factory implements Factory<BookmarkViewModel_AssistedFactory> {
   private final Provider<BookmarkRepository> repositoryProvider;
   private final Provider<Context> contextProvider;

   public BookmarkViewModel_AssistedFactory_Factory(Provider<BookmarkRepository> repositoryProvider, Provider<Context> contextProvider) {
      this.repositoryProvider = repositoryProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public BookmarkViewModel_AssistedFactory get() {
      // Each get returns a fresh assisted factory sharing the same two providers.
      return newInstance(this.repositoryProvider, this.contextProvider);
   }

   public static BookmarkViewModel_AssistedFactory_Factory create(Provider<BookmarkRepository> repositoryProvider, Provider<Context> contextProvider) {
      return new BookmarkViewModel_AssistedFactory_Factory(repositoryProvider, contextProvider);
   }

   public static BookmarkViewModel_AssistedFactory newInstance(Provider<BookmarkRepository> repositoryProvider, Provider<Context> contextProvider) {
      return new BookmarkViewModel_AssistedFactory(repositoryProvider, contextProvider);
   }
}
