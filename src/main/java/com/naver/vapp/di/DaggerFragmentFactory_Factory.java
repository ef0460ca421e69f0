package com.naver.vapp.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for DaggerFragmentFactory, supplying a map from fragment class to fragment
 * provider.
 */
public final class DaggerFragmentFactory_Factory implements Factory<DaggerFragmentFactory> {
    private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providersProvider;

    public DaggerFragmentFactory_Factory(
            Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    @Override
    public DaggerFragmentFactory get() {
        // The map is fetched from its provider on each get, so every instance gets whatever map
        // the provider returns then.
        return newInstance(providersProvider.get());
    }

    public static DaggerFragmentFactory_Factory create(
            Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providersProvider) {
        return new DaggerFragmentFactory_Factory(providersProvider);
    }

    public static DaggerFragmentFactory newInstance(
            Map<Class<? extends Fragment>, Provider<Fragment>> providers) {
        return new DaggerFragmentFactory(providers);
    }
}
