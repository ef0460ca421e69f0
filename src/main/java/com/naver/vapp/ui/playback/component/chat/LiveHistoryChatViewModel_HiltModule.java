package com.naver.vapp.ui.playback.component.chat;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component, matching the lifetime of the ViewModels it
 * creates.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LiveHistoryChatViewModel.class
)
public interface LiveHistoryChatViewModel_HiltModule {
  /**
   * The key must equal the ViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      LiveHistoryChatViewModel_AssistedFactory factory);
}
