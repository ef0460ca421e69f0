package com.naver.vapp.ui.channeltab.writing;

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
    topLevelClass = WritingViewModel.class
)
public interface WritingViewModel_HiltModule {
  /**
   * Binds the WritingViewModel factory under the ViewModel's full class name in the
   * activity-retained map.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.writing.WritingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WritingViewModel_AssistedFactory factory);
}
