package com.naver.vapp.ui.globaltab.feed;

import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets FeedFragment's injected fields on an existing instance. The static setters are also used by
 * FeedFragment_Factory.
 */
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<GuestHome> guestHomeProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider;

  public FeedFragment_MembersInjector(Provider<GuestHome> guestHomeProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider) {
    this.guestHomeProvider = guestHomeProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.bottomMenuUpdateManagerProvider = bottomMenuUpdateManagerProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<GuestHome> guestHomeProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider) {
    return new FeedFragment_MembersInjector(guestHomeProvider, bookmarkManagerProvider, bottomMenuUpdateManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each call asks its provider again, so a new object is set only if that binding is unscoped.
    injectGuestHome(instance, guestHomeProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectBottomMenuUpdateManager(instance, bottomMenuUpdateManagerProvider.get());
  }

  /**
   * The signature names the exact field this setter writes, so renaming the field means updating
   * this string as well.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.feed.FeedFragment.guestHome")
  public static void injectGuestHome(FeedFragment instance, GuestHome guestHome) {
    // The field must not be private, because it is assigned directly from this class.
    instance.guestHome = guestHome;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.feed.FeedFragment.bookmarkManager")
  public static void injectBookmarkManager(FeedFragment instance, BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.feed.FeedFragment.bottomMenuUpdateManager")
  public static void injectBottomMenuUpdateManager(FeedFragment instance,
      BottomMenuUpdateManager bottomMenuUpdateManager) {
    instance.bottomMenuUpdateManager = bottomMenuUpdateManager;
  }
}
