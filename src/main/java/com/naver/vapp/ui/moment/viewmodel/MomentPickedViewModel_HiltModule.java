package com.naver.vapp.ui.moment.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the ViewModel assisted factory into the component's factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MomentPickedViewModel.class
)
public interface MomentPickedViewModel_HiltModule {

  /**
   * The string key must match the view model's fully qualified class name, since the factory map
   * is looked up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MomentPickedViewModel_AssistedFactory factory);
}
