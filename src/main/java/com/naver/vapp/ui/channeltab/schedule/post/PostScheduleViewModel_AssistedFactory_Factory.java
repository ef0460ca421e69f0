package com.naver.vapp.ui.channeltab.schedule.post;

import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; holds providers, not resolved repositories.
 */
public final class PostScheduleViewModel_AssistedFactory_Factory implements Factory<PostScheduleViewModel_AssistedFactory> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  public PostScheduleViewModel_AssistedFactory_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public PostScheduleViewModel_AssistedFactory get() {
    // Each get() returns a new assisted factory sharing the same three providers.
    return newInstance(scheduleRepositoryProvider, uploadRepositoryProvider, channelRepositoryProvider);
  }

  public static PostScheduleViewModel_AssistedFactory_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new PostScheduleViewModel_AssistedFactory_Factory(scheduleRepositoryProvider, uploadRepositoryProvider, channelRepositoryProvider);
  }

  public static PostScheduleViewModel_AssistedFactory newInstance(
      Provider<ScheduleRepository> scheduleRepository,
      Provider<UploadRepository> uploadRepository,
      Provider<ChannelRepository> channelRepository) {
    // Passes providers on unresolved, so no repository is built until a ViewModel is created.
    return new PostScheduleViewModel_AssistedFactory(scheduleRepository, uploadRepository, channelRepository);
  }
}
