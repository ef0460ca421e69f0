package com.naver.vapp.ui.channeltab.my;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating ChannelMyFragment with constructor-injected Navigator.
 */
public final class ChannelMyFragment_Factory implements Factory<ChannelMyFragment> {
    private final Provider<Navigator> navigatorProvider;

    public ChannelMyFragment_Factory(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override // javax.inject.Provider
    public ChannelMyFragment get() {
        // A fresh fragment and a freshly provided navigator on every call.
        return newInstance(this.navigatorProvider.get());
    }

    public static ChannelMyFragment_Factory create(Provider<Navigator> navigatorProvider) {
        return new ChannelMyFragment_Factory(navigatorProvider);
    }

    public static ChannelMyFragment newInstance(Navigator navigator) {
        return new ChannelMyFragment(navigator);
    }
}
