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
 * Puts the member view model factory into the activity-retained string-keyed map, so it is
 * available across configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChatMemberViewModel.class
)
public interface ChatMemberViewModel_HiltModule {
  /**
   * The key must match ChatMemberViewModel's fully qualified name exactly, or the lookup will not
   * find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatMemberViewModel_AssistedFactory factory);
}
