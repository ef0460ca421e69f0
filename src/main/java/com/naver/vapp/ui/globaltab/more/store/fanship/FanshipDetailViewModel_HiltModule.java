package com.naver.vapp.ui.globaltab.more.store.fanship;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory under the view model's class name so the Hilt view model factory
 * can find it by that key.
 */
@OriginatingElement(
    topLevelClass = FanshipDetailViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface FanshipDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FanshipDetailViewModel_AssistedFactory factory
      );
}
