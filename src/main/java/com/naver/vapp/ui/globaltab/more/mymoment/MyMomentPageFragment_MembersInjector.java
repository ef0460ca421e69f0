package com.naver.vapp.ui.globaltab.more.mymoment;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the navigator field of MyMomentPageFragment; that field must stay non-private for this
 * direct assignment to compile.
 */
public final class MyMomentPageFragment_MembersInjector implements MembersInjector<MyMomentPageFragment> {
    private final Provider<Navigator> navigatorProvider;

    public MyMomentPageFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<MyMomentPageFragment> create(Provider<Navigator> provider) {
        return new MyMomentPageFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MyMomentPageFragment myMomentPageFragment) {
        // Asks the provider for a Navigator on every call, so each injection gets whatever the
        // binding's scope gives.
        injectNavigator(myMomentPageFragment, navigatorProvider.get());
    }

    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment.navigator")
    public static void injectNavigator(MyMomentPageFragment myMomentPageFragment, Navigator navigator) {
        myMomentPageFragment.navigator = navigator;
    }
}
