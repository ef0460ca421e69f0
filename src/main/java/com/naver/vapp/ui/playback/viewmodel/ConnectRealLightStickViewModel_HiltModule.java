package com.naver.vapp.ui.playback.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in ActivityRetainedComponent, so the bound factory lives across configuration changes
 * of the owning activity.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ConnectRealLightStickViewModel.class
)
public interface ConnectRealLightStickViewModel_HiltModule {
  /**
   * The map key must equal the view model's fully qualified class name, so renaming or moving the
   * class without changing this string breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ConnectRealLightStickViewModel_AssistedFactory factory);
}
