package com.naver.vapp.ui.globaltab.more.bookmark.repository;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing a new BookmarkRepository around the RxFanship service on each get.
 */
public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
   private final Provider<RxFanship> apiProvider;

   public BookmarkRepository_Factory(Provider<RxFanship> apiProvider) {
      this.apiProvider = apiProvider;
   }

   @Override
   public BookmarkRepository get() {
      // Resolves the API provider on every call, so each repository gets whatever that binding
      // supplies.
      return newInstance(this.apiProvider.get());
   }

   public static BookmarkRepository_Factory create(Provider<RxFanship> apiProvider) {
      return new BookmarkRepository_Factory(apiProvider);
   }

   public static BookmarkRepository newInstance(RxFanship api) {
      return new BookmarkRepository(api);
   }
}
