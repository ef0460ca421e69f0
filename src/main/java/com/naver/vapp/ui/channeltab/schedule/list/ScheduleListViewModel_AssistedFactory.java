package com.naver.vapp.ui.channeltab.schedule.list;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the ViewModel with the SavedStateHandle given at creation time and the repository from
 * the graph.
 */
public final class ScheduleListViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleListViewModel> {
   private final Provider<ScheduleRepository> scheduleRepositoryProvider;

   @Inject
   public ScheduleListViewModel_AssistedFactory(Provider<ScheduleRepository> scheduleRepository) {
      this.scheduleRepositoryProvider = scheduleRepository;
   }

   @Override
   @NonNull
   public ScheduleListViewModel create(SavedStateHandle arg0) {
      // The provider is read per create call, so each ViewModel gets whatever instance the
      // repository binding yields then.
      return new ScheduleListViewModel(arg0, this.scheduleRepositoryProvider.get());
   }
}
