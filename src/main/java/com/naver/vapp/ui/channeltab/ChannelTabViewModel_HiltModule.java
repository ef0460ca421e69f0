package com.naver.vapp.ui.channeltab;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the ChannelTabViewModel factory to the multibound map that Hilt's ViewModel factory looks
 * up by name.
 */
@OriginatingElement(
    topLevelClass = ChannelTabViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface ChannelTabViewModel_HiltModule {
  /**
   * The key must equal the ViewModel's fully qualified class name; renaming or moving the class
   * without changing it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.ChannelTabViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChannelTabViewModel_AssistedFactory factory);
}
