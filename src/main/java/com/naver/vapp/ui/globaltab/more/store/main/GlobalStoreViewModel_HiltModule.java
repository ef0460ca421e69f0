package com.naver.vapp.ui.globaltab.more.store.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory under the view model's class name; the key must match that name
 * exactly for lookup.
 */
@OriginatingElement(
    topLevelClass = GlobalStoreViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface GlobalStoreViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(GlobalStoreViewModel_AssistedFactory factory
      );
}
