package com.naver.vapp.ui.channeltab.channelhome.chat.room;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Lives in the activity-retained component so the factory map survives configuration changes
 * alongside the view models.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelChatRoomViewModel.class
)
public interface ChannelChatRoomViewModel_HiltModule {
  /**
   * The map key must equal the view model's fully qualified class name; the Hilt view model
   * factory looks factories up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ChannelChatRoomViewModel_AssistedFactory factory);
}
