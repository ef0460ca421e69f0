package com.naver.vapp.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the GlobalEvent assisted factory in the string-keyed view model factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = GlobalEvent.class
)
public interface GlobalEvent_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.home.GlobalEvent")
  ViewModelAssistedFactory<? extends ViewModel> bind(GlobalEvent_AssistedFactory factory);
}
