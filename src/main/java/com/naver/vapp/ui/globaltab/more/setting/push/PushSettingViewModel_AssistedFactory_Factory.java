package com.naver.vapp.ui.globaltab.more.setting.push;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing the assisted factory; the providers are passed through unresolved so
 * lookup happens at view model creation.
 */
public final class PushSettingViewModel_AssistedFactory_Factory implements Factory<PushSettingViewModel_AssistedFactory> {
    /**
     * The qualifier is absent here; the injected constructor's application context qualifier
     * decides which binding supplies this provider.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;

    public PushSettingViewModel_AssistedFactory_Factory(Provider<Context> paramProvider, Provider<Navigator> paramProvider1) {
        this.contextProvider = paramProvider;
        this.navigatorProvider = paramProvider1;
    }

    public static PushSettingViewModel_AssistedFactory_Factory create(Provider<Context> paramProvider, Provider<Navigator> paramProvider1) {
        return new PushSettingViewModel_AssistedFactory_Factory(paramProvider, paramProvider1);
    }

    public static PushSettingViewModel_AssistedFactory newInstance(Provider<Context> paramProvider, Provider<Navigator> paramProvider1) {
        return new PushSettingViewModel_AssistedFactory(paramProvider, paramProvider1);
    }

    @Override
    public PushSettingViewModel_AssistedFactory get() {
        // A new assisted factory is built per get, sharing the same two providers.
        return newInstance(this.contextProvider, this.navigatorProvider);
    }
}
