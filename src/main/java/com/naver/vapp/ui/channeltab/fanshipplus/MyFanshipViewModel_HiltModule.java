package com.naver.vapp.ui.channeltab.fanshipplus;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = MyFanshipViewModel.class
)
public interface MyFanshipViewModel_HiltModule {
  /**
   * The string key is the view model's fully qualified class name, and the Hilt view model factory
   * looks up this assisted factory by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MyFanshipViewModel_AssistedFactory factory);
}
