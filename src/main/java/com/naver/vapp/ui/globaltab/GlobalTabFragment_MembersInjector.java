package com.naver.vapp.ui.globaltab;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills navigator, appContext and bottomMenuUpdateManager on GlobalTabFragment.
 */
public final class GlobalTabFragment_MembersInjector implements MembersInjector<GlobalTabFragment> {
    private final Provider<Context> appContextProvider;
    private final Provider<BottomMenuUpdateManager> bottomMenuUpdateManagerProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The parameter order (navigator, context, manager) is not the field order; callers must pass
     * the providers in this order.
     */
    public GlobalTabFragment_MembersInjector(final Provider<Navigator> provider, final Provider<Context> provider2, final Provider<BottomMenuUpdateManager> provider3) {
        this.navigatorProvider = provider;
        this.appContextProvider = provider2;
        this.bottomMenuUpdateManagerProvider = provider3;
    }

    public static MembersInjector<GlobalTabFragment> create(final Provider<Navigator> provider, final Provider<Context> provider2, final Provider<BottomMenuUpdateManager> provider3) {
        return new GlobalTabFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * The qualifier marks that this slot takes the application context, not the activity or
     * fragment context.
     */
    @ApplicationContext
    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.GlobalTabFragment.appContext")
    public static void injectAppContext(final GlobalTabFragment globalTabFragment, final Context appContext) {
        globalTabFragment.appContext = appContext;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.GlobalTabFragment.bottomMenuUpdateManager")
    public static void injectBottomMenuUpdateManager(final GlobalTabFragment globalTabFragment, final BottomMenuUpdateManager bottomMenuUpdateManager) {
        globalTabFragment.bottomMenuUpdateManager = bottomMenuUpdateManager;
    }

    @InjectedFieldSignature("com.naver.vapp.ui.globaltab.GlobalTabFragment.navigator")
    public static void injectNavigator(final GlobalTabFragment globalTabFragment, final Navigator navigator) {
        globalTabFragment.navigator = navigator;
    }

    @Override
    public void injectMembers(final GlobalTabFragment globalTabFragment) {
        // Each provider is read separately; none of the injected values depends on another.
        injectNavigator(globalTabFragment, this.navigatorProvider.get());
        injectAppContext(globalTabFragment, this.appContextProvider.get());
        injectBottomMenuUpdateManager(globalTabFragment, this.bottomMenuUpdateManagerProvider.get());
    }
}
