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
 * Registers the upload view model factory in the activity-retained string-keyed map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChatUploadViewModel.class
)
public interface ChatUploadViewModel_HiltModule {
  /**
   * The key must be ChatUploadViewModel's exact fully qualified name, or the lookup will not find
   * this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatUploadViewModel_AssistedFactory factory);
}
