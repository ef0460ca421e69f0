package com.naver.vapp.ui.channeltab.schedule.post;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Needs no graph dependencies; only the SavedStateHandle goes into the ViewModel.
 */
public final class ReminderViewModel_AssistedFactory implements ViewModelAssistedFactory<ReminderViewModel> {
   @Inject
   public ReminderViewModel_AssistedFactory() {
   }

   @Override
   @NonNull
   public ReminderViewModel create(SavedStateHandle arg0) {
      return new ReminderViewModel(arg0);
   }
}
