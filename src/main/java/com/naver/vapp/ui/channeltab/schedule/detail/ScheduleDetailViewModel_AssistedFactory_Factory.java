package com.naver.vapp.ui.channeltab.schedule.detail;

import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory, handing over both providers rather than built repositories.
 */
public final class ScheduleDetailViewModel_AssistedFactory_Factory implements Factory<ScheduleDetailViewModel_AssistedFactory> {
    private final Provider<ScheduleRepository> scheduleRepositoryProvider;
    private final Provider<ChannelRepository> channelHomeRepositoryProvider;

    public ScheduleDetailViewModel_AssistedFactory_Factory(Provider<ScheduleRepository> repositoryProvider,
                                                           Provider<ChannelRepository> channelHomeRepositoryProvider) {
        // These two fields have the same shape but different types; swapping the constructor
        // arguments will not compile.
        this.scheduleRepositoryProvider = repositoryProvider;
        this.channelHomeRepositoryProvider = channelHomeRepositoryProvider;
    }

    @Override
    public ScheduleDetailViewModel_AssistedFactory get() {
        // Passing the providers defers building the repositories until a view model is created.
        return newInstance(scheduleRepositoryProvider, channelHomeRepositoryProvider);
    }

    public static ScheduleDetailViewModel_AssistedFactory_Factory create(Provider<ScheduleRepository> repositoryProvider,
                                                                         Provider<ChannelRepository> channelHomeRepositoryProvider) {
        return new ScheduleDetailViewModel_AssistedFactory_Factory(repositoryProvider, channelHomeRepositoryProvider);
    }

    public static ScheduleDetailViewModel_AssistedFactory newInstance(Provider<ScheduleRepository> repositoryProvider,
                                                                      Provider<ChannelRepository> channelHomeRepositoryProvider) {
        // The schedule provider goes first, matching the assisted factory's constructor order.
        return new ScheduleDetailViewModel_AssistedFactory(repositoryProvider, channelHomeRepositoryProvider);
    }
}
