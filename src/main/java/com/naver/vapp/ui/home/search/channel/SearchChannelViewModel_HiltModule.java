package com.naver.vapp.ui.home.search.channel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component, so the binding lasts across configuration changes
 * like the ViewModels it builds.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = SearchChannelViewModel.class
)
public interface SearchChannelViewModel_HiltModule {
  /**
   * Map key must equal SearchChannelViewModel's fully qualified name; Hilt looks the factory up by
   * class name, so renaming the class without this key breaks creation.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.home.search.channel.SearchChannelViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SearchChannelViewModel_AssistedFactory factory);
}
