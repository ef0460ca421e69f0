package com.naver.vapp.ui.post.comment;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills CommentListFragment's navigator field from the provider.
 */
public final class CommentListFragment_MembersInjector implements MembersInjector<CommentListFragment> {
  private final Provider<Navigator> navigatorProvider;

  public CommentListFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CommentListFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new CommentListFragment_MembersInjector(navigatorProvider);
  }

  /**
   * The signature string must match the field name; renaming the field requires regeneration.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.post.comment.CommentListFragment.navigator")
  public static void injectNavigator(CommentListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(CommentListFragment instance) {
    // Takes a fresh get() on every injection; scoping is decided by the binding.
    injectNavigator(instance, navigatorProvider.get());
  }
}
