package com.naver.vapp.ui.globaltab.more.purchased.lightstick;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the lightstick view model's factory in the retained-component map used to resolve view
 * models.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PurchasesLightStickViewModel.class
)
public interface PurchasesLightStickViewModel_HiltModule {
  /**
   * The string key is the view model's fully qualified class name, so renaming or moving the class
   * requires updating it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PurchasesLightStickViewModel_AssistedFactory factory);
}
