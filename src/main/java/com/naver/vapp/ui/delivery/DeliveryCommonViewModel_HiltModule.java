package com.naver.vapp.ui.delivery;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Retained component, so the binding outlives configuration changes in the same way ViewModels do.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = DeliveryCommonViewModel.class
)
public interface DeliveryCommonViewModel_HiltModule {
  /**
   * The map key must be the ViewModel's fully qualified class name. Renaming or moving the class
   * without changing this string leaves Hilt without a factory for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.delivery.DeliveryCommonViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DeliveryCommonViewModel_AssistedFactory factory);
}
