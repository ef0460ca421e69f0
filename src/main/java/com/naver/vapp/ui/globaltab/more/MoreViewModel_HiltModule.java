package com.naver.vapp.ui.globaltab.more;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the MoreViewModel factory to the map of view model factories in the activity-retained
 * component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MoreViewModel.class
)
public interface MoreViewModel_HiltModule {
  /**
   * The map key is the view model's fully qualified class name, so it must change whenever
   * MoreViewModel is renamed or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.MoreViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      MoreViewModel_AssistedFactory assistedFactory);
}
