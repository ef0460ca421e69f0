package com.naver.vapp.ui.channeltab.channelhome;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in a string-keyed map in the activity-retained component, which
 * the Hilt view model factory reads.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelHomeViewModel.class
)
public interface ChannelHomeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ChannelHomeViewModel_AssistedFactory factory);
}
