package com.naver.vapp.ui.globaltab.discover;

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
 * Binds the assisted factory into the map keyed by the fully qualified class name, so the string
 * key must change whenever DiscoverViewModel is moved or renamed.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = DiscoverViewModel.class
)
public interface DiscoverViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.discover.DiscoverViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DiscoverViewModel_AssistedFactory factory);
}
