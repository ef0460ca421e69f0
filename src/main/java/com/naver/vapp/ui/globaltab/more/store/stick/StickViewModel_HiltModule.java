package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the StickViewModel factory in the activity-retained ViewModel factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = StickViewModel.class
)
public interface StickViewModel_HiltModule {
  /**
   * Key must equal StickViewModel's fully qualified class name, or lookup by class finds no
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StickViewModel_AssistedFactory factory);
}
