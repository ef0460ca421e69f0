package com.naver.vapp.ui.channeltab.writing;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the WritingCommonViewModel factory into the activity-retained ViewModel factory map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = WritingCommonViewModel.class
)
public interface WritingCommonViewModel_HiltModule {
  /**
   * The key must equal the ViewModel's full class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WritingCommonViewModel_AssistedFactory factory);
}
