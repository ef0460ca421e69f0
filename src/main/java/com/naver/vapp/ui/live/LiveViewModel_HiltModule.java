package com.naver.vapp.ui.live;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in the ViewModel map under the class's fully qualified name. The
 * key must match LiveViewModel's real name, or the ViewModel will not be found.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LiveViewModel.class
)
public interface LiveViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.live.LiveViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LiveViewModel_AssistedFactory factory);
}
