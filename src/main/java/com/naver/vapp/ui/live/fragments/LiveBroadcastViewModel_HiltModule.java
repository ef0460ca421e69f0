package com.naver.vapp.ui.live.fragments;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in the ViewModel factory map. The key must equal the view model's
 * fully qualified class name, which is the name the Hilt ViewModel factory looks up.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LiveBroadcastViewModel.class
)
public interface LiveBroadcastViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      LiveBroadcastViewModel_AssistedFactory factory);
}
