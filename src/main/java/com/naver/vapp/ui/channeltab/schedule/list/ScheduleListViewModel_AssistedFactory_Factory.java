package com.naver.vapp.ui.channeltab.schedule.list;

import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; holds the provider itself, not a resolved repository.
 */
public final class ScheduleListViewModel_AssistedFactory_Factory implements Factory<ScheduleListViewModel_AssistedFactory> {
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public ScheduleListViewModel_AssistedFactory_Factory(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public ScheduleListViewModel_AssistedFactory get() {
    // Each get() returns a new assisted factory sharing the same provider.
    return newInstance(scheduleRepositoryProvider);
  }

  public static ScheduleListViewModel_AssistedFactory_Factory create(
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new ScheduleListViewModel_AssistedFactory_Factory(scheduleRepositoryProvider);
  }

  /**
   * Passes the provider on unresolved, so no repository is built until a ViewModel is created.
   */
  public static ScheduleListViewModel_AssistedFactory newInstance(
      Provider<ScheduleRepository> scheduleRepository) {
    return new ScheduleListViewModel_AssistedFactory(scheduleRepository);
  }
}
