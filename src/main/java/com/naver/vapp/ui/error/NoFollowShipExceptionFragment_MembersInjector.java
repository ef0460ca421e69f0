package com.naver.vapp.ui.error;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the navigator field of NoFollowShipExceptionFragment from its provider.
 */
public final class NoFollowShipExceptionFragment_MembersInjector implements MembersInjector<NoFollowShipExceptionFragment>
{
    private final Provider<Navigator> navigatorProvider;
    
    public NoFollowShipExceptionFragment_MembersInjector(final Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }
    
    public static MembersInjector<NoFollowShipExceptionFragment> create(final Provider<Navigator> provider) {
        return new NoFollowShipExceptionFragment_MembersInjector(provider);
    }
    
    @InjectedFieldSignature("com.naver.vapp.ui.error.NoFollowShipExceptionFragment.navigator")
    public static void injectNavigator(final NoFollowShipExceptionFragment noFollowShipExceptionFragment, final Navigator navigator) {
        noFollowShipExceptionFragment.navigator = navigator;
    }
    
    @Override
    public void injectMembers(final NoFollowShipExceptionFragment noFollowShipExceptionFragment) {
        // Reads the provider on every injection; the provider's binding decides whether instances
        // repeat.
        injectNavigator(noFollowShipExceptionFragment, this.navigatorProvider.get());
    }
}
