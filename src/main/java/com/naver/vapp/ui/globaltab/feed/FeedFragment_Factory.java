package com.naver.vapp.ui.globaltab.feed;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FeedFragment by passing the navigator to its constructor and then setting the other
 * three dependencies as fields.
 */
public final class FeedFragment_Factory implements Factory<FeedFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GuestHome> guestHomeProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider;

  public FeedFragment_Factory(Provider<Navigator> navigatorProvider,
      Provider<GuestHome> guestHomeProvider, Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.guestHomeProvider = guestHomeProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.bottomMenuUpdateManagerProvider = bottomMenuUpdateManagerProvider;
  }

  @Override
  public FeedFragment get() {
    // The constructor runs before any field is set, so FeedFragment must not use guestHome,
    // bookmarkManager or bottomMenuUpdateManager inside its constructor.
    FeedFragment instance = newInstance(navigatorProvider.get());
    FeedFragment_MembersInjector.injectGuestHome(instance, guestHomeProvider.get());
    FeedFragment_MembersInjector.injectBookmarkManager(instance, bookmarkManagerProvider.get());
    FeedFragment_MembersInjector.injectBottomMenuUpdateManager(instance, bottomMenuUpdateManagerProvider.get());
    return instance;
  }

  public static FeedFragment_Factory create(Provider<Navigator> navigatorProvider,
      Provider<GuestHome> guestHomeProvider, Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new FeedFragment_Factory(navigatorProvider, guestHomeProvider, bookmarkManagerProvider, bottomMenuUpdateManagerProvider);
  }

  public static FeedFragment newInstance(Navigator navigator) {
    return new FeedFragment(navigator);
  }
}
