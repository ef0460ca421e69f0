package com.naver.vapp.ui.post.base;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills PostFragment.navigator from the provider when the fragment is injected.
 */
public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
    private final javax.inject.Provider<Navigator> navigatorProvider;

    public PostFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<PostFragment> create(Provider<Navigator> navigatorProvider) {
        return new PostFragment_MembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(PostFragment instance) {
        // Resolved eagerly at attach time, since Hilt_PostFragment injects during onAttach.
        injectNavigator(instance, navigatorProvider.get());
    }
    @InjectedFieldSignature("com.naver.vapp.ui.post.base.PostFragment.navigator")
    public static void injectNavigator(PostFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
