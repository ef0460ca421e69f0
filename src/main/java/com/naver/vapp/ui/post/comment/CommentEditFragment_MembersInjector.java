package com.naver.vapp.ui.post.comment;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills CommentEditFragment's navigator field from the provider.
 */
public final class CommentEditFragment_MembersInjector implements MembersInjector<CommentEditFragment> {
  private final Provider<Navigator> navigatorProvider;

  public CommentEditFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CommentEditFragment> create(Provider<Navigator> navigatorProvider) {
    return new CommentEditFragment_MembersInjector(navigatorProvider);
  }

  /**
   * The signature string must match the field name; renaming the field requires regeneration.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.post.comment.CommentEditFragment.navigator")
  public static void injectNavigator(CommentEditFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(CommentEditFragment instance) {
    // Takes a fresh get() on every injection; scoping is decided by the binding, not here.
    injectNavigator(instance, navigatorProvider.get());
  }
}
