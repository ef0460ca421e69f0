package com.naver.vapp.ui.home;

import android.content.res.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ConfigurationState from whatever Configuration the provider gives at each get call.
 */
public final class ConfigurationState_Factory implements Factory<ConfigurationState> {
    private final Provider<Configuration> configurationProvider;

    public ConfigurationState_Factory(Provider<Configuration> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public static ConfigurationState_Factory create(
    Provider<Configuration> configurationProvider) {
        return new ConfigurationState_Factory(configurationProvider);
    }

    /**
     * Static entry so callers can build an instance without keeping a factory.
     */
    public static ConfigurationState newInstance(Configuration configuration) {
        return new ConfigurationState(configuration);
    }

    @Override
    public ConfigurationState get() {
        return newInstance(configurationProvider.get());
    }
}
