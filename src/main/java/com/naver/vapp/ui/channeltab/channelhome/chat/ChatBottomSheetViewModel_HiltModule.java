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
 * Map binding keyed by the fully qualified ChatBottomSheetViewModel name, which must match the
 * class.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChatBottomSheetViewModel.class
)
public interface ChatBottomSheetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatBottomSheetViewModel_AssistedFactory factory);
}
