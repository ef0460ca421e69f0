package com.naver.vapp.ui.channeltab.channelhome.chat.viewer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Activity-retained scope keeps this factory binding alive across configuration changes.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChatPhotoViewerViewModel.class
)
public interface ChatPhotoViewerViewModel_HiltModule {
  /**
   * The key must match the view model's fully qualified class name for the lookup to find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ChatPhotoViewerViewModel_AssistedFactory factory);
}
