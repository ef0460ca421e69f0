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
    topLevelClass = MomentUploadViewModel.class
)
public interface MomentUploadViewModel_HiltModule {

  /**
   * The key must equal the view model's fully qualified class name for the factory map lookup to
   * find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MomentUploadViewModel_AssistedFactory factory);
}
