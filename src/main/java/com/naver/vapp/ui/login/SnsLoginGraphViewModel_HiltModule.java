package com.naver.vapp.ui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the ViewModel map, keyed by the fully qualified class name.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = SnsLoginGraphViewModel.class
)
public interface SnsLoginGraphViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.login.SnsLoginGraphViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SnsLoginGraphViewModel_AssistedFactory vmf);
}
