package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Contributes the assisted factory to a map keyed by the ViewModel's fully qualified class name;
 * the key string must match that name or lookup by class fails.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = FanshipTicketViewModel.class
)
public interface FanshipTicketViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      FanshipTicketViewModel_AssistedFactory factory);
}
