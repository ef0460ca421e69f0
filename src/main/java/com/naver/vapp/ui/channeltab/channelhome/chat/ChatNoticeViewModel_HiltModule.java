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
 * Registers the notice view model factory in the activity-retained string-keyed map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChatNoticeViewModel.class
)
public interface ChatNoticeViewModel_HiltModule {
  /**
   * The key must equal ChatNoticeViewModel's fully qualified name. Renaming or moving the class
   * without updating this key breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatNoticeViewModel_AssistedFactory factory);
}
