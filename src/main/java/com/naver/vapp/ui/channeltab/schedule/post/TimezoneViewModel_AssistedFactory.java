package com.naver.vapp.ui.channeltab.schedule.post;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Needs no graph dependencies; only the SavedStateHandle goes into the ViewModel.
 */
public final class TimezoneViewModel_AssistedFactory implements ViewModelAssistedFactory<TimezoneViewModel> {
   @Inject
   public TimezoneViewModel_AssistedFactory() {
   }

   @Override
   @NonNull
   public TimezoneViewModel create(SavedStateHandle arg0) {
      return new TimezoneViewModel(arg0);
   }
}
