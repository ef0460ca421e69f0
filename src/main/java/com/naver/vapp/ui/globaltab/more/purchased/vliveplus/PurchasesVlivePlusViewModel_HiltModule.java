package com.naver.vapp.ui.globaltab.more.purchased.vliveplus;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the VLIVE+ assisted factory in the ViewModel map under the fully qualified class name.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PurchasesVlivePlusViewModel.class
)
public interface PurchasesVlivePlusViewModel_HiltModule {
  /**
   * The string key has to match the ViewModel class name exactly, or the Hilt ViewModel factory
   * cannot find this binding.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PurchasesVlivePlusViewModel_AssistedFactory factory);
}
