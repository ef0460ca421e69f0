package com.naver.vapp.ui.channeltab.my.chemi;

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
 * Binds the assisted factory into a map keyed by the view model's fully qualified class name. The
 * key must match that class name for lookup to succeed.
 */
@OriginatingElement(
    topLevelClass = ChemiViewModel.class
)
@Module
@InstallIn(ActivityRetainedComponent.class)
public interface ChemiViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ChemiViewModel_AssistedFactory factory);
}
