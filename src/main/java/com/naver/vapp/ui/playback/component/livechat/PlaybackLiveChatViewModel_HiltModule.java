package com.naver.vapp.ui.playback.component.livechat;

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
    topLevelClass = PlaybackLiveChatViewModel.class
)
public interface PlaybackLiveChatViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name, which the Hilt view model factory uses
   * for lookup; renaming or moving the class must keep the two in step.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PlaybackLiveChatViewModel_AssistedFactory factory);
}
