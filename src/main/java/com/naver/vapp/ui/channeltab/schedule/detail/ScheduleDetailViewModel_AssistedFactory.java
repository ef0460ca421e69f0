package com.naver.vapp.ui.channeltab.schedule.detail;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the view model with its saved state handle and both repositories.
 */
public final class ScheduleDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleDetailViewModel> {
    private final Provider<ScheduleRepository> scheduleRepositoryProvider;
    private final Provider<ChannelRepository> channelRepositoryProvider;

    @Inject
    public ScheduleDetailViewModel_AssistedFactory(Provider<ScheduleRepository> repositoryProvider,
                                                   Provider<ChannelRepository> channelRepository) {
        // The constructor order must be schedule provider first, then channel provider, matching
        // the factory below.
        this.scheduleRepositoryProvider = repositoryProvider;
        this.channelRepositoryProvider = channelRepository;
    }

    @Override
    @NonNull
    public ScheduleDetailViewModel create(SavedStateHandle savedStateHandle) {
        // The argument order here must match the view model constructor: handle, schedule
        // repository, channel repository.
        return new ScheduleDetailViewModel(savedStateHandle, scheduleRepositoryProvider.get(), channelRepositoryProvider.get());
    }
}
