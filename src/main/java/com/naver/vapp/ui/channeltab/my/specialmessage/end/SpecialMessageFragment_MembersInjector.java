package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's navigator field from its provider.
 */
public final class SpecialMessageFragment_MembersInjector implements MembersInjector<SpecialMessageFragment> {
    private final Provider<Navigator> navigatorProvider;

    public SpecialMessageFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SpecialMessageFragment> create(Provider<Navigator> navigatorProvider) {
        return new SpecialMessageFragment_MembersInjector(navigatorProvider);
    }

    @InjectedFieldSignature("com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment.navigator")
    public static void injectNavigator(SpecialMessageFragment specialMessageFragment, Navigator navigator) {
        // Writes the field directly, so it must stay non-private and keep the name in the
        // signature above.
        specialMessageFragment.navigator = navigator;
    }

    @Override
    public void injectMembers(SpecialMessageFragment specialMessageFragment) {
        // A fresh get() per call, so each injection may receive a different instance, depending on
        // the binding scope.
        injectNavigator(specialMessageFragment, this.navigatorProvider.get());
    }
}
