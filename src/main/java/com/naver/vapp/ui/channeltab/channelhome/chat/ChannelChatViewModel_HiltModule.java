package com.naver.vapp.ui.channeltab.channelhome.chat;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Map binding keyed by the ViewModel's fully qualified class name. Renaming or moving the class
 * requires this key to match the new name.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelChatViewModel.class
)
public interface ChannelChatViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChannelChatViewModel_AssistedFactory factory);
}
