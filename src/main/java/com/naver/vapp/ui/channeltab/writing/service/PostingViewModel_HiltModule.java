package com.naver.vapp.ui.channeltab.writing.service;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
    topLevelClass = PostingViewModel.class
)
public interface PostingViewModel_HiltModule {
  // Registers the posting view model's assisted factory in the Hilt view-model map, keyed by its
  // fully qualified class name, so the default factory can find it.
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.writing.service.PostingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PostingViewModel_AssistedFactory factory);
}
