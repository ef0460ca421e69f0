package com.naver.vapp.ui.globaltab.more.store.vliveplus;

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
 * Retained-activity scope keeps the binding alive across configuration changes.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ProductViewModel.class
)
public interface ProductViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      ProductViewModel_AssistedFactory factory);
}
