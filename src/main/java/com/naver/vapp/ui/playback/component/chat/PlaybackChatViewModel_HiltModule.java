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
 * Installed in the activity-retained component so the bound factories outlive configuration
 * changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackChatViewModel.class
)
public interface PlaybackChatViewModel_HiltModule {
  /**
   * The string key must match the view model's fully qualified class name, or the lookup by name
   * finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackChatViewModel_AssistedFactory factory);
}
